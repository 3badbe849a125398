/*
 * Data-binding class for a shimmer loading placeholder. It exposes the root ConstraintLayout, two
 * dividers, a spacer, the ShimmerFrameLayout and three placeholder views as final fields, each set
 * once by the constructor. It declares no bound variables and no static bind methods.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerPlaceholderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final View topDivider;

    public final View bottomDivider;

    public final View spacer;

    public final ShimmerFrameLayout shimmerLayout;

    public final View placeholderOne;

    public final View placeholderTwo;

    public final View placeholderThree;

    /**
     * Arguments are stored in the order given, so callers must pass the views in exactly this
     * parameter order; rootLayout1 becomes rootLayout.
     */
    protected ShimmerPlaceholderBinding(Object request, View view, int localFieldCount, ConstraintLayout rootLayout1, View topDivider, View bottomDivider, View spacer, ShimmerFrameLayout shimmerLayout, View placeholderOne, View placeholderTwo, View placeholderThree) {
        super(request, view, localFieldCount);
        this.rootLayout = rootLayout1;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.spacer = spacer;
        this.shimmerLayout = shimmerLayout;
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.placeholderThree = placeholderThree;
    }
}
