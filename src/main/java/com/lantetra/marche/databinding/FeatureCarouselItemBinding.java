/*
 * Exposes the feature carousel item layout's auto-scrolling pager and its two cards as fields, and
 * binds an already inflated view of that layout through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.details.view.AutoScrollPager;
import com.google.android.material.card.MaterialCardView;

public abstract class FeatureCarouselItemBinding extends ViewDataBinding {

    public final AutoScrollPager aspCarousel;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;

    /**
     * Arguments map in order to aspCarousel, firstCard and secondCard. The fields are final, so
     * they are fixed once constructed.
     */
    protected FeatureCarouselItemBinding(Object obj, View view, int localFieldCount, AutoScrollPager autoScrollPager, MaterialCardView materialCardView, MaterialCardView materialCardView2) {
        super(obj, view, localFieldCount);
        this.aspCarousel = autoScrollPager;
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
    }

    public static FeatureCarouselItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Binds the view by the feature carousel item layout id with obj as the binding component,
     * then casts the result to this type.
     */
    public static FeatureCarouselItemBinding bind(View view, Object obj) {
        return (FeatureCarouselItemBinding) ViewDataBinding.bind(obj, view, R.layout.feature_carousel_item);
    }
}
