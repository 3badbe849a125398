/*
 * Completes ShimmerItemBinding for a layout with no variables. The constructor maps the root
 * shimmer layout and four views located by id into the base fields. The dirty flag is set by
 * invalidateAll() and cleared by executeBindings() without touching any view.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShimmerItemBindingImpl extends ShimmerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones; the constructor's invalidateAll() replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the root at slot 0 and map in order to container, placeholderOne,
        // placeholderTwo and placeholderThree.
        sViewsWithIds.put(com.lantetra.R.id.cl_contentItem, 1);
        sViewsWithIds.put(com.lantetra.R.id.tv_content_title, 2);
        sViewsWithIds.put(com.lantetra.R.id.tv_sb_content_sub, 3);
        sViewsWithIds.put(com.lantetra.R.id.v_left, 4);
    }

    public ShimmerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ShimmerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
        );
        // Only the shimmer root's tag is cleared; the other views were found by id.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
