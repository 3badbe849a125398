/*
 * Binds an order-details header item to a title, a coloured subtitle and an included app-bar
 * binding. setItem stores the header, marks bit 2 and requests a rebind. executeBindings writes
 * the three views when the item changed or a full rebind is pending. The pending and invalidate
 * calls also consult or reset the included binding.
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
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.orderdetails.model.OrderDetailsHeader;

public class OrderDetailsHeaderItemBindingImpl extends OrderDetailsHeaderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    static {
        // There are four slots: slot 3 is the included app_bar layout, bound as AppBarBinding, and
        // slots 0 to 2 are the container and two text views. No view needs an id-only lookup, so
        // sViewsWithIds is null.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"app_bar"}, new int[]{3}, new int[]{R.layout.app_bar});
    }

    public OrderDetailsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private OrderDetailsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppBarBinding) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // All bits stay set until invalidateAll() below replaces them with 4; bit 2 marks the item
        // and bit 4 a full rebind.
        this.dirtyFlags = -1;
        // Registers summaryView as a child binding so that it follows this binding's lifecycle.
        setContainedBinding(this.summaryView);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(OrderDetailsHeader orderDetailsHeader) {
        this.item = orderDetailsHeader;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 52 is announced to listeners for the item change.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDetailsHeader orderDetailsHeader = this.item;
        // Mask 6 covers a new item or a full rebind. Example: a header whose subtitle Text is null
        // gives subtitleView null text and colour 0, while titleView still gets the title.
        long changed = flags & 6;
        int color = 0;
        String subtitle = null;
        String title;
        if (changed != 0) {
            Text text;
            if (orderDetailsHeader != null) {
                title = orderDetailsHeader.getTitle();
                text = orderDetailsHeader.getSubtitle();
            } else {
                title = null;
                text = null;
            }
            if (text != null) {
                subtitle = text.getText();
                color = text.getColorValue();
            }
        } else {
            title = null;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setTextColor(color);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // This runs on every pass, even with no local bits set, so changes queued inside summaryView
        // still get applied.
        ViewDataBinding.executeBindingsOn(this.summaryView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (this.summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops any pending bits; bit 4 alone makes every
            // write under mask 6 run.
            this.dirtyFlags = 4;
        }
        this.summaryView.invalidateAll();
        requestRebind();
    }
}
