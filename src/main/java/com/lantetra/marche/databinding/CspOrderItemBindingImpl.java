/*
 * Binds a LabeledValue, whose title and value are each a Text with a string and a color, onto a
 * ConstraintLayout with two text views. setLabeledValue marks bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings copies both texts and colors
 * into the views. A null LabeledValue, or a null title or value, clears the matching text and sets
 * its text color to 0.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.common.LabeledValue;

public class CspOrderItemBindingImpl extends CspOrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2. Any
     * nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;
    public CspOrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the container, the title view and the value view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLabeledValue(LabeledValue labeledValue) {
        this.mLabeledValue = labeledValue;
        synchronized(this) {
            // Here 0x1 is the only variable bit and 0x2 is the full-rebind bit, so the mask in executeBindings()
            // is 0x3, not 0x6.
            mDirtyFlags |= 0x1L;
        }
        // Raises property id 71 for the labeled value; requestRebind schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter call made during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labeledValueValueText = null;
        int labeledValueValueColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text labeledValueValue = null;
        com.lantetra.marche.core.network.models.common.LabeledValue labeledValue = this.mLabeledValue;
        int labeledValueTitleColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text labeledValueTitle = null;
        java.lang.String labeledValueTitleText = null;

        // Reads and writes both happen only when a bit is set; otherwise the views keep their last
        // values.
        if ((dirtyFlags & 0x3L) != 0) {


                if (labeledValue != null) {
                    // read labeledValue.value
                    labeledValueValue = labeledValue.getValue();
                    // read labeledValue.title
                    labeledValueTitle = labeledValue.getTitle();
                }


                // Title and value are null-checked separately, so a missing value clears only
                // valueView and leaves titleView filled.
                if (labeledValueValue != null) {
                    // read labeledValue.value.text
                    labeledValueValueText = labeledValueValue.getText();
                    // read labeledValue.value.colorValue
                    labeledValueValueColorValue = labeledValueValue.getColorValue();
                }
                if (labeledValueTitle != null) {
                    // read labeledValue.title.text
                    labeledValueTitleText = labeledValueTitle.getText();
                    // read labeledValue.title.colorValue
                    labeledValueTitleColorValue = labeledValueTitle.getColorValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // title feeds titleView and value feeds valueView, each with the color from its own
            // Text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, labeledValueTitleText);
            this.titleView.setTextColor(labeledValueTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, labeledValueValueText);
            this.valueView.setTextColor(labeledValueValueColorValue);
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
                // Overwrites pending bits with 0x2. Since a dropped 0x1 is still within the 0x3
                // mask, nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 2 from mapBindings, cast in the superclass constructor's parameter order.
     */
    private CspOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the placeholder tags mapBindings used to find these views.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
