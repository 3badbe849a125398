/*
 * Builds a loading-screen shimmer binding that has no variables. A ConstraintLayout root, a
 * ShimmerFrameLayout and three further views are mapped once in the constructor. mDirtyFlags
 * records only whether the empty bind is still due.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLoadingBindingImpl extends ShimmerLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is declared before the static block, so it exists when the ids are added; slot 0 stays
     * free for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.sfl_olp_header, 1);
        sViewsWithIds.put(R.id.v_pdp_title, 2);
        sViewsWithIds.put(R.id.rv_pdp_basic_info_action, 3);
        sViewsWithIds.put(R.id.v_pdp_tab, 4);
    }

    public ShimmerLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 5 is the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * There is nothing to apply, so executeBindings() only clears the flags and hasPendingBindings() then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // Returning inside the lock reads the flag under the same monitor the writers hold.
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. invalidateAll() sets it so hasPendingBindings() reports pending work until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ShimmerLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 0, 3, 1, 4, 2 to fit the base constructor's parameters:
        // slot 0 is the ConstraintLayout root and slot 1 the ShimmerFrameLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[3], (ShimmerFrameLayout) bindings[1], (View) bindings[4], (View) bindings[2]);
        // The root's mapping tag is cleared first, and setRootTag() then attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
