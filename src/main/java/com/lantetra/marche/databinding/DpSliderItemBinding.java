/*
 * Keeps typed handles to the dp_slider_item views (root layout, banner image, RecyclerView list
 * and title) and the Banner they show. Unlike the other slider binding, it has no Router.
 * Subclasses implement setBanner, and getBanner returns mBanner.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.Banner;

public abstract class DpSliderItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView bannerImage;
    public final RecyclerView itemsList;
    public final TextView titleText;
    protected Banner mBanner;

    /**
     * Arguments are stored in declaration order. The list is the same order the fields are
     * declared in, so a new view needs a parameter and an assignment in matching places.
     */
    protected DpSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView bannerImage, RecyclerView itemsList,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.itemsList = itemsList;
        this.titleText = titleText;
    }

    public abstract void setBanner(Banner banner);

    public Banner getBanner() {
        return mBanner;
    }

    public static DpSliderItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Looks up the binding for view under R.layout.dp_slider_item and casts it. A mismatched
     * binding type throws ClassCastException.
     */
    public static DpSliderItemBinding bind(View view, Object component) {
        return (DpSliderItemBinding) ViewDataBinding.bind(component, view, R.layout.dp_slider_item);
    }
}
