/*
 * Binds a shimmer placeholder for a content item, with no bound variables. The public constructor
 * maps the tree into eight slots. The private one passes them to the superclass, untags the
 * shimmer root and calls invalidateAll. executeBindings only clears mDirtyFlags, so
 * hasPendingBindings turns false after one pass.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerPlaceholderBindingImpl extends ShimmerPlaceholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 7. Slot 0 is the shimmer root, which is why mapBindings is sized eight.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_sb_contentItem, 1);
        sViewsWithIds.put(R.id.iv_sb_content, 2);
        sViewsWithIds.put(R.id.tv_sb_content_title, 3);
        sViewsWithIds.put(R.id.tv_sb_content_price, 4);
        sViewsWithIds.put(R.id.tv_sb_content_mrp, 5);
        sViewsWithIds.put(R.id.cv_sb_content_quantityRight, 6);
        sViewsWithIds.put(R.id.ib_sb_content_delete, 7);
    }

    public ShimmerPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
        synchronized (this) {
            // Overwrites rather than ORs, so whatever was pending collapses to the single
            // full-rebind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ShimmerPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order. Slot 1 (the ConstraintLayout) comes first, then 6, 7,
        // 2, the root in slot 0, then 5, 4 and 3.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[2]
            , (ShimmerFrameLayout) bindings[0]
            , (View) bindings[5]
            , (View) bindings[4]
            , (View) bindings[3]);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag: bit 0 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
