/*
 * Binds an OTP verification screen. A VerifyOtpModel supplies the OTP code and a subtitle shown in
 * the error text. A Router passed as clickHandler drives both buttons and is forwarded to an
 * included app bar binding. Edits to the OTP field flow back into the model through an inverse
 * binding listener, so field and model stay in step in both directions. Setters mark dirty bits
 * and request a rebind; executeBindings applies the changed parts, then runs the toolbar's own
 * pending bindings.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.authentication.model.VerifyOtpModel;
import com.lantetra.marche.authentication.view.OtpInputField;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class VerifyOtpBindingImpl extends VerifyOtpBinding
    implements ClickCallbackListener.ClickHandler {

    /**
     * Sized 10 to match the mapBindings count. The app_bar layout included inside the root at
     * index 0 is bound at index 5 and reaches the constructor as AppBarBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0
            , new String[] {"app_bar"}
            , new int[] {5}
            , new int[] {R.layout.app_bar});
        // Views addressed by id only, at indexes 6 to 9.
        sViewsWithIds.put(R.id.tv_verify_title, 6);
        sViewsWithIds.put(R.id.tv_verify_subTitle, 7);
        sViewsWithIds.put(R.id.til_otp, 8);
        sViewsWithIds.put(R.id.tv_verify_count_down, 9);
    }
    // Writes the entered OTP back into the model
    private InverseBindingListener otpInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and stores it on the model; with no model set, the
            // edit is dropped. Runs on each text change once setTextWatcher below registers it.
            String currentOtp = TextViewBindingAdapter.getTextString(otpInput);
            com.lantetra.marche.authentication.model.VerifyOtpModel modelValue = mModel;
            if (modelValue != null) {
                modelValue.setOtpCode(currentOtp);
            }
        }
    };
    // 0x2: model changed, 0x4: click handler changed, 0x8: full rebind
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public VerifyOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VerifyOtpBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarBinding) bindings[5]
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (OtpInputField) bindings[2]
                , (TextInputLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (MaterialTextView) bindings[6]
                );
        // Makes the toolbar binding a child of this one. The executeBindingsOn, hasPendingBindings
        // and invalidateAll calls on it below build on this.
        setContainedBinding(this.toolbar);
        this.verifyButton.setTag(null);
        this.resendButton.setTag(null);
        this.rootLayout.setTag(null);
        this.otpInput.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Id 1 serves the resend button and id 2 the verify button, as wired in executeBindings.
        mCallback1 = new ClickCallbackListener(this, 1);
        mCallback2 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable Router clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 4 alone refreshes only the toolbar's router, because the buttons read the
            // handler at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable VerifyOtpModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        // Id 1 (resend) routes the model's resend link and id 2 (verify) its CTA link. Both need a
        // model and a handler; any other id does nothing.
        switch(callbackId) {
            case 1: {
                VerifyOtpModel verifyOtpModel = this.mModel;
                Router clickHandler = this.mClickHandler;
                if (clickHandler != null && verifyOtpModel != null) {
                    clickHandler.route(verifyOtpModel.getVerifyResendLink());
                }
                break;
            }
            case 2: {
                VerifyOtpModel verifyOtpModel = this.mModel;
                Router clickHandler = this.mClickHandler;
                if (clickHandler != null && verifyOtpModel != null) {
                    clickHandler.route(verifyOtpModel.getVerifyCtaLink());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyOtpModel modelValue = mModel;
        Router clickHandlerValue = mClickHandler;
        String modelOtpCode = null;
        String modelSubtitle = null;

        // Mask 0xa is the model bit 2 or the full-rebind bit 8.
        if ((dirtyFlags & 0xaL) != 0 && modelValue != null) {
            modelOtpCode = modelValue.getOtpCode();
            modelSubtitle = modelValue.getSubtitle();
        }
        // Mask 0xc is the handler bit 4 or the full-rebind bit 8; the toolbar is given the router
        // even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setRouter(clickHandlerValue);
        }
        // The listeners, underline and text watcher never change, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.verifyButton.setOnClickListener(mCallback2);
            this.resendButton.setOnClickListener(mCallback1);
            ViewBindings.setButtonUnderline(this.resendButton, true);
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, null, otpInputAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null model leaves both values null, which clears the OTP field and the error text.
            TextViewBindingAdapter.setText(this.otpInput, modelOtpCode);
            TextViewBindingAdapter.setText(this.errorText, modelSubtitle);
        }
        // Runs after this binding's own updates, so the toolbar applies the router set above in
        // the same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included toolbar has some.
        if(toolbar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, then passes the invalidation on to the toolbar before
                // requesting a rebind.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

}
