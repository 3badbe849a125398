/*
 * Abstract data-binding type for the hp_slider_image_item layout, holding the item container and
 * text view from that layout as final fields. The static bind methods attach it to an existing
 * view. A subclass implements the setters for the Router and the SliderItem, and only the router
 * can be read back.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;

public abstract class HpSliderImageItemBinding extends ViewDataBinding {

    protected Router mRouter;
    protected SliderItem mitem;

    public final ConstraintLayout itemContainer;
    public final TextView textView;

    /**
     * Views arrive in the order container, then text view, and are stored unchanged.
     */
    protected HpSliderImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout itemContainer
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.textView = textView;
    }

    public static HpSliderImageItemBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static HpSliderImageItemBinding bind(View view, Object bindingComponent) {
        return (HpSliderImageItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.hp_slider_image_item);
    }


    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public abstract void setItem(SliderItem item);
}
