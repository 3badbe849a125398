/*
 * Abstract base for a row of the order_summary_pricedetail_item layout. It holds the row's views
 * and the stored TableFeedStyle, while subclasses implement setFeedStyle and the binding work.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.TableFeedStyle;

public abstract class OrderSummaryPricedetailItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final TextView priceLabel;

    public final TextView valueLabel;

    public final TextView totalLabel;

    public final TextView discountLabel;

    public final View separatorTop;

    public final View separatorBottom;

    protected TableFeedStyle mFeedStyle;

    /**
     * Views are stored as given, so callers must pass them in this exact parameter order; the
     * local field count goes to ViewDataBinding unchanged.
     */
    protected OrderSummaryPricedetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  ConstraintLayout root, TextView priceLabel, TextView valueLabel, TextView totalLabel, TextView discountLabel, View separatorTop, View separatorBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.priceLabel = priceLabel;
        this.valueLabel = valueLabel;
        this.totalLabel = totalLabel;
        this.discountLabel = discountLabel;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }

    public abstract void setFeedStyle(TableFeedStyle feedStyle);

    /**
     * Returns the style last stored in mFeedStyle, or null until one is stored.
     */
    public TableFeedStyle getFeedStyle() {
        return mFeedStyle;
    }

    /**
     * Delegates to the two-argument form with a null component.
     */
    public static OrderSummaryPricedetailItemBinding bind(View inflater) {
        DataBindingUtil.getDefaultComponent();
        return bind(inflater, null);
    }

    public static OrderSummaryPricedetailItemBinding bind(View view, Object component) {
        // Finds or creates the binding registered for this layout id; the cast throws
        // ClassCastException if that binding is of another type.
        return (OrderSummaryPricedetailItemBinding) bind(component, view, R.layout.order_summary_pricedetail_item);
    }
}
