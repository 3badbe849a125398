/*
 * Fills an order summary card from one item that holds a date and two label-value pairs. It uses
 * the dirty-bit snapshot that executeBindings takes and clears under the lock. The constructor
 * maps eight view slots, clears their tags and schedules a full refresh; no click handling is set
 * up here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.support.OLPBottomSheetItem;
import com.lantetra.marche.core.network.models.support.TextValue;
import com.google.android.material.card.MaterialCardView;

/**
 * Shows an order summary: date, then label and value pairs for the total amount and the order id.
 * Bit 0x4 is the full refresh. executeBindings() redraws when bit 0x1 or 0x4 is set.
 */
public class OlpBottomSheetItemBindingImpl extends OlpBottomSheetItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 and 7 are views that have an id but no binding expression, so mapBindings finds them
     * by id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final MaterialCardView mCardView;
    /**
     * The constructor's invalidateAll() replaces this all-ones start value with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_my_orders_item, 6);
        sViewsWithIds.put(R.id.b_moi_detail, 7);
    }

    public OlpBottomSheetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together, so a change made while binding runs is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OLPBottomSheetItem item = this.item;
        String itemDate = null;
        String itemTotalAmountText = null;
        String itemTotalAmountValue = null;
        String itemIdValue = null;
        String itemIdText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            TextValue itemTotalAmount = null;
            TextValue itemId = null;
            // A null item, total amount or id leaves the matching strings null, which clears those
            // text views rather than keeping their old text.
            if (item != null) {
                itemDate = item.getDate();
                itemTotalAmount = item.getTotalAmount();
                itemId = item.getId();
            }
            if (itemTotalAmount != null) {
                itemTotalAmountText = itemTotalAmount.getText();
                itemTotalAmountValue = itemTotalAmount.getValue();
            }
            if (itemId != null) {
                itemIdText = itemId.getText();
                itemIdValue = itemId.getValue();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mind the pairing: the amount's label goes to subtitleText and its value to
            // actionText, while the id's value goes to detailText and its label to hintText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTotalAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, itemTotalAmountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemIdValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, itemIdText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x4 alone is enough for executeBindings to redraw
                // all five texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private OlpBottomSheetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root card comes from slot 0, which is not among the views handed to the base
        // constructor, so it is read and untagged here.
        this.mCardView = (MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.detailText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }
}
