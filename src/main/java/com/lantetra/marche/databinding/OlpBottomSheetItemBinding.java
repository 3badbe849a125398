/*
 * Keeps the icon, the container and the title, subtitle, action, detail and hint text views of a
 * bottom sheet row as final fields, along with a protected OLPBottomSheetItem model. Unlike the
 * other bindings here, it declares no bind method, setter or getter of its own.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.support.OLPBottomSheetItem;

public abstract class OlpBottomSheetItemBinding extends ViewDataBinding {
		public final ImageView icon;

		public final ConstraintLayout container;

		public final TextView titleText;

		public final TextView subtitleText;

		public final TextView actionText;

		public final TextView detailText;

		public final TextView hintText;

		/**
		 * No member in this class reads or writes this field, so it stays null unless a subclass
		 * assigns it.
		 */
		protected OLPBottomSheetItem item;

		/**
		 * Stores the seven views in their final fields after the ViewDataBinding constructor runs.
		 * Five of them are TextViews, so argument order decides which text view lands in which
		 * field.
		 */
		protected OlpBottomSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount
				, ImageView icon
				, ConstraintLayout container
				, TextView titleText
				, TextView subtitleText
				, TextView actionText
				, TextView detailText
				, TextView hintText
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.icon = icon;

						this.container = container;

						this.titleText = titleText;

						this.subtitleText = subtitleText;

						this.actionText = actionText;

						this.detailText = detailText;

						this.hintText = hintText;

				}

}
