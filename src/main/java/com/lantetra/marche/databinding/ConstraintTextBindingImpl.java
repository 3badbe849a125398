/*
 * Holds a layout's root ConstraintLayout and title TextView as fields and binds no variables.
 * executeBindings only clears the dirty flag and writes nothing to the views. Construction still
 * marks the binding dirty and requests a rebind, so hasPendingBindings reports true until that
 * first pass runs.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class ConstraintTextBindingImpl extends ConstraintTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The title view is found by id and placed in slot 1; the root takes slot 0.
        sparseIntArray.put(R.id.tv_title, 1);
    }

    public ConstraintTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots, one for the root and one for the title view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private ConstraintTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // The value -1 has every bit set, so a pending state is reported even before invalidateAll
        // runs.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 stands for a full rebind; no setter here produces any other bit.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
