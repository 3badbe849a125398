/*
 * Gives typed access to the views of the list_item_view layout: containers, an action button,
 * product, icon and overlay images, and text views for title, price, MRP, subtitle, call to
 * action, variant and member price. It also holds the ContentItem to show and the Router that
 * handles its actions. The concrete subclass implements setItem and setListener and keeps the
 * values in the protected fields the getters return.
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
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class ListItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout itemContainer;
    public final ImageButton actionButton;
    public final ImageView productImage;
    public final ImageView icon;
    public final ImageView overlay;
    public final TextView titleView;
    public final ConstraintLayout imageLayout;
    public final TextView priceView;
    public final TextView mrpView;
    public final TextView subtitleView;
    public final TextView ctaView;
    public final TextView variantView;
    public final TextView memberPriceView;
    protected Router listener;
    protected ContentItem item;

    /**
     * Several parameters are stored under other names: container becomes itemContainer, image
     * becomes productImage and contentLayout becomes imageLayout. The parameter order, not the
     * names, decides which view lands in which field.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
            , ConstraintLayout container
            , ImageButton actionButton
            , ImageView image
            , ImageView icon
            , ImageView overlay
            , TextView titleView
            , ConstraintLayout contentLayout
            , TextView priceView
            , TextView mrpView
            , TextView subtitleView
            , TextView ctaView
            , TextView variantView
            , TextView memberPriceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.itemContainer = container;
        this.actionButton = actionButton;
        this.productImage = image;
        this.icon = icon;
        this.overlay = overlay;
        this.titleView = titleView;
        this.imageLayout = contentLayout;
        this.priceView = priceView;
        this.mrpView = mrpView;
        this.subtitleView = subtitleView;
        this.ctaView = ctaView;
        this.variantView = variantView;
        this.memberPriceView = memberPriceView;
    }

    /**
     * Passes the library's default binding component on to the two-argument overload.
     */
    public static ListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library result for list_item_view, so a view from another layout cannot yield this
     * type.
     */
    public static ListItemBinding bind(View view, Object component) {
        return (ListItemBinding) bind(component, view, R.layout.list_item_view);
    }

    public abstract void setListener(Router listener);

    public Router getListener() {
        return listener;
    }

    public abstract void setItem(ContentItem item);

    public ContentItem getItem() {
        return item;
    }

}
