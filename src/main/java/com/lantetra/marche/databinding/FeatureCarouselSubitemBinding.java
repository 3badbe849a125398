/*
 * Abstract data-binding type for the feature_carousel_subitem layout, bound onto an existing view
 * through the static bind methods. The text setter is left to a subclass, and the getter only
 * reads the protected field.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class FeatureCarouselSubitemBinding extends ViewDataBinding {

    protected String mText;

    protected FeatureCarouselSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FeatureCarouselSubitemBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Looks up the binding for the feature_carousel_subitem layout id and casts it, so the cast
     * assumes the view was inflated from that layout.
     */
    public static FeatureCarouselSubitemBinding bind(View view, Object bindingComponent) {
        return (FeatureCarouselSubitemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.feature_carousel_subitem);
    }


    public abstract void setText(String text);

    public String getText() {
        return mText;
    }
}
