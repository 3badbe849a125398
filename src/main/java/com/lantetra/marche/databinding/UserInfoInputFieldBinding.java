/*
 * Typed binding for a single text input field that holds a TextInputEditText and a
 * TextInputLayout. It has one bindable UserInfoInputField model, with an abstract setter and a
 * getter over mUserInfoInputField. bind resolves the view against R.layout.user_info_input_field.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.UserInfoInputField;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class UserInfoInputFieldBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    protected UserInfoInputField mUserInfoInputField;

    /**
     * Takes the edit text first and the layout second, matching field declaration order.
     */
    protected UserInfoInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText inputEditText
        , TextInputLayout inputLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

    public abstract void setUserInfoInputField(@Nullable UserInfoInputField UserInfoInputField);

    public UserInfoInputField getUserInfoInputField() {
        return mUserInfoInputField;
    }

    /**
     * Passes a null component on to the two-argument overload.
     */
    @NonNull
    public static UserInfoInputFieldBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static UserInfoInputFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the binding found for the view is not a
        // UserInfoInputFieldBinding.
        return (UserInfoInputFieldBinding)bind(component, view, R.layout.user_info_input_field);
    }
}
