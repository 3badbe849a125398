/*
 * Holds typed references to the check box and container of an inflated cancellation-term item
 * layout, plus one bindable text value. A caller binds an existing view through bind, which
 * returns the concrete subclass for that layout. setText is implemented by that subclass, and
 * getText reads back the stored field.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CancellationTermItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Null until setText runs on the concrete binding; getText returns it unchanged.
     */
    @Bindable
    protected String text;

    protected CancellationTermItemBinding(Object obj, View view, int i, MaterialCheckBox materialCheckBox, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.checkBox = materialCheckBox;
        this.container = constraintLayout;
    }

    public static CancellationTermItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static CancellationTermItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CancellationTermItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.cancellation_term_and_condition_item);
    }

    public abstract void setText(@Nullable String text);

    public String getText() {
        return text;
    }
}
