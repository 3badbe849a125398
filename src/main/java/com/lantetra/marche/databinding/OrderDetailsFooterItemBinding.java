/*
 * Holds the views of the order details footer item layout: two buttons, three ConstraintLayouts, a
 * nested ItemBindingBase for the summary, and six TextViews for footer, title, subtitle, price,
 * discount and total. It also keeps an OrderDetailsFooter and a Router, which are set through
 * abstract setters and read back through plain getters. Instances come from the static bind
 * methods on an already inflated view of that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.orderdetails.model.OrderDetailsFooter;
import com.google.android.material.button.MaterialButton;

public abstract class OrderDetailsFooterItemBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout container;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    /**
     * A binding of its own rather than a view, so the summary section's views are reached through
     * it.
     */
    public final ItemBindingBase summaryBinding;
    public final TextView footerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView discountView;
    public final TextView totalView;
    //orderDetails
    protected OrderDetailsFooter mOrderDetails;
    //router
    protected Router mRouter;

    /**
     * Arguments must follow the field pairing below. With six TextViews and three
     * ConstraintLayouts in a row, a swapped argument still compiles and would bind the wrong view.
     */
    protected OrderDetailsFooterItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton,
        ConstraintLayout container, ConstraintLayout firstContainer,
        ConstraintLayout secondContainer,
        ItemBindingBase summaryBinding, TextView footerView, TextView titleView,
        TextView subtitleView, TextView priceView, TextView discountView, TextView totalView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.summaryBinding = summaryBinding;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.totalView = totalView;
    }

    /**
     * Returns the binding for the order_details_footer_item layout id, cast to this type.
     */
    public static OrderDetailsFooterItemBinding bind(View view,
        Object component) {
        return (OrderDetailsFooterItemBinding)ViewDataBinding.bind(component, view, R.layout.order_details_footer_item);
    }

    public static OrderDetailsFooterItemBinding bind(View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setOrderDetails(OrderDetailsFooter orderDetailsFooter);

    /**
     * Returns the field as last set; nothing here writes it, so it is null until a subclass does.
     */
    public OrderDetailsFooter getOrderDetails() {
        return mOrderDetails;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

}
