/*
 * Binds a circular shimmer placeholder item that has no variables, so a bind only clears flags.
 * The constructor gathers the root ShimmerFrameLayout and three views located by id.
 * invalidateAll() sets a flag that executeBindings() clears, and that flag is all
 * hasPendingBindings() reports.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShimmerCircularItemBindingImpl extends ShimmerCircularItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 3 index the bindings array, where slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_circular, 1);
        sViewsWithIds.put(R.id.iv_circular_item, 2);
        sViewsWithIds.put(R.id.tv_circular_item, 3);
    }

    private long mDirtyFlags = -1L;

    public ShimmerCircularItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that the writers hold.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ShimmerCircularItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0, the root, is passed as the ShimmerFrameLayout, and slot 3 as a plain View.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (CircleImageView) bindings[2]
                , (ShimmerFrameLayout) bindings[0]
                , (View) bindings[3]
        );
        shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
