/*
 * Exposes the views of the cross_sellhorizontal_recycler_view layout as final fields, paired with
 * a CSItemData item and a Router: a button, a container, a RecyclerView list, title, subtitle,
 * price and discount text, and a divider. bind attaches to an already inflated view and casts the
 * result to this type. Both setters are abstract, so a concrete subclass decides how item and
 * router reach the views. Only router has a getter here.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.crossselling.CSItemData;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class CrossSellhorizontalRecyclerViewBinding extends ViewDataBinding {
		public final MaterialButton button;

		public final ConstraintLayout container;

		public final RecyclerView list;

		/**
		 * No accessor in this class reads this field, and setItem is abstract, so filling it is
		 * left to a subclass.
		 */
		protected CSItemData item;

		protected Router router;
		public final TextView titleText;
		public final TextView subtitleText;
		public final TextView priceText;
		public final TextView discountText;
		public final View divider;

		/**
		 * Each view reference is assigned once and is final, so it points at the same view for the
		 * life of the binding.
		 */
		protected CrossSellhorizontalRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
				, MaterialButton button
				, ConstraintLayout container
				, RecyclerView list
				, TextView titleText
				, TextView subtitleText
				, TextView priceText
				, TextView discountText
				, View divider
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.button = button;

						this.container = container;

						this.list = list;

						this.titleText = titleText;

						this.subtitleText = subtitleText;

						this.priceText = priceText;

						this.discountText = discountText;

						this.divider = divider;

				}

		public static CrossSellhorizontalRecyclerViewBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		/**
		 * Casts the binding found for R.layout.cross_sellhorizontal_recycler_view; a different
		 * binding class for that view fails with ClassCastException.
		 */
		public static CrossSellhorizontalRecyclerViewBinding bind(View view, Object component) {
			return (CrossSellhorizontalRecyclerViewBinding)ViewDataBinding.bind(component, view, R.layout.cross_sellhorizontal_recycler_view);
		}


				public abstract void setItem(CSItemData CSItemData);


				public abstract void setRouter(Router Router);

				/**
				 * Returns null until a router has been stored in the field.
				 */
				public Router getRouter() {
				    return router;
				}

}
