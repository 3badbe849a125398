/*
 * Binds one order entry, held in item, to a card of seven views. Six text views get the order's
 * date, the amount label and value, the order id label and value, and the clickable's text, and
 * the action button gets a click listener. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Bit 0x1 marks the item, 0x2 the router and 0x4 a full
 * rebind, and the router is read only when the button is clicked, never during binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.myorders.MyOrdersItem;
import com.lantetra.marche.core.network.models.myorders.TextValue;
import com.lantetra.marche.core.router.Router;

public class MyOrdersItemViewBindingImpl extends MyOrdersItemViewBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constraint layout has an id but no binding expression, so mapBindings finds it by id
        // and puts it at index 7 of the eight-slot array it fills.
        sViewsWithIds.put(R.id.cl_my_orders_item, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final com.google.android.material.card.MaterialCardView cardView;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public MyOrdersItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyOrdersItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindingObjects[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[7]
            , (android.widget.TextView) bindingObjects[1]
            , (android.widget.TextView) bindingObjects[5]
            , (android.widget.TextView) bindingObjects[6]
            , (android.widget.TextView) bindingObjects[3]
            , (android.widget.TextView) bindingObjects[2]
            );
        // Clears the tags that data binding uses to locate views in the layout, since the views
        // are already mapped into fields at this point.
        this.actionButton.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindingObjects[0];
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.totalText.setTag(null);
        this.orderIdText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits rather than ORing them. 0x4 alone is enough, because
                // both the 0x4 check and the 0x5 check in executeBindings fire on it.
                mDirtyFlags = 0x4L;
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
    public void setItem(com.lantetra.marche.core.network.models.myorders.MyOrdersItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setStateUpdater(com.lantetra.marche.core.router.Router Router) {
        this.router = Router;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new router alone updates no
            // view. It takes effect on the next click, because onItemClicked reads the field then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int index, View callbackArg) {
        // Copies the fields to locals so that a setter cannot swap them between the null check and
        // the use. Nothing happens if either one is null or if the item has no clickable.
        MyOrdersItem item = this.item;
        Router router = this.router;
        if (router != null && item != null) {
            Clickable clickable = item.getClickable();
            if (clickable != null) {
                router.route(clickable.getRoute());
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the pending bits together under the lock. A setter that runs during
            // the view updates below then sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyOrdersItem item = this.item;
        String buttonText = null;
        String date = null;
        String totalAmountLabel = null;
        String totalAmountValue = null;
        String orderIdValue = null;
        String orderIdLabel = null;
        // Mask 0x5 covers a new item (0x1) and a full rebind (0x4). Each getter chain stops at the
        // first null and leaves the string null, so an item with no total amount clears both total
        // texts instead of keeping the old values.
        if ((dirtyFlags & 0x5L) != 0L) {
            Clickable clickable = null;
            TextValue totalAmount = null;
            TextValue orderId = null;
            if (item != null) {
                clickable = item.getClickable();
                date = item.getDate();
                totalAmount = item.getTotalAmount();
                orderId = item.getOrderId();
            }
            if (clickable != null) {
                buttonText = clickable.getText();
            }
            if (totalAmount != null) {
                totalAmountLabel = totalAmount.getLabel();
                totalAmountValue = totalAmount.getValue();
            }
            if (orderId != null) {
                orderIdLabel = orderId.getLabel();
                orderIdValue = orderId.getValue();
            }
        }
        // Only a full rebind reattaches the listener and the underline. For example, setItem sets
        // 0x1, and 0x1 & 0x4 is 0, so this block is skipped while the texts below still refresh.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(mCallback1);
            ViewBindings.setButtonUnderline(this.actionButton, true);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.statusText, totalAmountLabel);
            TextViewBindingAdapter.setText(this.totalText, totalAmountValue);
            TextViewBindingAdapter.setText(this.orderIdText, orderIdValue);
            TextViewBindingAdapter.setText(this.infoText, orderIdLabel);
        }
    }
}
