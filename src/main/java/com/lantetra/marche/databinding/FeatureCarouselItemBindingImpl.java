/*
 * Holds references to a carousel pager and two track and bar cards inside a constraint layout,
 * with no variables bound. Its dirty flag exists only so that invalidateAll and hasPendingBindings
 * follow the usual rebind cycle. executeBindings just clears the flag.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class FeatureCarouselItemBindingImpl extends FeatureCarouselItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All three child views are found by id at indices 1 to 3; the root is index 0.
        sViewsWithIds.put(R.id.asp_carousel, 1);
        sViewsWithIds.put(R.id.sb_track, 2);
        sViewsWithIds.put(R.id.sb_bar, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeatureCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeatureCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantetra.marche.details.view.AutoScrollPager) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        // The root layout is kept privately and is not exposed through the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no values to apply, so binding only marks this binding as up to date.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 means that a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
