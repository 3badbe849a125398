/*
 * Wraps an already-inflated one-column product-with-banner layout, exposing its containers,
 * guideline, banner and product images, title, subtitle and price texts, and footer row. It
 * carries two variables, a LayoutContent and a Router, each written through an abstract setter and
 * read back by a plain getter. bind(view) forwards with a null component to bind(view, component),
 * where ViewDataBinding picks the concrete subclass by layout id and this class casts it.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;

public abstract class OneColProductsWithBannerBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    public final Guideline guideline;
    public final ImageView bannerImage;
    public final ImageView productImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final LinearLayout footerLayout;
    protected LayoutContent mLayoutContent;
    protected Router mRouter;

    protected OneColProductsWithBannerBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount,
                                              ConstraintLayout container,
                                              ConstraintLayout contentLayout, Guideline guideline,
                                              ImageView bannerImage, ImageView productImage,
                                              TextView titleView, TextView subtitleView,
                                              TextView priceView, LinearLayout footerLayout) {
        // The super call comes first, as Java requires; the nine final view fields are then set
        // once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.bannerImage = bannerImage;
        this.productImage = productImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerLayout = footerLayout;
    }

    public abstract void setLayoutContent(LayoutContent layoutContent);

    /**
     * Both getters return the raw fields, which this class never writes, so they read null until a
     * subclass setter stores a value.
     */
    public LayoutContent getLayoutContent() {
        return mLayoutContent;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static OneColProductsWithBannerBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static OneColProductsWithBannerBinding bind(View view,
                                                       Object component) {
        // The cast holds only when the layout maps to a subclass of this type.
        return (OneColProductsWithBannerBinding) ViewDataBinding.bind(component, view, R.layout.one_col_products_with_banner);
    }

}
