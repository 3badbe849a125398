/*
 * Exposes the views of the two_col_banner_with_video_v2_item layout and pairs them with a
 * HomePageItem and a Router. The views are a button, an image, a RecyclerView list, title and
 * subtitle text, left and right columns, an overlay, a divider and a media3 PlayerView. bind
 * attaches to an existing view and casts it. setItem and setRouter are abstract and left to a
 * subclass, while getItem and getRouter return the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class TwoColBannerWithVideoV2ItemBinding extends ViewDataBinding {
		public final MaterialButton button;

		public final ConstraintLayout container;

		public final ImageView image;

		public final RecyclerView list;

		protected HomePageItem item;

		protected Router router;
		public final TextView titleText;
		public final TextView subtitleText;
		public final View leftColumn;
		public final View rightColumn;
		public final View overlay;
		public final View divider;
		/**
		 * Holds the PlayerView passed in as the constructor's videoPlayer parameter; the field and
		 * parameter names differ, so search by either.
		 */
		public final PlayerView vvSbContent;

		/**
		 * Arguments are stored positionally. leftColumn, rightColumn, overlay and divider are all
		 * plain View, so passing them in another order would compile yet wire the wrong view into
		 * each field.
		 */
		protected TwoColBannerWithVideoV2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
				, MaterialButton button
				, ConstraintLayout container
				, ImageView image
				, RecyclerView list
				, TextView titleText
				, TextView subtitleText
				, View leftColumn
				, View rightColumn
				, View overlay
				, View divider
				, PlayerView videoPlayer
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.button = button;

						this.container = container;

						this.image = image;

						this.list = list;

						this.titleText = titleText;

						this.subtitleText = subtitleText;

						this.leftColumn = leftColumn;

						this.rightColumn = rightColumn;

						this.overlay = overlay;

						this.divider = divider;

						this.vvSbContent = videoPlayer;

				}

		public static TwoColBannerWithVideoV2ItemBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		public static TwoColBannerWithVideoV2ItemBinding bind(View view, Object component) {
			// Resolves the binding for R.layout.two_col_banner_with_video_v2_item; a view mapped
			// to another binding class fails at the cast.
			return (TwoColBannerWithVideoV2ItemBinding)ViewDataBinding.bind(component, view, R.layout.two_col_banner_with_video_v2_item);
		}


				public abstract void setItem(HomePageItem HomePageItem);

				/**
				 * Returns null until a HomePageItem has been stored in the field.
				 */
				public HomePageItem getItem() {
				    return item;
				}


				public abstract void setRouter(Router Router);

				/**
				 * Null until a Router is stored.
				 */
				public Router getRouter() {
				    return router;
				}

}
