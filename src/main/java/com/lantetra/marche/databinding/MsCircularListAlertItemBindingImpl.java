/*
 * Binding for a layout whose only named child is a RecyclerView, located by id. It has no bound
 * variables, so executeBindings only clears the dirty mask and writes nothing to the views.
 * invalidateAll still sets a bit, so one pending rebind is reported until that happens.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public class MsCircularListAlertItemBindingImpl extends MsCircularListAlertItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv_circular_list is mapped to index 1 by id, so it is read from bindings[1] without a
        // binding tag. Unlike the root, its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.rv_circular_list, 1);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public MsCircularListAlertItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots: index 0 is the root ConstraintLayout and index 1 is the
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MsCircularListAlertItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole rebind, and afterwards hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
