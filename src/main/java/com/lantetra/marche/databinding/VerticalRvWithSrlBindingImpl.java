/*
 * Binds a layout made of a root ConstraintLayout, a SwipeRefreshLayout, a vertical RecyclerView
 * and a ScrollToTopBottom view, with no data variables or binding expressions. mapBindings walks
 * the root and fills a four-slot array: the container goes in slot 0 and the three id-tagged views
 * in slots 1 to 3, which the private constructor casts and hands to the superclass. The dirty
 * flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.home.view.ScrollToTopBottom;

public class VerticalRvWithSrlBindingImpl extends VerticalRvWithSrlBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot in the bindings array that the private constructor casts, so
        // these numbers must match the casts there.
        sViewsWithIds.put(R.id.srl_item, 1);
        sViewsWithIds.put(R.id.rv_vertical, 2);
        sViewsWithIds.put(R.id.b_scroll_to_top, 3);
    }
    private final ConstraintLayout container;

    public VerticalRvWithSrlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers slot 0 for the root container plus the three id slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VerticalRvWithSrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollToTopBottom) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
