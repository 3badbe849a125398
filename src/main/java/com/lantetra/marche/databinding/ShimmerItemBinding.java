/*
 * Declares the public view references of a shimmer placeholder item: a container, a shimmer layout
 * and three placeholder views. They are assigned once, by the constructor, so a subclass can
 * supply views it has already looked up.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    public final View placeholderOne;
    public final View placeholderTwo;
    public final View placeholderThree;

    protected ShimmerItemBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount,
                                         ConstraintLayout container,
                                         ShimmerFrameLayout shimmerLayout, View placeholderOne,
                                         View placeholderTwo, View placeholderThree) {
        // _localFieldCount is passed unchanged to ViewDataBinding; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.shimmerLayout = shimmerLayout;
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.placeholderThree = placeholderThree;
    }

}
