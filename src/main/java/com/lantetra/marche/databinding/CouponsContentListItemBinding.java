/*
 * Gives typed access to the views of the coupon list item layout, including a constraint Barrier
 * and a divider, and keeps a Router and a CouponItem as its bound variables. Callers get an
 * instance through the static bind methods, which hand the view and a binding component to
 * ViewDataBinding. Setting the coupon and the router is left to the abstract setters of a concrete
 * subclass, while the getters only read the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listingcoupons.CouponItem;

abstract public class CouponsContentListItemBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageView imageView;
    // variables
    protected com.lantetra.marche.core.router.Router mRouter;
    protected CouponItem mCouponItem;

    protected CouponsContentListItemBinding(Object bindingComponent, View root,int localFieldCount
        , com.google.android.material.button.MaterialButton button
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView priceView
        , android.view.View dividerView
        , android.widget.ImageView imageView
    ) {
        // The superclass call comes first, as Java requires, and passes on the root and the count
        // of observed local fields before the final view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.barrier = barrier;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dividerView = dividerView;
        this.imageView = imageView;
    }
    public abstract void setRouter(@Nullable com.lantetra.marche.core.router.Router Router);

    public com.lantetra.marche.core.router.Router getRouter() {
        return mRouter;
    }
    public abstract void setCouponItem(@Nullable CouponItem CouponItem);

    public CouponItem getCouponItem() {
        return mCouponItem;
    }
    @NonNull
    public static CouponsContentListItemBinding bind(@NonNull View view) {
        // Forwards whatever default component DataBindingUtil currently holds, which is null
        // unless one was set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponsContentListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding resolved for coupons_content_list_item, so the view passed in is
        // expected to be inflated from that layout.
        return (CouponsContentListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.coupons_content_list_item);
    }
}
