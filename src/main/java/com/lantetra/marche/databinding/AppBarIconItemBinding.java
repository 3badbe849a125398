/*
 * Binds the root view of the app bar icon layout to a typed object that exposes its container,
 * icon button and count text. It also carries an AppBarDataItem and a Router for the layout's
 * binding expressions. Callers get an instance through bind, then supply data with setItem and
 * setListener, which a concrete subclass implements.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.AppBarDataItem;
import com.lantetra.marche.core.router.Router;

public abstract class AppBarIconItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageButton iconButton;
    public final TextView countView;
    protected Router listener;
    protected AppBarDataItem item;

    protected AppBarIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , ImageButton iconButton
            , TextView countView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconButton = iconButton;
        this.countView = countView;
    }

    public static AppBarIconItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to the library's bind with the app_bar_icon_item layout id. The cast holds only
     * when the view is the root of that layout.
     */
    public static AppBarIconItemBinding bind(View view, Object component) {
        return (AppBarIconItemBinding) bind(component, view, R.layout.app_bar_icon_item);
    }

    public abstract void setItem(AppBarDataItem item);

    public AppBarDataItem getItem() {
        return item;
    }

    public abstract void setListener(Router listener);

}
