/*
 * Abstract data-binding class for the order_detail layout. It exposes a RecyclerView, a title
 * TextView and an optional divider, with a Router and a CSPOrder as bindable variables. A subclass
 * passes the views to the constructor and implements setRouter and setOrder, while the getters
 * return the protected fields as they stand. The one-argument bind forwards DataBindingUtil's
 * default component to the two-argument form, which binds against R.layout.order_detail.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.checkoutstatus.CSPOrder;
import com.lantetra.marche.core.router.Router;

public abstract class OrderDetailBinding extends ViewDataBinding{
  // views
    @Nullable
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
  // variables
    @Nullable
    protected Router router;
    @Nullable
    protected CSPOrder order;

    protected OrderDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull RecyclerView recyclerView, @NonNull TextView title, @Nullable View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
        this.divider = divider;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    public abstract void setOrder(@Nullable CSPOrder order);

    public CSPOrder getOrder() {
        return order;
    }

    @NonNull
    public static OrderDetailBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderDetailBinding) ViewDataBinding.bind(component, view, R.layout.order_detail);
    }
}
