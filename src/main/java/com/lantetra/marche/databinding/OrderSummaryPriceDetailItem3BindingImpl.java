/*
 * Fills one price-detail row from a TableFeedStyle. The label, value, subtotal and total views
 * each take the text and color of the matching Text in the style, and the label and value also
 * take the style's row visibility. setTableFeedStyle stores the style, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * instance lock, then rewrites all four views. The two dividers are matched by id and receive no
 * values.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.TableFeedStyle;
import com.lantetra.marche.core.network.models.common.Text;

public class OrderSummaryPriceDetailItem3BindingImpl extends OrderSummaryPriceDetailItem3Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The divider ids go to slots 5 and 6 of the bindings array; slot 6 is handed to the
        // superclass before slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider_top, 5);
        sViewsWithIds.put(R.id.v_divider_bottom, 6);
    }

    // 0x1: tableFeedStyle, 0x2: full rebind
    private long dirtyFlags = -1;

    public OrderSummaryPriceDetailItem3BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderSummaryPriceDetailItem3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, and the casts follow the superclass constructor's
        // parameter order, with slot 0 being the root layout.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (View) bindings[5]
        );
        this.container.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        this.subtotal.setTag(null);
        this.total.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTableFeedStyle(TableFeedStyle TableFeedStyle) {
        this.tableFeedStyle = TableFeedStyle;
        synchronized (this) {
            // Bit 0x1 lies within the 0x3 mask in executeBindings, so every view of the row is
            // recomputed on the next pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one locked step; the local of the same name
            // shadows the field, which is why the field is written through this.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TableFeedStyle tableFeedStyle1 = this.tableFeedStyle;
        int labelColor = 0;
        String labelText = null;
        int rowVisibility = 0;
        int totalColor = 0;
        String valueText = null;
        int valueColor = 0;
        String totalText = null;
        int subtotalColor = 0;
        String subtotalText = null;

        // Example: flags 0x1 after a setter call, or 0x2 after invalidateAll, both give a nonzero
        // result under the 0x3 mask; only a cleared 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {
            Text tableFeedStyleTotal = null;
            Text tableFeedStyleLabel = null;
            Text tableFeedStyleValue = null;
            Text tableFeedStyleSubtotal = null;
            // A null style keeps every default: null text, color 0 (transparent) and visibility 0
            // (View.VISIBLE).
            if (tableFeedStyle1 != null) {
                tableFeedStyleTotal = tableFeedStyle1.getTotal();
                tableFeedStyleLabel = tableFeedStyle1.getLabel();
                // One row visibility drives both label and value; the subtotal and total
                // visibility are never set here.
                rowVisibility = tableFeedStyle1.getRowVisibility();
                tableFeedStyleValue = tableFeedStyle1.getValue();
                tableFeedStyleSubtotal = tableFeedStyle1.getSubtotal();
            }
            if (tableFeedStyleTotal != null) {
                totalColor = tableFeedStyleTotal.getColorValue();
                totalText = tableFeedStyleTotal.getText();
            }
            if (tableFeedStyleLabel != null) {
                labelText = tableFeedStyleLabel.getText();
                labelColor = tableFeedStyleLabel.getColorValue();
            }
            if (tableFeedStyleValue != null) {
                valueText = tableFeedStyleValue.getText();
                valueColor = tableFeedStyleValue.getColorValue();
            }
            if (tableFeedStyleSubtotal != null) {
                subtotalText = tableFeedStyleSubtotal.getText();
                subtotalColor = tableFeedStyleSubtotal.getColorValue();
            }
        }
        // Defaults are written as well as values, so a recycled row never keeps text or color from
        // an earlier style.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
            this.label.setTextColor(labelColor);
            this.label.setVisibility(rowVisibility);
            TextViewBindingAdapter.setText(this.value, valueText);
            this.value.setTextColor(valueColor);
            this.value.setVisibility(rowVisibility);
            TextViewBindingAdapter.setText(this.subtotal, subtotalText);
            this.subtotal.setTextColor(subtotalColor);
            TextViewBindingAdapter.setText(this.total, totalText);
            this.total.setTextColor(totalColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 and drops any pending 0x1 bit, which needs no separate handling
            // because either bit leads to the same full rewrite.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
