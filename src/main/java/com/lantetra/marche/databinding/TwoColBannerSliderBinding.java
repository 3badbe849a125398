/*
 * Provides references to a two-column banner slider layout, an AutoScrollPager, a background
 * image, two cards and a title, together with a LayoutContent and a Router. A concrete subclass
 * implements the setters, saving each value in its protected field and applying it to the views.
 * Callers obtain the binding through bind, then set the content and router; the getters return
 * those stored values.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.details.view.AutoScrollPager;
import com.google.android.material.card.MaterialCardView;

public abstract class TwoColBannerSliderBinding extends ViewDataBinding {
    /**
     * These are declared ahead of the view fields but are still set only through the abstract
     * setters, never by the constructor.
     */
    protected LayoutContent layoutContent;
    protected Router router;
    public final AutoScrollPager pager;
    public final ImageView backgroundImage;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final TextView titleView;

    protected TwoColBannerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AutoScrollPager pager,
                                        ImageView backgroundImage,
                                        MaterialCardView firstCard,
                                        MaterialCardView secondCard,
                                        TextView titleView) {
        // Runs the base constructor before storing the five views, so the final fields are filled
        // once and in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.backgroundImage = backgroundImage;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleView = titleView;
    }

    /**
     * Accepts null, in which case the subclass receives no content to show in the pager and cards.
     */
    public abstract void setLayoutContent(@Nullable LayoutContent layoutContent);

    public LayoutContent getLayoutContent() {
        return layoutContent;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    // Static bind methods
    public static TwoColBannerSliderBinding bind(@NonNull View view) {
        // The default component is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoColBannerSliderBinding bind(@NonNull View rootView, @Nullable Object _bindingComponent) {
        // Maps rootView to the binding for two_col_banner_slider; the cast assumes that layout's
        // binding extends this class.
        return (TwoColBannerSliderBinding) (ViewDataBinding.bind(_bindingComponent, rootView, R.layout.two_col_banner_slider));
    }
}
