/*
 * Binds a UPI entry field to a PaymentInputField, in both directions. The upiID value and its
 * validation error flow into the edit text and its input layout, and the user's typing flows back
 * into that same value through an inverse binding listener. setPaymentInput marks bit 1 and a full
 * rebind marks bit 2. executeBindings rewrites text and error on either bit, and attaches the text
 * watcher only on the full rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.address.FieldValidation;
import com.lantetra.marche.core.network.models.address.FieldValue;
import com.lantetra.marche.payments.paymentinput.model.PaymentInputField;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PaymentUpiInputItemBindingImpl extends PaymentUpiInputItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Runs on each text change once attached and writes the current text into the input's upiID;
     * it does nothing while the input or its upiID is null.
     */
    @Nullable
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String trimmedText = TextViewBindingAdapter.getTextString(PaymentUpiInputItemBindingImpl.this.upiEditText);
            PaymentInputField paymentInputField = PaymentUpiInputItemBindingImpl.this.mPaymentInput;
            if (paymentInputField != null) {
                FieldValue fieldValue = paymentInputField.getUpiID();
                if (fieldValue != null) {
                    fieldValue.setValue(trimmedText);
                }
            }
        }
    };
    /**
     * -1 keeps hasPendingBindings() true until the first pass; invalidateAll() then narrows it to
     * the full-rebind bit 2.
     */
    private long dirtyFlags = -1L;

    public PaymentUpiInputItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills 3 slots; no ids are mapped separately, so every view here is found by
        // its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private PaymentUpiInputItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextInputEditText) objArr[2],
                (TextInputLayout) objArr[1]);
        this.container.setTag(null);
        this.upiEditText.setTag(null);
        this.upiInputLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // com.lantetra.marche.databinding.PaymentUpiInputItemBinding
    public void setPaymentInput(@Nullable PaymentInputField paymentInputField) {
        this.mPaymentInput = paymentInputField;
        synchronized (this) {
            // Bit 1 alone makes the next pass rewrite text and error but leaves the attached
            // watcher in place.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        FieldValidation fieldValidation;
        String text;
        FieldValue fieldValue;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentInputField paymentInputField = this.mPaymentInput;
        String str = null;
        // Mask 3 is either bit. A null input, upiID or validation leaves the text and error null,
        // and those nulls are still passed to the views below.
        if ((j & 3) != 0) {
            if (paymentInputField != null) {
                fieldValue = paymentInputField.getUpiID();
            } else {
                fieldValue = null;
            }
            if (fieldValue != null) {
                fieldValidation = fieldValue.getValidation();
                text = fieldValue.getValue();
            } else {
                text = null;
                fieldValidation = null;
            }
            if (fieldValidation != null) {
                str = fieldValidation.getError();
            }
        } else {
            text = null;
        }
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.upiEditText, text);
            ViewBindings.setErrorText(this.upiInputLayout, str);
        }
        // The watcher is attached after the text is set in this pass, so writing the initial text
        // does not run onChange and feed back into the model.
        if ((j & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.upiEditText, null, null, null, this.textWatcher);
        }
    }
}
