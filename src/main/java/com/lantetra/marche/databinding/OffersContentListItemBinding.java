/*
 * Abstract data-binding type for the offers_content_list_item layout, exposing the action button,
 * content root, info, price and title text views and the thumbnail image as final fields. The
 * static bind methods attach it to an existing view. A subclass implements the Router and
 * CouponItem setters, and the getters read the protected fields, which this class never assigns.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listingcoupons.CouponItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class OffersContentListItemBinding extends ViewDataBinding {

    protected Router mRouter;
    protected CouponItem mCoupon;

    public final MaterialButton actionButton;
    public final ConstraintLayout contentRoot;
    public final TextView infoTextView;
    public final TextView priceTextView;
    public final TextView titleView;
    public final ImageView thumbImageView;

    /**
     * The six views must be passed in exactly this order, since they are matched by position, and
     * the titleTextView argument is kept in the titleView field.
     */
    protected OffersContentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton actionButton
            , ConstraintLayout contentRoot
            , TextView infoTextView
            , TextView priceTextView
            , TextView titleTextView
            , ImageView thumbImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentRoot = contentRoot;
        this.infoTextView = infoTextView;
        this.priceTextView = priceTextView;
        this.titleView = titleTextView;
        this.thumbImageView = thumbImageView;
    }

    public static OffersContentListItemBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Binds against the offers_content_list_item layout id and casts the result to this type.
     */
    public static OffersContentListItemBinding bind(View view, Object bindingComponent) {
        return (OffersContentListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.offers_content_list_item);
    }


    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public abstract void setCoupon(CouponItem coupon);

    public CouponItem getCoupon() {
        return mCoupon;
    }
}
