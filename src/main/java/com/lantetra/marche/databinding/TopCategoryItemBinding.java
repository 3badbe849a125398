/*
 * Holds the single ImageView of the top category item layout, along with a SliderItem and a Router
 * set through abstract setters. The getters return the protected fields, which stay null until a
 * subclass assigns them, and the static bind methods attach to an already inflated view of that
 * layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;

public abstract class TopCategoryItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    //router
    protected Router mRouter;
    //sliderItem
    protected SliderItem mSliderItem;

    protected TopCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Passes a null component to the form below.
     */
    public static TopCategoryItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static TopCategoryItemBinding bind(View view, Object component) {
        // Returns the binding for the top_category_item layout id, cast to this type.
        return (TopCategoryItemBinding)ViewDataBinding.bind(component, view, R.layout.top_category_item);
    }

    public abstract void setSliderItem(SliderItem sliderItem);

    public SliderItem getSliderItem() {
        return mSliderItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

}
