/*
 * Holds a String text and a Float value for the text_item layout, with no view references of its
 * own. The abstract setters leave display to a subclass, and the getters return the stored fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class TextItemBinding extends ViewDataBinding {

		protected String text;

		/**
		 * A boxed Float, so null means no value has been stored; getValue returns it without
		 * unboxing.
		 */
		protected Float value;

		/**
		 * Takes no view parameters because this binding keeps no view fields.
		 */
		protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
				) {
				super(_bindingComponent, _root, _localFieldCount);
				}

		public static TextItemBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		public static TextItemBinding bind(View view, Object component) {
			return (TextItemBinding)ViewDataBinding.bind(component, view, R.layout.text_item);
		}

				public abstract void setValue(Float Float);

				public Float getValue() {
				    return value;
				}


				public abstract void setText(String String);

				public String getText() {
				    return text;
				}

}
