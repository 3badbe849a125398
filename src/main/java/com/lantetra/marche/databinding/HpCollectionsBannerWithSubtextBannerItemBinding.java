/*
 * Declares the views and the two bound variables, a Router and a SliderItem, for a banner row with
 * a title and a subtitle. A subclass supplies the setters, which store a variable and schedule a
 * rebind. The getters here only read the stored fields. The static bind methods attach to a view
 * already inflated from the hp_collections_banner_with_subtext_banner_item layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;

public abstract class HpCollectionsBannerWithSubtextBannerItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView bannerImage;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Written by the subclass setters and null until one of them runs.
     */
    protected Router mRouter;
    protected SliderItem mSliderItem;

    protected HpCollectionsBannerWithSubtextBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView bannerImage
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
    public abstract void setSliderItem(SliderItem sliderItem);

    public SliderItem getSliderItem() {
        return mSliderItem;
    }
    public static HpCollectionsBannerWithSubtextBannerItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on to the two-argument overload.
        return bind(view, null);
    }
    public static HpCollectionsBannerWithSubtextBannerItemBinding bind(View view, Object bindingComponent) {
        // Finds the binding by layout id and casts the result to this type, so the view must come
        // from that layout.
        return (HpCollectionsBannerWithSubtextBannerItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.hp_collections_banner_with_subtext_banner_item);
    }
}
