/*
 * Binds a static shimmer placeholder layout that has no variables. The constructor maps the root
 * ShimmerFrameLayout and six views located by id. executeBindings() only clears the dirty flags,
 * since there is nothing to copy into the views.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBindingImpl extends ShimmerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Static initializers run in textual order, so this array exists before the static block fills
     * it. The values 1 to 6 are slots in the bindings array, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_dp_video_view, 1);
        sViewsWithIds.put(R.id.rv_pdp_basic_info_action, 2);
        sViewsWithIds.put(R.id.b_action, 3);
        sViewsWithIds.put(R.id.tv_pdp_product_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle_pdp, 5);
        sViewsWithIds.put(R.id.tv_price_pdp, 6);
    }

    private long mDirtyFlags = -1L;

    public ShimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 7 is the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShimmerBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots are passed in the order 3, 1, 2, 0, 4, 6, 5 to match the base constructor's
        // parameters, so any change to the id table must keep this list in step.
        super(bindingComponent, root, 0,
                (View) bindings[3],
                (ImageView) bindings[1],
                (View) bindings[2],
                (ShimmerFrameLayout) bindings[0],
                (View) bindings[4], (View) bindings[6], (View) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; 16 has no further meaning here.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
}
