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

/**
 * Base for hp_one_col_banner_item. It exposes the layout's views as fields and declares item and
 * router as bindable variables. A subclass does the actual binding.
 */
public abstract class HpOneColBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton addToCart;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;
    @NonNull
    public final View topSpacer;
    @NonNull
    public final View middleSpacer;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final PlayerView player;
    @NonNull
    public final WebView webView;
    // variables
    @Nullable
    protected HomePageItem item;
    @Nullable
    protected Router router;

    /**
     * Each view is stored exactly as passed. The caller must hand over views in this parameter
     * order.
     */
    protected HpOneColBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addToCart, ConstraintLayout root, ConstraintLayout content, ImageView image, TextView title, View divider, View topSpacer, View middleSpacer, View bottomSpacer, PlayerView player, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCart = addToCart;
        this.root = root;
        this.content = content;
        this.image = image;
        this.title = title;
        this.divider = divider;
        this.topSpacer = topSpacer;
        this.middleSpacer = middleSpacer;
        this.bottomSpacer = bottomSpacer;
        this.player = player;
        this.webView = webView;
    }

    @NonNull
    public static HpOneColBannerItemBinding bind(@NonNull View view) {
        // The default component is fetched but not passed on. Binding goes ahead with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static HpOneColBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from hp_one_col_banner_item.
        return (HpOneColBannerItemBinding) ViewDataBinding.bind(component, view, R.layout.hp_one_col_banner_item);
    }

    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return router;
    }

    public abstract void setItem(@Nullable HomePageItem HomePageItem);

    public HomePageItem getItem() {
        return item;
    }
}
