/*
 * Holds the views of a category page, a swipe-refresh layout and a RecyclerView, and binds no
 * variables, so executeBindings only clears the dirty bits. The constructor finds three views, the
 * root container by tag and the other two through the id map, and ends with invalidateAll to
 * request one pass.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;

public class CategoryPageBindingImpl extends CategoryPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout container;

    private long mDirtyFlags;

    public CategoryPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 for the container, and 1 and 2 for the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-rebind bit; with no variables it only keeps hasPendingBindings true
            // until the pass runs.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private CategoryPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[1]);
        this.mDirtyFlags = -1L;
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Maps each view id to its slot in the bindings array, matching the casts in the private
        // constructor: the refresh layout at 1 and the list at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_item, 1);
        sViewsWithIds.put(R.id.rv_cp_list, 2);
    }
}
