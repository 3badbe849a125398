/*
 * Binds the dot item layout, whose only view is exposed as the public dot field. The static bind
 * methods attach the binding to an existing view through the dot_item layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class DotItemBinding extends ViewDataBinding {
    @NonNull
    public final View dot;

    protected DotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dot = dot;
    }

    public static DotItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on to the overload below.
        return bind(view, null);
    }

    public static DotItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding for this view and the dot_item layout is cast to this type.
        return (DotItemBinding)bind(component, view, R.layout.dot_item);
    }
}
