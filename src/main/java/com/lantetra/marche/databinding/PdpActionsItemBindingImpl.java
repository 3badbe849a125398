/*
 * Binds a layout of a root ConstraintLayout holding a RecyclerView and has no variables, so a bind
 * pass only clears the dirty bits. invalidateAll sets the single full-rebind bit 0x1, and
 * hasPendingBindings reports true until that pass runs.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class PdpActionsItemBindingImpl extends PdpActionsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id into slot 1; the root takes slot 0.
        sViewsWithIds.put(R.id.rv_pdp_actions, 1);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PdpActionsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // execute the bindings
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the bits is all a pass does, and it ends
            // hasPendingBindings() reporting true.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled, and returning false tells
        // the base class not to rebind.
        switch (localFieldId) {
        }
        return false;
    }

    private PdpActionsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
