/*
 * Binds the call-to-action button of an order-summary screen; the list and card views are only
 * located by id. setItem and setListener store the content and router, set separate dirty bits and
 * request a rebind. executeBindings later copies the content's CTA text onto the button and
 * attaches the click listener on a full rebind. A click reaches onItemClicked, which routes the
 * CTA's link using the values stored at that moment.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.ordersummary.OrderSummaryContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class OrderSummaryBindingImpl extends OrderSummaryBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a router change, bit 2 an item change and bit 4 a full rebind.
     */
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_osp, 2);
        sViewsWithIds.put(R.id.cv_osp_cta, 3);
    }

    public OrderSummaryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable OrderSummaryContent orderSummaryContent) {
        this.item = orderSummaryContent;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(91);

        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable Router router) {
        this.listener = router;
        synchronized (this) {
            // The router is used only at click time, so this bit alone leads to no view update.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);

        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int i2, View view) {
        Router router = this.listener;
        OrderSummaryContent item = this.item;
        // A click before both setters have run, or with no CTA, does nothing; the position
        // argument is ignored because there is only one clickable view.
        if (router != null && item != null) {
            Clickable cta = item.getCta();
            if (cta != null) {

                router.route(cta.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long j2;
        String str = null;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderSummaryContent item = this.item;

        // Mask 6 is an item change or a full rebind. Example: flags 2 give j3 = 2, so the text
        // updates, and 2&4 = 0, so the listener is not attached again; a null item or CTA sets the
        // text to null.
        long j3 = j2 & 6L;
        if (j3 != 0) {
            Clickable cta = item != null ? item.getCta() : null;
            if (cta != null) {
                str = cta.getText();
            }
        }
        if ((j2 & 4L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.button, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true for any pending bit, including only the router bit, even though that
            // pass changes nothing.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops bits 1 and 2, but 4 passes both masks, so no pending update is
            // lost.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private OrderSummaryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 0, (MaterialButton) objArr[1], (MaterialCardView) objArr[3], (RecyclerView) objArr[2]);
        // -1 keeps every bit dirty until the invalidateAll call at the end narrows it to 4.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);

        this.clickListener = new ClickCallbackListener(this, 1);

        // This runs last because the rebind it requests reads button and clickListener, which are
        // assigned above.
        invalidateAll();
    }
}
