/*
 * Binds payment_cod_item to a Payment and exposes its root ConstraintLayout and one TextView
 * label. bind(View) passes a null component to bind(View, Object), which resolves the binding for
 * that layout id and casts it. setPayment is left to the concrete subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.payments.Payment;

public abstract class PaymentCodItemBinding extends ViewDataBinding {
    public final TextView paymentLabel;
    protected Payment mPayment;
    public final ConstraintLayout rootLayout;

    protected PaymentCodItemBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.paymentLabel = textView;
    }

    public static PaymentCodItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setPayment(Payment payment);

    public Payment getPayment() {
        // mPayment is never assigned in this class, so this returns null until a subclass stores a
        // value.
        return mPayment;
    }

    public static PaymentCodItemBinding bind(View view, Object obj) {
        return (PaymentCodItemBinding) ViewDataBinding.bind(obj, view, R.layout.payment_cod_item);
    }
}
