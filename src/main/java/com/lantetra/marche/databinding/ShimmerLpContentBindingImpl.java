/*
 * Binds a static shimmer placeholder layout that has no binding expressions, so the only work is
 * locating its views and tracking whether a binding pass is due. The public constructor has
 * mapBindings scan the inflated tree into a six-slot array. The private constructor hands those
 * slots to the superclass fields and calls invalidateAll. That schedules one executeBindings pass,
 * which only clears the flags.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class ShimmerLpContentBindingImpl extends ShimmerLpContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, found by its
     * binding tag, so these five ids need an array of six.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_list_item, 1);
        sViewsWithIds.put(R.id.iv_list_item, 2);
        sViewsWithIds.put(R.id.tv_list_item_price, 3);
        sViewsWithIds.put(R.id.tv_list_item_title, 4);
        sViewsWithIds.put(R.id.tv_list_item_subtitle, 5);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShimmerLpContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // execute the bindings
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
            // Replaces the all-ones starting value with the single full-rebind bit. Any non-zero
            // value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bound variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private ShimmerLpContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in a different order from the slots, so each index here
        // must match the slot given to that id above. Slot 0 is the shimmer root.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
        );
        // Clears the binding tag left on the root by the inflated layout now that mapBindings has
        // used it. setRootTag then attaches this binding to the root.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
