/*
 * Binds a tab model to a screen that has an included app bar, a title and an orders list, and the
 * model supplies the title text and the list's visibility. setModel sets bit 0x2 and invalidateAll
 * sets 0x4. executeBindings clears the bits under a lock, updates the two views if either bit is
 * set, and then runs the app bar's own pending bindings. Pending checks and invalidation are
 * passed down to the included app bar, so this binding and its header refresh together.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.myorders.model.MyOrderPageTabModel;

public class MyOrdersTabItemBindingImpl extends MyOrdersTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        // Declares that the root view at index 0 includes the app_bar layout, whose binding goes
        // into slot 3 of the four-slot array that mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[]{"app_bar"},
            new int[]{3},
            new int[]{R.layout.app_bar});
        sViewsWithIds = null;
    }

    public MyOrdersTabItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MyOrdersTabItemBindingImpl(DataBindingComponent bindingComponent, View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
        );

        this.dirtyFlags = -1L;
        // Marks the header as contained in this binding. executeBindingsOn, hasPendingBindings and
        // invalidateAll below then drive it.
        this.setContainedBinding(this.header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ordersList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable MyOrderPageTabModel model) {
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyOrderPageTabModel model = this.mModel;
        String model_text = null;
        // With a null model the list gets visibility 0, which is View.VISIBLE, and the title is
        // cleared.
        int model_tabListVisibility = 0;
        long dirtyFlagsFilter = dirtyFlags & 6L;
        if (dirtyFlagsFilter != 0L) {
            if (model != null) {
                model_text = model.getText();
                model_tabListVisibility = model.getTabListVisibility();
            }
        }
        if (dirtyFlagsFilter != 0L) {
            this.ordersList.setVisibility(model_tabListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, model_text);
        }
        // Runs after this binding's own views on every pass, so changes pending only in the header
        // are applied even when no bit here was set.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // A rebind also counts as pending when only the included app bar has changes.
        if (this.header.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }
}
