/*
 * Ties the hp_slider_subtext_image_item layout, with its container, image and title, subtitle and
 * caption text, to a SliderItem and a Router. bind attaches to an inflated view and casts it to
 * this class. The abstract setters leave applying the values to a subclass. Router can be read
 * back through getRouter, while sliderItem has no getter here.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;

public abstract class HpSliderSubtextImageItemBinding extends ViewDataBinding {
		public final ConstraintLayout container;

		/**
		 * The matching setter is setItem, not a setter named after this field.
		 */
		protected SliderItem sliderItem;

		protected Router router;
		public final ImageView image;
		public final TextView titleText;
		public final TextView subtitleText;
		public final TextView captionText;

		/**
		 * Calls the ViewDataBinding constructor first, as Java requires, then stores the five
		 * views in their final fields.
		 */
		protected HpSliderSubtextImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
				, ConstraintLayout container
				, ImageView image
				, TextView titleText
				, TextView subtitleText
				, TextView captionText
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.container = container;

						this.image = image;

						this.titleText = titleText;

						this.subtitleText = subtitleText;

						this.captionText = captionText;

				}

		public static HpSliderSubtextImageItemBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		/**
		 * Returns the binding for the view under R.layout.hp_slider_subtext_image_item, cast to
		 * this type.
		 */
		public static HpSliderSubtextImageItemBinding bind(View view, Object component) {
			return (HpSliderSubtextImageItemBinding)ViewDataBinding.bind(component, view, R.layout.hp_slider_subtext_image_item);
		}


				public abstract void setItem(SliderItem SliderItem);


				public abstract void setRouter(Router Router);

				public Router getRouter() {
				    return router;
				}

}
