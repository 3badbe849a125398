/*
 * Shows a LabeledValue in the payment_method layout through a label text view and a value text
 * view inside a container. bind wraps an already inflated view and casts the binding.
 * setLabeledValue is abstract, so applying the label and value to the two text views is left to a
 * subclass, and getLabeledValue returns the stored model.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.LabeledValue;

public abstract class PaymentMethodBinding extends ViewDataBinding {
		public final ConstraintLayout container;

		/**
		 * Null until a LabeledValue is stored; getLabeledValue returns it unchanged.
		 */
		protected LabeledValue labeledValue;
		public final TextView labelText;
		public final TextView valueText;

		protected PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
				, ConstraintLayout container
				, TextView labelText
				, TextView valueText
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.container = container;

						this.labelText = labelText;

						this.valueText = valueText;

				}

		public static PaymentMethodBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		public static PaymentMethodBinding bind(View view, Object component) {
			// The cast fails with ClassCastException if the view's binding is not a
			// PaymentMethodBinding.
			return (PaymentMethodBinding)ViewDataBinding.bind(component, view, R.layout.payment_method);
		}

				public abstract void setLabeledValue(LabeledValue LabeledValue);

				public LabeledValue getLabeledValue() {
				    return labeledValue;
				}

}
