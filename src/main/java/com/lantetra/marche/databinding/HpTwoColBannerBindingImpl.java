/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView, and it binds no data
 * variables. The constructor maps the views, tags the root and calls invalidateAll(), which marks
 * the binding dirty and requests a rebind. executeBindings() then only clears the flag, because
 * there are no values to push into views.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public class HpTwoColBannerBindingImpl extends HpTwoColBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout root;

    static {
        // Slot 1 of the mapped array receives the RecyclerView, and slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.recyclerview, 1);
    }

    public HpTwoColBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a two-slot array: the root plus the one view found by ID.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private HpTwoColBannerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all a pass does, and
            // hasPendingBindings() then reports false.
            this.dirtyFlags = 0L;
        }
    }
}
