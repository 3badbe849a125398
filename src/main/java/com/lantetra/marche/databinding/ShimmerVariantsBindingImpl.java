/*
 * Binds a shimmer placeholder for a variants section, which has no variables. The public
 * constructor has mapBindings fill five slots. The private one assigns them to the superclass,
 * with the ConstraintLayout root from slot 0 first, untags that root and calls invalidateAll. The
 * single executeBindings pass that follows clears mDirtyFlags and sets nothing on the views.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerVariantsBindingImpl extends ShimmerVariantsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sfl_variants_tab, 1);
        sViewsWithIds.put(R.id.rv_pdp_basic_info_action, 2);
        sViewsWithIds.put(R.id.v_pdp_tab, 3);
        sViewsWithIds.put(R.id.rv_variants_style, 4);
    }
    /**
     * Starts with all bits set. invalidateAll in the constructor narrows it to 0x1, and only
     * executeBindings brings it to zero.
     */
    private long mDirtyFlags = -1L;

    public ShimmerVariantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShimmerVariantsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments are not in slot order: the root in slot 0 comes first, then slots 2, 4, 1 and
        // 3. An id's slot must stay matched with its cast here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[2]
                , (RecyclerView) bindings[4]
                , (ShimmerFrameLayout) bindings[1]
                , (View) bindings[3]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier bits are dropped. A non-zero value is
                // all that hasPendingBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
