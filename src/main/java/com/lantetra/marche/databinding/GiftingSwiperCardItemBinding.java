/*
 * Binds the gifting swiper card layout, exposing its container, image, title and subtitle views
 * and holding a Router and a BannerWithTitle as layout variables. A view is wrapped through the
 * static bind methods. The abstract setBanner and setRouter are left to a subclass, and the
 * getters read back the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

abstract public class GiftingSwiperCardItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    // variables
    protected com.lantetra.marche.core.router.Router mRouter;
    /**
     * Null until assigned; getBanner returns this same reference without copying it.
     */
    protected com.lantetra.marche.core.network.models.home.BannerWithTitle mBanner;

    protected GiftingSwiperCardItemBinding(Object bindingComponent, View root,int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView image
        , android.widget.TextView title
        , android.widget.TextView subtitle
    ) {
        // Must run before the final fields are set, because Java requires the super call first.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
    public abstract void setRouter(@Nullable com.lantetra.marche.core.router.Router Router);

    public com.lantetra.marche.core.router.Router getRouter() {
        return mRouter;
    }
    public abstract void setBanner(@Nullable com.lantetra.marche.core.network.models.home.BannerWithTitle BannerWithTitle);

    public com.lantetra.marche.core.network.models.home.BannerWithTitle getBanner() {
        return mBanner;
    }
    @NonNull
    public static GiftingSwiperCardItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static GiftingSwiperCardItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for gifting_swiper_card_item and casts it to this type, so the view
        // should come from that layout; a null bindingComponent is passed straight through.
        return (GiftingSwiperCardItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.gifting_swiper_card_item);
    }
}
