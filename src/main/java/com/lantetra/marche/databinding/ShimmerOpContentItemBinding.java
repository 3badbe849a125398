/*
 * Holds final references to the views of a shimmer content-item placeholder. A subclass
 * constructor fills them once from its mapped bindings, and callers read them directly after
 * inflation.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerOpContentItemBinding extends ViewDataBinding {

    public final View firstPlaceholder;
    public final View secondPlaceholder;
    public final ConstraintLayout rootLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final View thirdPlaceholder;

    /**
     * Arguments are stored in declaration order with no checks, so a null or mis-ordered view from
     * the subclass goes straight into the fields.
     */
    protected ShimmerOpContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View firstPlaceholder, View secondPlaceholder, ConstraintLayout rootLayout,
        ShimmerFrameLayout shimmerLayout, View thirdPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
        this.thirdPlaceholder = thirdPlaceholder;
    }
}
