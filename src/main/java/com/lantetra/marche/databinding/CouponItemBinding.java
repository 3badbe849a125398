/*
 * Abstract data-binding holder for the bp_coupon_item layout that keeps final references to six
 * views of an already inflated tree. It exposes an Offer and a Router as bindable properties, and
 * a generated subclass supplies their setters. The static bind methods attach a binding to an
 * existing root view rather than inflating one.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Offer;
import com.lantetra.marche.core.router.Router;

public abstract class CouponItemBinding extends ViewDataBinding {

    //views
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final ImageView logoView;

    // Data Binding properties
    protected Offer offer;
    protected Router router;

    /**
     * Views arrive as root, logo, icon, title, subtitle, divider, which differs from the field
     * order, so callers must keep this parameter sequence.
     */
    protected CouponItemBinding(Object bindingComponent, View root, int localFieldCount,
        ConstraintLayout rootLayout, ImageView logoView, ImageView iconView, TextView titleView, TextView subtitleView,
        View divider) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setOffer(Offer offer);

    public Offer getOffer() {
        return offer;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return router;
    }

    public static CouponItemBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    public static CouponItemBinding bind(View root, Object bindingComponent) {
        // The cast holds only when the binding created for bp_coupon_item extends this class.
        return (CouponItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.bp_coupon_item);
    }
}
