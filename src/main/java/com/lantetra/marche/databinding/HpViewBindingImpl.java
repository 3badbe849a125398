/*
 * Binds the main page layout: a swipe-refresh container with a vertical RecyclerView, a
 * scroll-to-top control, and a ScrollView holding shimmer placeholders. It binds no data
 * variables. The class only maps eight views for the parent class and keeps the dirty flag, which
 * invalidateAll() sets and executeBindings() clears.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.home.view.ScrollToTopBottom;
import com.facebook.shimmer.ShimmerFrameLayout;

public class HpViewBindingImpl extends HpViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HpViewBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array has eight slots: 0 is the root ConstraintLayout, and 1 to 7 come from the ID
        // table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HpViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in the parent constructor's order, not in numeric order; for example,
        // slot 3, the scroll-to-top view, comes first.
        super(bindingComponent, root, 0, (ScrollToTopBottom) bindings[3], (View) bindings[7], (View) bindings[6], (RecyclerView) bindings[2], (ShimmerFrameLayout) bindings[5], (SwipeRefreshLayout) bindings[1], (ScrollView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so a pass only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only flag this binding ever sets.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.srl_item, 1);
        HpViewBindingImpl.sViewsWithIds.put(R.id.rv_vertical, 2);
        HpViewBindingImpl.sViewsWithIds.put(R.id.b_scroll_to_top, 3);
        HpViewBindingImpl.sViewsWithIds.put(R.id.sv_shimmer_container, 4);
        HpViewBindingImpl.sViewsWithIds.put(R.id.shimmer, 5);
        HpViewBindingImpl.sViewsWithIds.put(R.id.offer_shimmer, 6);
        HpViewBindingImpl.sViewsWithIds.put(R.id.banner_shimmer, 7);
    }
}
