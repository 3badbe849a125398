/*
 * Exposes the views of one dp_lazypay_item row (a root layout, two ImageViews and two TextViews)
 * and two layout variables, a PaymentOption and a Router. Each setter is abstract, so a subclass
 * decides how the value reaches mPaymentOption or mRouter and the views, and the getters only
 * return those fields. bind attaches an instance to a view already inflated from that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.PaymentOption;
import com.lantetra.marche.core.router.Router;

public abstract class DpLazypayItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final ImageView arrow;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Both variable fields stay null until a subclass setter assigns them.
     */
    protected PaymentOption mPaymentOption;

    protected Router mRouter;

    protected DpLazypayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout root, ImageView icon, ImageView arrow, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setPaymentOption(PaymentOption paymentOption);

    public PaymentOption getPaymentOption() {
        return mPaymentOption;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static DpLazypayItemBinding bind(View inflater) {
        DataBindingUtil.getDefaultComponent();
        return bind(inflater, null);
    }

    /**
     * The cast narrows the result of the inherited lookup, which is keyed by
     * R.layout.dp_lazypay_item.
     */
    public static DpLazypayItemBinding bind(View view, Object component) {
        return (DpLazypayItemBinding) bind(component, view, R.layout.dp_lazypay_item);
    }
}
