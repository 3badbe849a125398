/*
 * Binds one string to the label of a checkbox inside a container layout. setText stores the
 * string, sets bit 1 and requests a rebind. invalidateAll sets bit 2. executeBindings takes and
 * clears the mask under the lock and copies the string onto the checkbox when either bit was set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;

public class CancellationTermItemBindingImpl extends CancellationTermItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public CancellationTermItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The layout has no unbound views found by id, so the two-slot array holds only the root
        // container (slot 0) and the checkbox (slot 1).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CancellationTermItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialCheckBox) bindings[1], (ConstraintLayout) bindings[0]);
        // All bits start set, but invalidateAll() in the next lines replaces them with 2.
        this.dirtyFlags = -1;
        this.checkBox.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            // Bit 1 marks a text change. Property id 24 is then notified so observers see the
            // update.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.text;
        // The 3 mask covers both the text bit and the full-rebind bit. For example, flags 2 after
        // construction passes and applies the current text, which may still be null.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the mask under the same lock the setters and executeBindings use.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2 rather than adding to them.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
