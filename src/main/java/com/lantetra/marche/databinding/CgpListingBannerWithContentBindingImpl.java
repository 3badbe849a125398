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

/**
 * This layout has no variables. Only the root and the RecyclerView are held.
 */
public class CgpListingBannerWithContentBindingImpl extends CgpListingBannerWithContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id into slot 1. The root
        // is slot 0.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    private long mDirtyFlags = -1L;

    public CgpListingBannerWithContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots match indices 0 and 1 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CgpListingBannerWithContentBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
            this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the layout reports pending bindings until the first executeBindings
        // clears it.
        invalidateAll();
    }

    /**
     * Executes pending bindings; this layout has no bound values, so only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flags is the whole job. hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * @return True if the binding has been invalidated and not updated, false if the binding is up to date.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
