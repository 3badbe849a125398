/*
 * Binds the order_summary_view layout, exposing a MaterialButton, a MaterialCardView and a
 * RecyclerView. It carries an OrderSummaryContent item and a Router listener for the layout's
 * expressions. Callers bind the root view first, then supply both through the abstract setters,
 * and can read them back through the getters.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.ordersummary.OrderSummaryContent;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final MaterialCardView card;
    public final RecyclerView recyclerView;
    protected Router listener;
    protected OrderSummaryContent item;

    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button
            , MaterialCardView card
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.card = card;
        this.recyclerView = recyclerView;
    }

    /**
     * Supplies the library's default component so the two-argument overload handles every call.
     */
    public static OrderSummaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only for the root of order_summary_view.
     */
    public static OrderSummaryBinding bind(View view, Object component) {
        return (OrderSummaryBinding) bind(component, view, R.layout.order_summary_view);
    }

    public abstract void setListener(Router listener);

    public Router getListener() {
        return listener;
    }

    public abstract void setItem(OrderSummaryContent item);

    public OrderSummaryContent getItem() {
        return item;
    }

}
