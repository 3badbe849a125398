/*
 * Binds one button's label and click handling for an order-details layout; the list and card views
 * are only located by id and never bound here. The two setters store a Clickable and a Router, set
 * separate dirty bits and request a rebind. The data-binding framework later runs executeBindings,
 * which copies the clickable's title onto cancelButton and attaches the click listener only on a
 * full rebind. Clicks come back through onItemClicked, which reads the stored router and clickable
 * at that moment and routes the clickable's action.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class OrderDetailsViewBindingImpl extends OrderDetailsViewBinding implements ClickCallbackListener.ClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_vertical, 2);
        sViewsWithIds.put(R.id.cv_cta, 3);
    }

    /**
     * Bit 1 marks a router change, bit 2 a clickable change and bit 4 a full rebind; the -1 start
     * is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout container;
    private final View.OnClickListener clickListener;

    public OrderDetailsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderDetailsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialCardView) bindings[3], (RecyclerView) bindings[2]);
        cancelButton.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setIncludedClickable(Clickable clickable) {
        this.mClickable = clickable;

        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);

        super.requestRebind();
    }

    @Override
    public void setIncludedRouter(Router router) {
        this.mRouter = router;

        synchronized(this) {
            // The router is read only when a click arrives, so bit 1 alone makes executeBindings
            // change no views.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);

        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        Router viewRouter = this.mRouter;
        Clickable viewClickable = this.mClickable;
        // A click before both setters have run is dropped without effect.
        if (viewRouter != null && viewClickable != null) {
            viewRouter.route(viewClickable.getAction());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock the setters use, so a setter that runs
            // during this pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Clickable clickable = this.mClickable;
        String title = null;

        // Mask 6 covers a clickable change or a full rebind, and a null clickable sets the text to
        // null. Example: flags 2 give 2&6 = 2, so the text updates, and 2&4 = 0, so the listener
        // is not attached again.
        if ((dirtyFlags & 6L) != 0L) {
            if (clickable != null) {
              title = clickable.getTitle();
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.cancelButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.cancelButton, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so bits 1 and 2 are dropped, but 4 alone passes both
            // masks in executeBindings and no update is lost.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
