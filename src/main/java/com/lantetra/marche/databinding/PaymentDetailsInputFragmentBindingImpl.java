/*
 * Binds the payment input screen's two footer buttons to a PaymentFooter and routes their clicks
 * through a Router. The setters store the model or the router and set a dirty bit. executeBindings
 * copies and clears the bits under the lock, then updates the button texts and the secondary
 * button's visibility. Click listeners are attached only on a full refresh (bit 0x4). Each
 * listener calls back into onItemClicked with its source id, and the handler reads the current
 * router and footer at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.payments.paymentinput.model.PaymentFooter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PaymentDetailsInputFragmentBindingImpl extends PaymentDetailsInputFragmentBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view and the footer card are mapped by view id to indices 3 and 4. Indices
        // 1 and 2 are the tagged buttons and 0 is the root.
        sViewsWithIds.put(R.id.rv_payment_details_input, 3);
        sViewsWithIds.put(R.id.cv_pip_footer, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener clickListenerCancel;
    @Nullable
    private final View.OnClickListener clickListenerPay;

    public PaymentDetailsInputFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentDetailsInputFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialCardView) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // onItemClicked treats source id 2 as the secondary call to action and id 1 as the primary
        // one. Both listeners exist before invalidateAll, so the first pass can attach them.
        this.clickListenerCancel = new ClickCallbackListener(this, 2);
        this.clickListenerPay = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It alone triggers listener attachment, and
                // through mask 0x6 it also refreshes the texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setPaymentModel(@Nullable PaymentFooter PaymentModel) {
        this.mPaymentModel = PaymentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Neither mask in executeBindings includes this bit, so setting the router redraws
            // nothing. The router is only read when a button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                Router router = this.mRouter;
                PaymentFooter paymentModel = this.mPaymentModel;
                // A click does nothing if either the router or the footer is unset, or if the
                // footer has no secondary call to action.
                if (router != null && paymentModel != null) {
                    Clickable paymentModelCtaSecondary = paymentModel.getCtaSecondary();
                    if (paymentModelCtaSecondary != null) {
                        router.route(paymentModelCtaSecondary.getLink());
                    }
                }
                break;
            }
            case 1: {
                Router router = this.mRouter;
                PaymentFooter paymentModel = this.mPaymentModel;
                // Same guard as the secondary case: routing needs a router, a footer and a
                // non-null primary call to action.
                if (router != null && paymentModel != null) {
                    Clickable paymentModelCta = paymentModel.getCta();
                    if (paymentModelCta != null) {
                        router.route(paymentModelCta.getLink());
                    }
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
        // localize variables for thread safety
        PaymentFooter paymentModel = this.mPaymentModel;
        String paymentModelCtaSecondaryText = null;
        Clickable paymentModelCtaSecondary = null;
        String paymentModelCtaText = null;
        int paymentModelCtaSecondaryVisibility = 0;
        Clickable paymentModelCta = null;

        // Mask 0x6 covers the footer bit and the full-refresh bit. Example: setPaymentModel alone
        // gives dirtyFlags 0x2, so the texts and visibility update while the listeners are left as
        // they are.
        if ((dirtyFlags & 0x6L) != 0) {
            if (paymentModel != null) {
                paymentModelCtaSecondary = paymentModel.getCtaSecondary();
                paymentModelCta = paymentModel.getCta();
                // With a null footer, visibility stays 0 (View.VISIBLE) and both texts stay null.
                paymentModelCtaSecondaryVisibility = paymentModel.getCtaSecondaryVisibility();
            }
            paymentModelCtaSecondaryText = (paymentModelCtaSecondary != null) ? paymentModelCtaSecondary.getText() : null;
            if (paymentModelCta != null) {
                paymentModelCtaText = paymentModelCta.getText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // btnNegative gets the id-1 listener, which routes to the primary call to action,
            // matching the primary text bound to it below. btnPositive pairs with the secondary
            // one in both respects.
            this.btnNegative.setOnClickListener(clickListenerPay);
            this.btnPositive.setOnClickListener(clickListenerCancel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.btnNegative, paymentModelCtaText);
            // Only the secondary button's visibility is driven by the model; btnNegative keeps
            // whatever visibility the layout gives it.
            this.btnPositive.setVisibility(paymentModelCtaSecondaryVisibility);
            TextViewBindingAdapter.setText(this.btnPositive, paymentModelCtaSecondaryText);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): router
        flag 1 (0x2L): paymentModel
        flag 2 (0x4L): null
    flag mapping end*/
}
