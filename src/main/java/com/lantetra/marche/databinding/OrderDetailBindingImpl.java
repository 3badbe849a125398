/*
 * Binds an order to a title text and a second, underlined text whose click routes to the order
 * action's link. The setters store a value, mark a dirty bit under the lock and request a rebind.
 * executeBindings takes and clears the bits, then writes only the views those bits require. The
 * click listener and underline are applied only on a full rebind. The router is read when a click
 * arrives, not during binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.checkoutstatus.CSPOrder;
import com.lantetra.marche.core.network.models.common.ClickableIconText;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class OrderDetailBindingImpl extends OrderDetailBinding implements ClickCallbackListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of two views without expressions to slots 3 and 4, which the private
     * constructor casts to RecyclerView and View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks the router, bit 2 the order and bit 4 a full rebind; the constructor's
     * invalidateAll() replaces this starting value with 4.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final TextView titleView2;

    static {
        sViewsWithIds.put(R.id.rv_order_detail, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
    }

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4, are filled from the inflated root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOrder(CSPOrder order) {
        this.order = order;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        // No branch of executeBindings tests bit 1, so a new router changes no view; it is picked
        // up at the next click.
        this.router = router;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int which, View view) {
        Router router = this.router;
        CSPOrder order = this.order;
        if (router != null && order != null) {
            ClickableIconText clickableIconText = order.getAction();
            if (clickableIconText != null) {
                router.route(clickableIconText.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CSPOrder order = this.order;
        String linkText = null;
        String titleText = null;
        // Mask 6 covers a new order (bit 2) or a full rebind (bit 4). Example: an order with text
        // but a null action gives title its text and titleView2 null.
        if ((dirtyFlags & 6) != 0) {
            ClickableIconText linkText2 = null;
            if (order != null) {
                titleText = order.getText();
                linkText2 = order.getAction();
            }
            if (linkText2 != null) {
                linkText = linkText2.getText();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView2, linkText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        // The underline and the listener do not depend on data, so they are set only on the pass
        // that follows invalidateAll().
        if ((dirtyFlags & 4) != 0) {
            this.titleView2.setOnClickListener(this.clickListener);
            ViewBindings.setTextUnderline(this.titleView2, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops any pending bits; bit 4 alone already
            // passes the mask-6 check, so every view is rewritten.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, so only the setters trigger rebinds.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1], (View) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (TextView) bindings[2];
        this.titleView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so the first executeBindings() attaches a non-null listener.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
