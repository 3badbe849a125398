/*
 * Binds a square product banner, made of a container and one image, to a ContentItem and a Router
 * held by a concrete subclass. Callers bind the root view, then set the item and router.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class SquareProductBannerBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView bannerImage;
    /**
     * The item and router are null until set and change only through the abstract setters.
     */
    protected ContentItem item;
    protected Router router;

    protected SquareProductBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout container,
                                         ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bannerImage = bannerImage;
    }

    /**
     * The subclass implements this setter, storing the item and refreshing the banner image.
     */
    public abstract void setItem(@Nullable ContentItem item);

    public ContentItem getItem() {
        return item;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    public static SquareProductBannerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static SquareProductBannerBinding bind(@NonNull View rootView, @Nullable Object _bindingComponent) {
        // Fetches the binding registered for the square_product_banner layout and casts it to this
        // type.
        return (SquareProductBannerBinding) (ViewDataBinding.bind(_bindingComponent, rootView, R.layout.square_product_banner));
    }
}
