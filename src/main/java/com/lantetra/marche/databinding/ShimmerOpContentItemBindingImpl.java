/*
 * Binds a shimmer content-item placeholder that has no bound variables. The public constructor
 * maps the inflated tree into five slots. The private one passes them to
 * ShimmerOpContentItemBinding, untags the shimmer root and calls invalidateAll. The single
 * executeBindings pass that follows only clears mDirtyFlags.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerOpContentItemBindingImpl extends ShimmerOpContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Zero until the constructor body sets it to -1, and then invalidateAll sets it to 1. A
     * non-zero value means a binding pass is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_op_contentItem, 1);
        sparseIntArray.put(R.id.tv_sb_content_title, 2);
        sparseIntArray.put(R.id.b_leftButton, 3);
        sparseIntArray.put(R.id.b_rightButton, 4);
    }

    public ShimmerOpContentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ShimmerOpContentItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots map to the base fields as follows: 3 to firstPlaceholder, 4 to secondPlaceholder,
        // 1 to rootLayout, 0 to shimmerLayout and 2 to thirdPlaceholder. So b_leftButton becomes
        // firstPlaceholder and tv_sb_content_title becomes thirdPlaceholder.
        super(bindingComponent, view, 0, (View) bindings[3], (View) bindings[4], (ConstraintLayout) bindings[1], (ShimmerFrameLayout) bindings[0], (View) bindings[2]);
        this.mDirtyFlags = -1;
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            return  false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        // Sets the flags to exactly 1, replacing any earlier bits, then asks the framework to
        // schedule executeBindings.
        super.requestRebind();
    }
}
