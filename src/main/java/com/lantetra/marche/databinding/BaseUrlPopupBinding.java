/*
 * Holds typed references to the URL popup layout's two buttons, its text field and that field's
 * input layout. It attaches an already inflated view of that layout through the data binding
 * library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseUrlPopupBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final TextInputEditText urlInput;
    public final TextInputLayout urlLayout;

    /**
     * The first button argument becomes confirmButton and the second becomes cancelButton, so
     * callers must pass them in that order. The superclass takes the root view and the count of
     * observed local fields.
     */
    protected BaseUrlPopupBinding(Object obj, View view, int localFieldCount, Button button, Button button2, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(obj, view, localFieldCount);
        this.confirmButton = button;
        this.cancelButton = button2;
        this.urlInput = textInputEditText;
        this.urlLayout = textInputLayout;
    }

    public static BaseUrlPopupBinding bind(View view) {
        // Fetches the default binding component but discards it, so null is passed as the
        // component instead.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static BaseUrlPopupBinding bind(View view, Object obj) {
        return (BaseUrlPopupBinding) ViewDataBinding.bind(obj, view, R.layout.base_url_popup);
    }
}
