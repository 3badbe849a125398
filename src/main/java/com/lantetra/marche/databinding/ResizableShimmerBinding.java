/*
 * Holds the views of the resizable shimmer layout: a root ConstraintLayout, a placeholder View and
 * a ShimmerFrameLayout from the Facebook shimmer library. It binds no data, so its only entry
 * points are the two bind methods, which work on an already inflated view.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ResizableShimmerBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final View placeholderView;
    public final ShimmerFrameLayout shimmerLayout;

    protected ResizableShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, View placeholderView, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.placeholderView = placeholderView;
        this.shimmerLayout = shimmerLayout;
    }

    public static ResizableShimmerBinding bind(View view, Object component) {
        // Returns the binding for the resizable_shimmer layout id, cast to this type; the
        // one-argument form below passes a null component.
        return (ResizableShimmerBinding)ViewDataBinding.bind(component, view, R.layout.resizable_shimmer);
    }

    public static ResizableShimmerBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

}
