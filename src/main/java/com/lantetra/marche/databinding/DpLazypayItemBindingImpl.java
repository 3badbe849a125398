/*
 * Binds a clickable payment-option row: an icon, an arrow image, a title and a subtitle taken from
 * a PaymentOption, with a click on the root routing to the option's link through a Router. Three
 * dirty bits are used: 0x1 for the router, 0x2 for the payment option and 0x4 for a full rebind.
 * executeBindings refreshes the views on 0x6 and attaches the click listener only on 0x4. The
 * router and payment option are read again at click time, so a router change needs no view update.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.details.PaymentOption;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class DpLazypayItemBindingImpl extends DpLazypayItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all five views (slots 0 to 4) are found through layout tags.
        sViewsWithIds = null;
    }

    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public DpLazypayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DpLazypayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.root.setTag(null);
        this.icon.setTag(null);
        this.arrow.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the 0x4 pass attaches it. It
        // is built with this binding as handler and the number 1.
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending 0x1 or 0x2. The 0x6 mask still refreshes every
            // view, and a router change never needs a view refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPaymentOption(PaymentOption paymentOption) {
        this.mPaymentOption = paymentOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 0x1 lies outside both masks in executeBindings, so setting a router only
            // notifies property id 108 and schedules a pass that changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // Both fields are read at click time, and the route happens only when the router and the
        // payment option are both set; otherwise the click does nothing. position and view are not
        // used.
        final Router argRouter = mRouter;
        final PaymentOption argPaymentOption = mPaymentOption;
        final boolean argRouterJavaLangObjectNull = argRouter != null;
        final boolean argPaymentOptionJavaLangObjectNull = argPaymentOption != null;
        final boolean argRouterJavaLangObjectNullArgPaymentOptionJavaLangObjectNull = argRouterJavaLangObjectNull && argPaymentOptionJavaLangObjectNull;
        if (argRouterJavaLangObjectNullArgPaymentOptionJavaLangObjectNull) {

            argRouter.route(argPaymentOption.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.details.PaymentOption paymentOption = this.mPaymentOption;

        java.lang.String paymentOptionPrefixIcon = null;
        int paymentOptionPrefixVisibility = 0;
        java.lang.String paymentOptionIcon = null;
        int paymentOptionSuffixVisibility = 0;
        java.lang.String paymentOptionSuffix = null;
        int paymentOptionPrefixIconVisibility = 0;
        java.lang.String paymentOptionPrefix = null;

        // With no payment option the strings stay null and every visibility stays 0
        // (View.VISIBLE), so all four views show, with empty texts and null image strings.
        if ((dirtyFlags & 0x6L) != 0) {

            if (paymentOption != null) {
                paymentOptionPrefixIcon = paymentOption.getPrefixIcon();
                paymentOptionPrefixVisibility = paymentOption.getPrefixVisibility();
                paymentOptionIcon = paymentOption.getIcon();
                paymentOptionSuffixVisibility = paymentOption.getSuffixVisibility();
                paymentOptionSuffix = paymentOption.getSuffix();
                paymentOptionPrefixIconVisibility = paymentOption.getPrefixIconVisibility();
                paymentOptionPrefix = paymentOption.getPrefix();
            }
        }
        // 0x4 is only set by invalidateAll, so the click listener is attached once per full rebind
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.loadImage(this.icon, paymentOptionIcon, null, 0.0f, true, false);
            // The arrow takes both its visibility and its image from the prefix-icon fields, the
            // title takes the prefix and the subtitle the suffix. The icon load passes true where
            // the arrow load passes false.
            this.arrow.setVisibility(paymentOptionPrefixIconVisibility);
            ViewBindings.loadImage(this.arrow, paymentOptionPrefixIcon, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, paymentOptionPrefix);
            this.title.setVisibility(paymentOptionPrefixVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, paymentOptionSuffix);
            this.subtitle.setVisibility(paymentOptionSuffixVisibility);
        }
    }

}
