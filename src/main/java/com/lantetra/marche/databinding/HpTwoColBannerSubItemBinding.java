/*
 * Abstract data-binding class for the hp_two_col_banner_sub_item layout. It holds the layout's
 * container, image and link label views and two bindable variables, a Router and a
 * LayoutContentItem. A subclass supplies the views through the constructor and implements both
 * setters. The getters only read mRouter and mItem, which nothing here assigns, so they return
 * null until a subclass stores a value. The static bind methods attach to an already-inflated view
 * of that layout and cast the result to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class HpTwoColBannerSubItemBinding extends ViewDataBinding{
  // views
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView linkLabelView;
  // variables
    @Nullable
    protected Router mRouter;
    @Nullable
    protected LayoutContentItem mItem;

    protected HpTwoColBannerSubItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout content, @NonNull ImageView imageView, @NonNull TextView linkLabelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.imageView = imageView;
        this.linkLabelView = linkLabelView;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return mRouter;
    }

    public abstract void setItem(@Nullable LayoutContentItem item);

    public LayoutContentItem getItem() {
        return mItem;
    }

    @NonNull
    public static HpTwoColBannerSubItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static HpTwoColBannerSubItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding made for this layout id is an instance of this class.
        // If it is not, the cast throws ClassCastException.
        return (HpTwoColBannerSubItemBinding) ViewDataBinding.bind(component, view, R.layout.hp_two_col_banner_sub_item);
    }
}
