/*
 * Binds one payment option row: the payment's left and right icons and its title, a separate Text
 * shown in the name label, and a tap that routes the payment's resolved link. Each setter stores
 * its value, ORs its bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and rewrites only the views whose inputs changed. The router is
 * read only inside onItemClicked, so its bit drives no view update.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.payments.Payment;
import com.lantetra.marche.core.router.Router;

public class PaymentSelectionPageItemBindingImpl extends PaymentSelectionPageItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, mapped to their slot in the bindings array;
     * slots 5 and 6 feed the two TextViews passed to the superclass in those positions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_dummy, 5);
        sViewsWithIds.put(R.id.textView6, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public PaymentSelectionPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 7 slots, one per view, which the private constructor casts
        // into the typed fields; slot 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentSelectionPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask in executeBindings includes it, so all
                // views are rewritten, and it is the only bit that attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPayment(Payment payment) {

        this.payment = payment;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // in one synchronized step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setStateUpdater(Router router) {

        this.router = router;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings, so a new router rewrites no view
            // and is simply picked up at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setText(Text text) {

        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // router
        Router router = this.router;
        // payment
        Payment payment = this.payment;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // payment != null
        boolean paymentJavaLangObjectNull = false;



        // Router and payment were copied to locals above, so the check and the call see the same
        // objects; a tap does nothing until both are set.
        routerJavaLangObjectNull = (router) != (null);
        paymentJavaLangObjectNull = (payment) != (null);
        if ((routerJavaLangObjectNull) && (paymentJavaLangObjectNull)) {


            router.route(payment.getResolvedLink());
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the bits together means a setter that runs during this pass leaves
        // its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Payment payment = this.payment;
        Text text = this.text;
        boolean paymentHasLink = false;
        java.lang.String paymentRightIcon = null;
        java.lang.String paymentLeftIcon = null;
        Text paymentTitle = null;
        java.lang.String paymentTitleText = null;
        int paymentTitleColorValue = 0;
        java.lang.String textText = null;
        int textColorValue = 0;
        int paymentTextVisibility = 0;

        // 0xe is payment, text or full rebind. Example: after setText alone the flags are 0x4, so
        // the payment block at 0xa is skipped, the text is re-read under 0xc, and the visibility
        // is recomputed from the current payment and the new text.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null payment or title, the title text stays null and its color 0, and
                // those values are still written to the views below.
                if (payment != null) {
                    paymentTitle = payment.getTitle();
                    paymentRightIcon = payment.getRightIcon();
                    paymentHasLink = payment.hasLink();
                    paymentLeftIcon = payment.getLeftIcon();
                }
                if (paymentTitle != null) {
                    paymentTitleText = paymentTitle.getText();
                    paymentTitleColorValue = paymentTitle.getColorValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0 && text != null) {
                textColorValue = text.getColorValue();
                textText = text.getText();
            }
            // The visibility depends on both payment and text, so it is recomputed when either
            // changes; with a null payment it stays 0, which is View.VISIBLE.
            if (payment != null) {
                paymentTextVisibility = payment.getTextVisibility(text);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.loadImage(this.iconLeft, paymentLeftIcon, null, 0.0F, false, false);
            ViewBindings.loadImage(this.iconRight, paymentRightIcon, null, 0.0F, false, false);
            // The title is enabled only when the payment reports a link.
            this.titleText.setEnabled(paymentHasLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paymentTitleText);
            this.titleText.setTextColor(paymentTitleColorValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind; the handler reads router and payment at tap time, so
            // later setter calls need not attach it again.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, textText);
            this.nameText.setTextColor(textColorValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.nameText.setVisibility(paymentTextVisibility);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): router
        flag 1 (0x2L): payment
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
