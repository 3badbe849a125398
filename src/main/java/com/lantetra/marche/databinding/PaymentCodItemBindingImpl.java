/*
 * Binds a Payment to a single label. The first entry of the payment's text list supplies the
 * label's text and color. setPayment stores the model and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock, then redraws the label when
 * either bit is set.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.payments.Payment;

import java.util.List;

public class PaymentCodItemBindingImpl extends PaymentCodItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PaymentCodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the two tagged views into an array: index 0 is the root layout and
        // index 1 the label, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PaymentCodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.paymentLabel.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass binds the label even before any payment is
        // set.
        invalidateAll();
    }
    @Override
    public void setPayment(com.lantetra.marche.core.network.models.payments.Payment payment) {
        this.mPayment = payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Payment payment = this.mPayment;
        java.lang.String paymentFirstTextText = null;
        int paymentFirstTextColor = 0;

        // Mask 0x3 covers both the payment bit and the full-refresh bit. Example: after only
        // invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the label is still
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
                List paymentTexts = null;
                if (payment != null) {
                    paymentTexts = payment.getTexts();
                }

                Text paymentFirstText = null;
                // A null payment or a null or empty text list leaves the first text null, so the
                // label gets null text and color 0, which is fully transparent.
                if (paymentTexts != null && !paymentTexts.isEmpty()) {
                    paymentFirstText = (Text) paymentTexts.get(0);
                }

                if (paymentFirstText != null) {
                    paymentFirstTextColor = paymentFirstText.getColorValue();
                    paymentFirstTextText = paymentFirstText.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.paymentLabel.setTextColor(paymentFirstTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentLabel, paymentFirstTextText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter call that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; dropping a payment bit is harmless
            // here because mask 0x3 rebinds everything for either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
