/*
 * Holds the views of the one-column home banner layout: image, title, add-to-cart button, video
 * player, web view and spacers, all fixed at construction. It also keeps a HomePageItem and a
 * Router as binding variables. Callers get an instance through bind, which resolves the concrete
 * subclass registered for the layout id. They then assign variables through the abstract setters
 * that the subclass implements. The getters only read back the protected fields, which stay null
 * until a setter stores something.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class HpOneColBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton addToCart;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;
    @NonNull
    public final View scrim;
    @NonNull
    public final View middleSpacer;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final PlayerView vvSbContent;
    @NonNull
    public final WebView ytView;
    // variables
    @Nullable
    protected HomePageItem item;
    @Nullable
    protected Router router;

    /**
     * _localFieldCount tells ViewDataBinding how many observable locals to track. The views arrive
     * in the same order as the final fields they fill, and none is null-checked here.
     */
    protected HpOneColBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addToCart, ConstraintLayout container, ConstraintLayout constraintLayout, ImageView image, TextView title, View divider, View scrim, View middleSpacer, View bottomSpacer, PlayerView vvSbContent, WebView ytView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCart = addToCart;
        this.container = container;
        this.constraintLayout = constraintLayout;
        this.image = image;
        this.title = title;
        this.divider = divider;
        this.scrim = scrim;
        this.middleSpacer = middleSpacer;
        this.bottomSpacer = bottomSpacer;
        this.vvSbContent = vvSbContent;
        this.ytView = ytView;
    }

    @NonNull
    public static HpOneColBannerItemBinding bind(@NonNull View view) {
        // The default component is fetched but its result is dropped, and null is what gets passed
        // on as the component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static HpOneColBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding mapped to R.layout.hp_one_col_banner_item. The
        // cast needs that mapping to yield a subclass of this type, or a ClassCastException is
        // thrown.
        return (HpOneColBannerItemBinding) ViewDataBinding.bind(component, view, R.layout.hp_one_col_banner_item);
    }

    /**
     * Implemented by the concrete subclass. getRouter returns only what that implementation stores
     * in the router field.
     */
    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return router;
    }

    public abstract void setItem(@Nullable HomePageItem HomePageItem);

    public HomePageItem getItem() {
        return item;
    }
}
