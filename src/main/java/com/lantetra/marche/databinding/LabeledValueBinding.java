/*
 * Abstract data-binding class for the labeled_value layout. It holds the label TextView passed to
 * its constructor and a bindable LabeledValue. Both static bind methods end in
 * ViewDataBinding.bind with that layout id, and setValue is left to a subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.LabeledValue;

public abstract class LabeledValueBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @Bindable
    protected LabeledValue mValue;

    protected LabeledValueBinding(final Object obj, final View view, final int localFieldCount, final TextView label) {
        super(obj, view, localFieldCount);
        this.label = label;
    }

    @NonNull
    public static LabeledValueBinding bind(@NonNull final View view) {
        // bind receives the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LabeledValueBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast holds only if the binding built for this layout is a LabeledValueBinding
        // subclass.
        return (LabeledValueBinding) ViewDataBinding.bind(component, view, R.layout.labeled_value);
    }

    public abstract void setValue(@Nullable final LabeledValue value);

    /**
     * mValue starts null, so this returns null until something assigns it.
     */
    public final LabeledValue getValue() {
        return mValue;
    }
}
