/*
 * Holds typed references to the container, title text, badge container and badge text of the
 * cgp_review_banner_item layout, plus a BannerWithTitle model for it. bind attaches to an already
 * inflated view and returns it as this type. setBanner is abstract, so applying the banner to the
 * views is left to a concrete subclass, while getBanner reads back the protected field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;

public abstract class CgpReviewBannerItemBinding extends ViewDataBinding {
		public final ConstraintLayout container;

		/**
		 * Read by getBanner; it stays null until something stores a value here.
		 */
		protected BannerWithTitle banner;
		public final TextView titleText;
		public final ConstraintLayout badgeContainer;
		public final TextView badgeText;

		protected CgpReviewBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
				, ConstraintLayout container
				, TextView titleText
				, ConstraintLayout badgeContainer
				, TextView badgeText
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.container = container;

						this.titleText = titleText;

						this.badgeContainer = badgeContainer;

						this.badgeText = badgeText;

				}

		/**
		 * Delegates to the two-argument overload with a null component.
		 */
		public static CgpReviewBannerItemBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		/**
		 * Looks up the binding for the view under R.layout.cgp_review_banner_item and casts it; a
		 * binding of another class would raise ClassCastException at the cast.
		 */
		public static CgpReviewBannerItemBinding bind(View view, Object component) {
			return (CgpReviewBannerItemBinding)ViewDataBinding.bind(component, view, R.layout.cgp_review_banner_item);
		}

				public abstract void setBanner(BannerWithTitle BannerWithTitle);

				public BannerWithTitle getBanner() {
				    return banner;
				}

}
