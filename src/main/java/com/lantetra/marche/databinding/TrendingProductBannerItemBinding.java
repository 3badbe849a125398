/*
 * Typed binding for the trending_product_banner_item layout, exposing a root ConstraintLayout, an
 * ImageView and a plain View, with a HomePageItem and a Router as variables. Binding an inflated
 * view comes first; the item and router are then set through abstract setters supplied by the
 * concrete subclass and read back from the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;

public abstract class TrendingProductBannerItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final View contentView;
    public final ConstraintLayout rootLayout;

    protected HomePageItem mItem;
    protected Router mRouter;

    /**
     * contentView is typed only as View, so a caller that needs a specific widget must cast it.
     */
    protected TrendingProductBannerItemBinding(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, View contentView) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.contentView = contentView;
    }

    public static TrendingProductBannerItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The layout id selects which generated binding the library builds for the view.
     */
    public static TrendingProductBannerItemBinding bind(View view, Object bindingComponent) {
        return (TrendingProductBannerItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.trending_product_banner_item);
    }

    public abstract void setItem(HomePageItem homePageItem);

    public HomePageItem getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
}
