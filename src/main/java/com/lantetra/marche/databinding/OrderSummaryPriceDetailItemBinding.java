/*
 * Binds one price-detail row of an order summary to a TableFeedStyle, holding final references to
 * its root, four text views and top and bottom dividers. bind hands the view to the data-binding
 * library for layout order_summary_pricedetail_item2 and casts the result. setFeedStyle is
 * abstract, and getFeedStyle returns the protected field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.TableFeedStyle;

public abstract class OrderSummaryPriceDetailItemBinding extends ViewDataBinding {

    /**
     * Returned by getFeedStyle. It is null until assigned, as nothing in this class writes it.
     */
    protected TableFeedStyle mFeedStyle;

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView discountText;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * Four TextViews and two Views arrive positionally, so their order must match the field list.
     * Swapping two of the same type still compiles but binds the wrong view.
     */
    protected OrderSummaryPriceDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , TextView titleText
        , TextView subtitleText
        , TextView priceText
        , TextView discountText
        , View topDivider
        , View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /** Binds to an already inflated view hierarchy. */
    public static OrderSummaryPriceDetailItemBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /** Binds to an already inflated view hierarchy with the given binding component. */
    public static OrderSummaryPriceDetailItemBinding bind(View view, Object _bindingComponent) {
        return (OrderSummaryPriceDetailItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.order_summary_pricedetail_item2);
    }

    public abstract void setFeedStyle(TableFeedStyle FeedStyle);

    public TableFeedStyle getFeedStyle() {
        return mFeedStyle;
    }
}
