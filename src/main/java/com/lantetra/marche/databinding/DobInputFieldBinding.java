/*
 * Holds the views of the dob input field layout (a ConstraintLayout, three TextInputEditText
 * fields and their three TextInputLayout wrappers) plus one bindable DobItem model. The static
 * bind methods resolve the binding for R.layout.dob_input_field. After that, the model is supplied
 * through setModel and read back with getModel.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.userinfo.model.DobItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DobInputFieldBinding extends ViewDataBinding {

    /**
     * This field keeps the ConstraintLayout argument and is separate from the root view handed to
     * the superclass as root1.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @Bindable
    protected DobItem model;

    /**
     * root1 is the view passed to ViewDataBinding, while root is stored in the field above. The
     * edit texts and their layouts are assigned in matching name, email, phone order.
     */
    protected DobInputFieldBinding(Object localFieldCount,
                                   View root1, int i, ConstraintLayout root, TextInputEditText nameInput,
                                   TextInputEditText emailInput, TextInputEditText phoneInput,
                                   TextInputLayout nameLayout, TextInputLayout emailLayout,
                                   TextInputLayout phoneLayout) {
        super(localFieldCount, root1, i);
        this.root = root;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
    }

    /**
     * This setter is abstract, so a concrete subclass stores the value in model, which getModel
     * returns and which is null until set.
     */
    public abstract void setModel(@Nullable DobItem model);

    public DobItem getModel() {
        return model;
    }


    @NonNull
    public static DobInputFieldBinding bind(@NonNull View view) {
        // The component returned here is not kept, and the call goes on with a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static DobInputFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from the dob_input_field layout.
        return (DobInputFieldBinding) ViewDataBinding.bind(component, view, R.layout.dob_input_field);
    }
}
