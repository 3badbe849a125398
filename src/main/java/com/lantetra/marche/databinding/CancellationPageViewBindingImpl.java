/*
 * Binding for a cancellation page made of a root layout and a vertical RecyclerView. The
 * clickable, footer and router setters only store their values and set no dirty bits.
 * executeBindings writes nothing to the views, so the only state this class drives is the pending
 * flag. invalidateAll sets that flag, and the next executeBindings pass clears it.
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
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter;
import com.lantetra.marche.core.router.Router;

public class CancellationPageViewBindingImpl extends CancellationPageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and placed in slot 1 of
        // the two-slot array.
        sViewsWithIds.put(R.id.rv_vertical, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Pending binding flags
    private long dirtyFlags = -1;

    public CancellationPageViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickable(@Nullable Clickable clickable) {
        // Nothing is marked dirty or rebound here, and none of the three stored values reaches a
        // view from this class.
        this.mClickable = clickable;
    }
    @Override
    public void setCancellationFooter(@Nullable CancellationFooter cancellationFooter) {
        this.mCancellationFooter = cancellationFooter;
    }
    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After invalidateAll this stays true until executeBindings runs and zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit ever set, and executeBindings clears it without reading it.
                dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    private CancellationPageViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // Slot 0 of the mapped array is the root layout. Its binding tag is cleared after the
        // cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
