/*
 * Binds cred_pay_processing_view, a layout with five TextViews and a ProgressBar, to a
 * PaymentProcessingModel and a separate status message string. Creation goes through bind, which
 * asks the data binding runtime for the binding of that layout id and casts it. The concrete
 * subclass implements the two abstract setters, and the getters read back the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.paymentprocessing.model.PaymentProcessingModel;

public abstract class PayProcessingViewBinding extends ViewDataBinding {
    public final TextView amountView;
    public final TextView detailView;
    public final TextView footerView;
    public final TextView messageView;
    protected PaymentProcessingModel mState;
    protected String mStatusMessage;
    public final ProgressBar progressBar;
    public final TextView titleView;

    protected PayProcessingViewBinding(Object obj, View view, int localFieldCount, TextView textView, ProgressBar progressBar, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, localFieldCount);
        this.titleView = textView;
        this.progressBar = progressBar;
        // The five TextViews arrive in a fixed order (title, message, amount, detail, footer),
        // with the ProgressBar second. Reordering these arguments still compiles but silently
        // relabels the views.
        this.messageView = textView2;
        this.amountView = textView3;
        this.detailView = textView4;
        this.footerView = textView5;
    }

    public static PayProcessingViewBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setState(PaymentProcessingModel paymentProcessingModel);

    public PaymentProcessingModel getState() {
        return mState;
    }

    public abstract void setStatusMessage(String str);

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public static PayProcessingViewBinding bind(View view, Object obj) {
        return (PayProcessingViewBinding) ViewDataBinding.bind(obj, view, R.layout.cred_pay_processing_view);
    }
}
