/*
 * Binds a layout that holds a root ConstraintLayout and a RecyclerView and has no variables or
 * binding expressions, so its only state is a dirty-flag word. mapBindings fills a two-slot array:
 * slot 0 holds the root and slot 1 holds the view whose id is listed in sViewsWithIds. The
 * constructor hands both views to the superclass, then invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings later just clears the flags.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public class SpecificationTableBindingImpl extends SpecificationTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        sIncludes = null;
        // Maps the RecyclerView's id to slot 1 of the bindings array, so mapBindings finds it by
        // id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_image, 1);
    }

    public SpecificationTableBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpecificationTableBindingImpl(DataBindingComponent bindingComponent, View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
        );

        // invalidateAll at the end of the constructor replaces this -1 with 4, so
        // hasPendingBindings reports true until the first executeBindings.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // No binding expressions in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction or invalidateAll() until executeBindings() clears the bits.
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
