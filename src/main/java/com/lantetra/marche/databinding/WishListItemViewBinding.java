/*
 * Binds the wish_list_page_item_view layout, exposing a MaterialButton, a container, an icon, a
 * close button and title, subtitle and description text views. A WishListItem and a Router feed
 * the layout's binding expressions. The concrete subclass implements setItem and setListener and
 * stores their values in the protected fields the getters read. Callers go through bind, which
 * resolves the layout by its id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.wishlist.WishListItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so instances come only from bind, which returns a concrete subclass.
 */
public abstract class WishListItemViewBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ImageButton closeButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    protected Router listener;
    protected WishListItem item;

    protected WishListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button
            , ConstraintLayout container
            , ImageView icon
            , ImageButton closeButton
            , TextView titleView
            , TextView subtitleView
            , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.icon = icon;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    public static WishListItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component through to the library and casts the result. A view from any other
     * layout cannot be returned as this type.
     */
    public static WishListItemViewBinding bind(View view, Object component) {
        return (WishListItemViewBinding) bind(component, view, R.layout.wish_list_page_item_view);
    }

    public abstract void setListener(Router listener);

    public Router getListener() {
        return listener;
    }

    public abstract void setItem(WishListItem item);

    public WishListItem getItem() {
        return item;
    }

}
