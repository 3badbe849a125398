/*
 * Wraps the icon-and-text slider item layout, exposing its container, card and title views and one
 * IconWithDescription variable. Unlike the other bindings here it has no router and no getter, so
 * the item can be set through the abstract setItem of a subclass but not read back through this
 * type.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.IconWithDescription;

abstract public class IconTextSliderItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.TextView title;
    // variables
    protected IconWithDescription mItem;

    protected IconTextSliderItemBinding(Object bindingComponent, View root,int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.cardview.widget.CardView card
        , android.widget.TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.card = card;
        this.title = title;
    }
    public abstract void setItem(@Nullable IconWithDescription Item);
    @NonNull
    public static IconTextSliderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IconTextSliderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from cgp_icon_text_slider_item.
        return (IconTextSliderItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.cgp_icon_text_slider_item);
    }
}
