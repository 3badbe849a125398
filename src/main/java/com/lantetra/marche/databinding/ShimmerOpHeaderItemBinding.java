/*
 * Holds the views of a shimmer header placeholder as final public fields. A subclass constructor
 * sets them once from the mapped bindings, and callers read them directly afterwards.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerOpHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View placeholderFive;
    @NonNull
    public final View placeholderFour;
    @NonNull
    public final View placeholderOne;
    @NonNull
    public final View placeholderThree;
    @NonNull
    public final View placeholderTwo;
    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Parameter order differs from field declaration order: container and shimmer come first, then
     * the five placeholders from One to Five. A subclass must pass its views in exactly this
     * order.
     */
    protected ShimmerOpHeaderItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ShimmerFrameLayout shimmerFrameLayout, View view2, View view3, View view4, View view5, View view6) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.shimmer = shimmerFrameLayout;
        this.placeholderOne = view2;
        this.placeholderTwo = view3;
        this.placeholderThree = view4;
        this.placeholderFour = view5;
        this.placeholderFive = view6;
    }
}
