/*
 * Binds a shimmer placeholder layout whose ShimmerFrameLayout root contains a ConstraintLayout and
 * a content View, both located by view id. No data flows through this binding: invalidateAll sets
 * one dirty bit and requests a rebind, and executeBindings only clears it so that
 * hasPendingBindings turns false.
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

public class ResizableShimmerBindingImpl extends ResizableShimmerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_sb_contentItem, 1);
        // The root takes slot 0 from its binding tag; these id-mapped views fill slots 1 and 2 of
        // the three-slot array, matching the casts in the private constructor.
        sparseIntArray.put(R.id.sb_content, 2);
    }

    public ResizableShimmerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ResizableShimmerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order differs from the slot order: slots 1 and 2 come first and the root in
        // slot 0 is passed last, as shimmerLayout.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (View) bindings[2], (ShimmerFrameLayout) bindings[0]);
        // Set to -1 after super returns; invalidateAll on the line below replaces it with 1.
        this.mDirtyFlags = -1;
        // shimmerLayout is bindings[0], the root, so this clears the root's binding tag.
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
        super.requestRebind();
    }
}
