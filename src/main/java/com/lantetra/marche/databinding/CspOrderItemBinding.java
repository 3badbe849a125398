/*
 * Exposes the container, title view and value view of the csp_order_item layout, together with the
 * LabeledValue shown in it. bind looks up the binding for an already inflated view by that layout
 * id. setLabeledValue is left to subclasses, and getLabeledValue returns the protected field they
 * fill, which is null until one does.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.LabeledValue;

public abstract class CspOrderItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    protected LabeledValue mLabeledValue;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The first text view becomes titleView and the second becomes valueView.
     */
    protected CspOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = constraintLayout;
        this.titleView = textView;
        this.valueView = textView2;
    }

    public static CspOrderItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static CspOrderItemBinding bind(View view, Object component) {
        // The layout id passed here ties the lookup to csp_order_item, which is why the result is
        // cast to this class.
        return (CspOrderItemBinding) ViewDataBinding.bind(component, view, R.layout.csp_order_item);
    }

    public abstract void setLabeledValue(LabeledValue labeledValue);

    public LabeledValue getLabeledValue() {
        return mLabeledValue;
    }
}
