/*
 * Abstract data-binding type for the payment_details_input_fragment layout, exposing its negative
 * and positive buttons, card container and recycler view. The static bind methods attach it to an
 * existing view. A subclass implements the setters for the Router and the PaymentFooter model, and
 * the getters read their current values from protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.payments.paymentinput.model.PaymentFooter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class PaymentDetailsInputFragmentBinding extends ViewDataBinding {

    protected Router mRouter;
    protected PaymentFooter mPaymentModel;

    public final MaterialButton btnNegative;
    public final MaterialButton btnPositive;
    public final MaterialCardView cardView;
    public final RecyclerView recyclerView;

    /**
     * Parameters are positional and renamed on storage: containerView becomes cardView and
     * rvPayment becomes recyclerView, so code using this binding must refer to the field names.
     */
    protected PaymentDetailsInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton btnNegative
            , MaterialButton btnPositive
            , MaterialCardView containerView
            , RecyclerView rvPayment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.cardView = containerView;
        this.recyclerView = rvPayment;
    }

    public static PaymentDetailsInputFragmentBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static PaymentDetailsInputFragmentBinding bind(View view, Object bindingComponent) {
        return (PaymentDetailsInputFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.payment_details_input_fragment);
    }


    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public abstract void setPaymentModel(PaymentFooter paymentModel);

    /**
     * Null until a subclass stores a model, since this class never assigns mPaymentModel.
     */
    public PaymentFooter getPaymentModel() {
        return mPaymentModel;
    }
}
