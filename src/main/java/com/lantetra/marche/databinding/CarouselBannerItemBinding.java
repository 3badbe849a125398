/*
 * Exposes the four child views of the one-column carousel banner layout as typed final fields, and
 * holds a Router and a LayoutContentItem as the layout's variables. The static bind methods wrap
 * an already inflated view through ViewDataBinding. The two setters are abstract, so a concrete
 * subclass supplies them, and the getters only read back the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;

abstract public class CarouselBannerItemBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    // variables
    protected com.lantetra.marche.core.router.Router mRouter;
    /**
     * Read back as is by getItem and null until assigned, since Java gives object fields a null
     * default.
     */
    protected LayoutContentItem mItem;

    protected CarouselBannerItemBinding(Object bindingComponent, View root,int localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.widget.ImageView image
        , android.widget.TextView title
        , android.widget.TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
    public abstract void setRouter(@Nullable com.lantetra.marche.core.router.Router Router);

    public com.lantetra.marche.core.router.Router getRouter() {
        return mRouter;
    }
    public abstract void setItem(@Nullable LayoutContentItem LayoutContentItem);

    public LayoutContentItem getItem() {
        return mItem;
    }
    @NonNull
    public static CarouselBannerItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static CarouselBannerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Asks ViewDataBinding for the binding registered under hp_one_col_carousel_banner_item
        // and casts it to this type, so the view is expected to come from that layout.
        return (CarouselBannerItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.hp_one_col_carousel_banner_item);
    }
}
