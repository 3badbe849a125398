/*
 * Binds the sfp_option_field layout, a TextInputLayout wrapping a TextInputEditText, to an
 * SFPOption and a Router. bind attaches to an existing view and casts it. Both setters are
 * abstract, and getOption and getRouter return the protected fields as stored. The input field and
 * layout are final, so their references stay fixed for the binding's life.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.support.SFPOption;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SfpOptionFieldBinding extends ViewDataBinding {
		public final TextInputEditText inputField;

		public final TextInputLayout inputLayout;

		protected SFPOption option;

		protected Router router;

		/**
		 * The edit text is the first view parameter and the layout the second; both are stored
		 * after the superclass constructor.
		 */
		protected SfpOptionFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
				, TextInputEditText inputField
				, TextInputLayout inputLayout
				) {
				super(_bindingComponent, _root, _localFieldCount);
						this.inputField = inputField;

						this.inputLayout = inputLayout;

				}

		public static SfpOptionFieldBinding bind(View view) {
			androidx.databinding.DataBindingUtil.getDefaultComponent();
				return bind(view, null);
		}

		public static SfpOptionFieldBinding bind(View view, Object component) {
			// Looks up the binding for R.layout.sfp_option_field and casts it to this class.
			return (SfpOptionFieldBinding)ViewDataBinding.bind(component, view, R.layout.sfp_option_field);
		}


				public abstract void setOption(SFPOption SFPOption);

				public SFPOption getOption() {
				    return option;
				}


				public abstract void setRouter(Router Router);

				public Router getRouter() {
				    return router;
				}

}
