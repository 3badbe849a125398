/*
 * Binds an already-inflated UPI payment input row to a holder exposing its container, the Material
 * text field layout and its edit text, plus a PaymentInputField variable. The field reaches the
 * binding through the abstract setPaymentInput and is read back via getPaymentInput. bind(view)
 * forwards with a null component to bind(view, component), which resolves the subclass from the
 * layout id through ViewDataBinding.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.payments.paymentinput.model.PaymentInputField;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentUpiInputItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextInputEditText upiEditText;
    public final TextInputLayout upiInputLayout;
    protected PaymentInputField mPaymentInput;

    protected PaymentUpiInputItemBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount,
                                         ConstraintLayout container,
                                         TextInputEditText upiEditText, TextInputLayout upiInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.upiEditText = upiEditText;
        this.upiInputLayout = upiInputLayout;
    }

    public abstract void setPaymentInput(PaymentInputField paymentInput);

    /**
     * Returns null until a subclass setter stores a value, as this class never assigns
     * mPaymentInput.
     */
    public PaymentInputField getPaymentInput() {
        return mPaymentInput;
    }

    public static PaymentUpiInputItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static PaymentUpiInputItemBinding bind(View view, Object component) {
        return (PaymentUpiInputItemBinding) ViewDataBinding.bind(component, view, R.layout.payment_upi_input_item);
    }

}
