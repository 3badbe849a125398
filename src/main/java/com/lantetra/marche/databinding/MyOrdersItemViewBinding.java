/*
 * Holds the views of one order row in the orders list: an action button, a container and text
 * views for date, order id, total, status and info. It also keeps a MyOrdersItem and a Router as
 * variables. bind resolves the concrete subclass for the layout id, and the abstract setters fill
 * the protected fields that the getters return.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.myorders.MyOrdersItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class MyOrdersItemViewBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView orderIdText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView infoText;
    // variables
    @Nullable
    protected MyOrdersItem item;
    @Nullable
    protected Router router;

    protected MyOrdersItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, ConstraintLayout container, TextView dateText, TextView orderIdText, TextView totalText, TextView statusText, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.dateText = dateText;
        this.orderIdText = orderIdText;
        this.totalText = totalText;
        this.statusText = statusText;
        this.infoText = infoText;
    }

    @NonNull
    public static MyOrdersItemViewBinding bind(@NonNull View view) {
        // The default component's result is dropped, and the binding is created with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static MyOrdersItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the binding mapped to R.layout.my_orders_item_view
        // must extend it.
        return (MyOrdersItemViewBinding) ViewDataBinding.bind(component, view, R.layout.my_orders_item_view);
    }

    /**
     * The Router variable is exposed under the name StateUpdater, and the setter and getter pair
     * share the router field.
     */
    public abstract void setStateUpdater(@Nullable Router Router);

    public Router getStateUpdater() {
        return router;
    }

    public abstract void setItem(@Nullable MyOrdersItem MyOrdersItem);

    public MyOrdersItem getItem() {
        return item;
    }
}
