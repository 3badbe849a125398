/*
 * Abstract data-binding class that holds a root ConstraintLayout, a ShimmerFrameLayout from the
 * Shimmer library and three plain Views, h1, h2 and h3, all passed in by a subclass. It declares
 * no bindable variables and no static bind methods, so instances come only from a concrete
 * subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding{
  // views
    @NonNull
    public final View h1;
    @NonNull
    public final View h2;
    @NonNull
    public final View h3;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShimmerFrameLayout shimmer;

    protected ShimmerLoadingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout rootLayout, @NonNull View h1, @NonNull ShimmerFrameLayout shimmer, @NonNull View h2, @NonNull View h3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.h1 = h1;
        this.shimmer = shimmer;
        this.h2 = h2;
        this.h3 = h3;
    }
}
