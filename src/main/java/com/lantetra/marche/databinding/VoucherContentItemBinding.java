/*
 * Declares the binding for a voucher entry item. It keeps the apply button, root layout, code and
 * PIN inputs and two text views, plus a BPPanel variable that a generated subclass stores through
 * setBpPanel. The static bind methods attach it to an inflated view of
 * R.layout.voucher_content_item.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.BPPanel;

public abstract class VoucherContentItemBinding extends ViewDataBinding {
    public final Button applyButton;
    public final ConstraintLayout rootLayout;
    public final EditText etVoucherCode;
    public final EditText etVoucherPin;
    public final TextView titleText;
    public final TextView messageText;
    /**
     * This is null until setBpPanel runs, and getBpPanel returns it as stored.
     */
    protected BPPanel mBpPanel;

    /**
     * voucherCodeInput fills etVoucherCode and voucherPinInput fills etVoucherPin, so swapping the
     * two arguments would swap the fields.
     */
    protected VoucherContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button applyButton
        , ConstraintLayout rootLayout
        , EditText voucherCodeInput
        , EditText voucherPinInput
        , TextView titleText
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.rootLayout = rootLayout;
        this.etVoucherCode = voucherCodeInput;
        this.etVoucherPin = voucherPinInput;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    public abstract void setBpPanel(BPPanel bpPanel);

    public BPPanel getBpPanel() {
        return mBpPanel;
    }
    public static VoucherContentItemBinding bind(View view) {
        // The default component is not used, so binding always proceeds with null.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static VoucherContentItemBinding bind(View view, Object bindingComponent) {
        // The result is cast to this type, based on the layout id passed to the library.
        return (VoucherContentItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.voucher_content_item);
    }
}
