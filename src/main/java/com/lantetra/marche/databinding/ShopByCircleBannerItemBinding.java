/*
 * Binds the shop_by_circle_banner_item layout, exposing its root ConstraintLayout, a RecyclerView
 * of circles and a caption TextView. It carries a HomePageItem and a Router as bindable variables.
 * A subclass supplies the three views through the constructor and implements both setters. bind
 * resolves the binding by layout id, and the getters read back the stored fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;

public abstract class ShopByCircleBannerItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView circles;

    @NonNull
    public final TextView caption;

    @Bindable
    protected HomePageItem mItem;

    @Bindable
    protected Router mRouter;

    /**
     * The parameters follow the field order root, circles, caption, and obj and localFieldCount go
     * unchanged to ViewDataBinding.
     */
    protected ShopByCircleBannerItemBinding(
            final Object obj,
            final View view,
            final int localFieldCount,
            final ConstraintLayout root,
            final RecyclerView circles,
            final TextView caption
    ) {
        super(obj, view, localFieldCount);
        this.root = root;
        this.circles = circles;
        this.caption = caption;
    }

    @NonNull
    public static ShopByCircleBannerItemBinding bind(@NonNull final View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ShopByCircleBannerItemBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The one-argument bind delegates here with a null component, and the result is cast to
        // this type.
        return (ShopByCircleBannerItemBinding) ViewDataBinding.bind(component, view, R.layout.shop_by_circle_banner_item);
    }

    public abstract void setItem(@Nullable final HomePageItem item);

    /**
     * getItem and getRouter return null until the matching setter has stored a value.
     */
    public final HomePageItem getItem() {
        return mItem;
    }

    public abstract void setRouter(@Nullable final Router router);

    public final Router getRouter() {
        return mRouter;
    }
}
