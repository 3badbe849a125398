/*
 * Binds the gp_key_value_pair_item layout to a TextWithIcon item and a Boolean visibility flag,
 * keeping its container, title text and icon as final fields. bind wraps an existing view.
 * setVisible and setItem are abstract and left to a subclass, while getVisible and getItem read
 * back the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon;

public abstract class GpKeyValuePairItemBinding extends ViewDataBinding {
		public final ConstraintLayout container;

		protected TextWithIcon item;
		public final TextView titleText;
		public final ImageView icon;
		/**
		 * A boxed Boolean, so it can be null as well as true or false; it is null until a value is
		 * stored.
		 */
		protected Boolean visible;

		protected GpKeyValuePairItemBinding(Object _bindingComponent, View _root, int _localFieldCount
				, ConstraintLayout container
				, TextView titleText
				, ImageView icon
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.container = container;

						this.titleText = titleText;

						this.icon = icon;

				}

		public static GpKeyValuePairItemBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		/**
		 * Keyed on R.layout.gp_key_value_pair_item; the cast fails if the view maps to another
		 * binding class.
		 */
		public static GpKeyValuePairItemBinding bind(View view, Object component) {
			return (GpKeyValuePairItemBinding)ViewDataBinding.bind(component, view, R.layout.gp_key_value_pair_item);
		}


				public abstract void setVisible(Boolean Visible);

				public Boolean getVisible() {
				    return visible;
				}


				public abstract void setItem(TextWithIcon TextWithIcon);

				public TextWithIcon getItem() {
				    return item;
				}

}
