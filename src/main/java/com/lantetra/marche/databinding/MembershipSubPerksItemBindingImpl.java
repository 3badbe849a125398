/*
 * Binds one perk row from a LabeledValue: the label Text sets the title view's text and colour,
 * and the value Text sets the value view's. setItem and invalidateAll mark the row stale with bits
 * in a mask. executeBindings takes and clears that mask under a lock before rewriting both views.
 * The router is only stored.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.LabeledValue;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;

public class MembershipSubPerksItemBindingImpl extends MembershipSubPerksItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 2 marks a new item and bit 4 a full rebind. Both are covered by the mask 6 that
     * executeBindings tests.
     */
    private long dirtyFlags;

    public MembershipSubPerksItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MembershipSubPerksItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // This is set after super() returns; invalidateAll() at the end of this constructor then
        // replaces it with 4.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.valueView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(LabeledValue labeledValue) {
        this.item = labeledValue;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        // The router is stored with no dirty bit, no property notification and no rebind, and
        // executeBindings never reads it.
        this.router = router;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String titleText;
        String valueText;
        int valueColor;
        int titleColor;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabeledValue labeledValue = this.item;
        // Each missing piece falls back on its own: a null item clears both views with colour 0, a
        // null label clears only the title, and a null value clears only the value.
        if ((flags & 6) != 0) {
            if (labeledValue != null) {
                Text value = labeledValue.getValue();
                Text label = labeledValue.getLabel();
                // The value colour comes from getColor() and the label colour from
                // getColorValue(). A null value gives 0, which is transparent.
                valueColor = value != null ? value.getColor() : 0;
                if (label != null) {
                    titleText = label.getText();
                    titleColor = label.getColorValue();
                } else {
                    titleColor = 0;
                    titleText = null;
                }
                String text = value != null ? value.getText() : null;
                valueText = text;
            } else {
                titleText = null;
                valueColor = 0;
                titleColor = 0;
                valueText = null;
            }
        } else {
            // These defaults only satisfy definite assignment; with neither bit set, the write
            // step below is skipped as well.
            titleText = null;
            valueText = null;
            valueColor = 0;
            titleColor = 0;
        }
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueText);
            this.valueView.setTextColor(valueColor);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced with 4. Mask 6 still covers 4, so a full rebind rewrites
            // both views.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
