/*
 * Holds typed references to the views of the banner-with-content layout (container, title, image,
 * description) and two binding variables, a BannerWithTitle and a Router, that a concrete subclass
 * applies to those views. A caller gets an instance through bind, then calls the setters; the
 * getters only hand back what a setter stored.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.router.Router;

public abstract class CgpListingBannerWithContentItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView descriptionView;
    /**
     * These fields back the getters; they stay null until a subclass setter assigns them.
     */
    protected BannerWithTitle bannerWithTitle;
    protected Router router;

    protected CgpListingBannerWithContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout container,
                                           TextView titleView,
                                           ImageView bannerImage,
                                           TextView descriptionView) {
        // The base class needs the binding component, the root view and the number of local
        // observable fields it tracks; the view references are final, so each is assigned exactly
        // once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.bannerImage = bannerImage;
        this.descriptionView = descriptionView;
    }

    /**
     * This is abstract because the subclass both stores the value and refreshes the bound views;
     * null is accepted and clears the variable.
     */
    public abstract void setBannerWithTitle(@Nullable BannerWithTitle bannerWithTitle);

    public BannerWithTitle getBannerWithTitle() {
        return bannerWithTitle;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    public static CgpListingBannerWithContentItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static CgpListingBannerWithContentItemBinding bind(@NonNull View rootView, @Nullable Object _bindingComponent) {
        // Looks up the binding by this layout's id; the cast relies on that layout's binding being
        // a subclass of this type.
        return (CgpListingBannerWithContentItemBinding) (ViewDataBinding.bind(_bindingComponent, rootView, R.layout.cgp_listing_banner_with_content_item));
    }
}
