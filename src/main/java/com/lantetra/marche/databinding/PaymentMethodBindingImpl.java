/*
 * Binds a LabeledValue's title and value onto two text views, each with its own color. The setter
 * stores the model and requests a rebind. executeBindings snapshots and clears the dirty bits
 * under the lock and reads the title and value texts. It then writes each view's text and color in
 * the same pass, so a view never pairs new text with a color left from an earlier model.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.common.LabeledValue;
import com.lantetra.marche.core.network.models.common.Text;

/**
 * Shows a LabeledValue as two colored texts. Bits: 0x1 labeled value, 0x2 full refresh. executeBindings() tests
 * both with mask 0x3.
 */
public class PaymentMethodBindingImpl extends PaymentMethodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 has every bit set; the constructor's invalidateAll later replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public PaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped by their tags into indices 0 to 2, with no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x1, so the next executeBindings() pass re-reads both texts and colors.
     */
    @Override
    public void setLabeledValue(LabeledValue LabeledValue) {
        this.labeledValue = LabeledValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind; the view update itself happens
        // later in executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabeledValue labeledValue = this.labeledValue;
        String labeledValueValueText = null;
        int labeledValueValueColorValue = 0;
        String labeledValueTitleText = null;
        int labeledValueTitleColorValue = 0;

        // Title and value are read independently. Example: a LabeledValue with a title but a null
        // value fills the label and leaves the value view with null text and color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            Text labeledValueTitle = null;
            Text labeledValueValue = null;
            if (labeledValue != null) {
                labeledValueTitle = labeledValue.getTitle();
                labeledValueValue = labeledValue.getValue();
            }
            if (labeledValueTitle != null) {
                labeledValueTitleText = labeledValueTitle.getText();
                labeledValueTitleColorValue = labeledValueTitle.getColorValue();
            }
            if (labeledValueValue != null) {
                labeledValueValueColorValue = labeledValueValue.getColorValue();
                labeledValueValueText = labeledValueValue.getText();
            }
        }
        // Uses the same mask as above, so the views are written only on the pass that computed
        // fresh values.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labeledValueTitleText);
            this.labelText.setTextColor(labeledValueTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, labeledValueValueText);
            this.valueText.setTextColor(labeledValueValueColorValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from a setter or from invalidateAll, means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x2 alone is enough, because mask 0x3 already treats that
                // bit as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the container, then index 2, then index 1, in that order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }
}
