/*
 * Typed binding for a header built around a ShimmerFrameLayout, with a RecyclerView, top and
 * bottom divider views, and a root ConstraintLayout. It has no bindable variables. All five views
 * are stored once at construction, and bind resolves the view against R.layout.shimmer_lp_header.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLpHeaderBinding extends ViewDataBinding {

    public final View topDivider;

    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public final View bottomDivider;

    /**
     * Parameter order matches field declaration order; the two divider Views share a type, so
     * swapping them still compiles.
     */
    protected ShimmerLpHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        , ShimmerFrameLayout shimmerLayout
        , View bottomDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.topDivider = topDivider;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ShimmerLpHeaderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ShimmerLpHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShimmerLpHeaderBinding)bind(component, view, R.layout.shimmer_lp_header);
    }
}
