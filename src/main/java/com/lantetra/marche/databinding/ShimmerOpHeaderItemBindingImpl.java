/*
 * Binds the shimmer header placeholder, which has no variables. Construction maps the tree into
 * seven slots, assigns them to the base fields, untags the root container and calls invalidateAll.
 * The scheduled executeBindings only clears dirtyFlags, which ends the pending state reported by
 * hasPendingBindings.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerOpHeaderItemBindingImpl extends ShimmerOpHeaderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        // Ids take slots 1 to 6. Slot 0 is the root container, so mapBindings is sized seven.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sfl_op_header, 1);
        sViewsWithIds.put(R.id.v_tab_left, 2);
        sViewsWithIds.put(R.id.v_pdp_tab, 3);
        sViewsWithIds.put(R.id.v_top_text, 4);
        sViewsWithIds.put(R.id.v_input_field, 5);
        sViewsWithIds.put(R.id.v_bottom_text, 6);
    }

    public ShimmerOpHeaderItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ShimmerOpHeaderItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order is not field order. placeholderOne gets slot 6 (v_bottom_text), Two gets slot
        // 5 (v_input_field), Three gets slot 3 (v_pdp_tab), Four gets slot 2 (v_tab_left) and Five
        // gets slot 4 (v_top_text).
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ShimmerFrameLayout) bindings[1], (View) bindings[6], (View) bindings[5], (View) bindings[3], (View) bindings[2], (View) bindings[4]);
        // Set after super returns, then overwritten with 1 by invalidateAll, so a new binding
        // starts with a pass pending.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use, so a concurrent invalidateAll
            // or executeBindings is seen whole.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
