/*
 * Binds an order-details footer to two buttons, several text views and an included price summary
 * binding. Id-1 clicks on the secondary (invoice) button and id-2 clicks on the primary
 * (operation) button route to the matching model links. The setters mark dirty bits and request a
 * rebind. executeBindings snapshots the bits, derives every view value from the footer model,
 * writes views only for the bits that changed, and then always runs the included summary binding.
 * The pending and invalidate calls include the child binding too.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter;
import com.lantetra.marche.core.network.models.orderdetails.OrderDetailsText;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.orderdetails.model.OrderDetailsFooter;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class OrderDetailsFooterItemBindingImpl extends OrderDetailsFooterItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * mCallback2 goes on primaryButton and mCallback1 on secondaryButton; the ids given to
     * ClickCallbackListener are what onItemClicked switches on.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Bit 2 marks the router, bit 4 the footer model and bit 8 a full rebind; bits 16 and 32 are
     * only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        // There are 12 slots: slot 9 is filled by inflating the included price_detail_cardview
        // layout, and slots 10 and 11 are containers found by id alone.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"price_detail_cardview"}, new int[]{9}, new int[]{R.layout.price_detail_cardview});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cv_o_details_sipping_method, 10);
        sparseIntArray.put(R.id.cv_address, 11);
    }

    public OrderDetailsFooterItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private OrderDetailsFooterItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[10], (ItemBindingBase) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.firstContainer.setTag(null);
        // Registers the included summary binding as a child of this binding.
        setContainedBinding(this.summaryBinding);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        this.totalView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        this.mCallback2 = new ClickCallbackListener(this, 2);
        // Both listeners exist before invalidateAll(), so the first pass with bit 8 attaches
        // non-null listeners.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setOrderDetails(@Nullable OrderDetailsFooter orderDetailsFooter) {
        this.mOrderDetails = orderDetailsFooter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int i, View view) {
        // Id 1 routes to the invoice button's link and id 2 to the order operation button's link.
        // Any other id, or a null router, footer or button, makes the click a no-op.
        if(i != 1) {
            if(i == 2) {
                Router router = this.mRouter;
                OrderDetailsFooter orderDetailsFooter = this.mOrderDetails;
                if(router != null && orderDetailsFooter != null) {
                    Clickable orderOperationButton = orderDetailsFooter.getOrderOperationButton();
                    if(orderOperationButton != null) {
                        router.route(orderOperationButton.getLink());
                    }
                }
            }
        }
        else {
            Router router = this.mRouter;
            OrderDetailsFooter orderDetailsFooter = this.mOrderDetails;
            if(router != null && orderDetailsFooter != null) {
                PrimaryButton invoiceButton = orderDetailsFooter.getInvoiceButton();
                if(invoiceButton != null) {
                    router.route(invoiceButton.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Router router = this.mRouter;
        OrderDetailsFooter orderDetailsFooter = this.mOrderDetails;
        String cancellationText = null;
        Text invoiceTitle = null;
        int invoiceVisibility;
        boolean operationEnabled;
        boolean hasLink;
        String invoiceText;
        List hyperlinks;
        int cancellationColor;
        int operationVisibility;
        int cancellationVisibility;
        String paymentSubscript;
        String shippingSubscript;
        String operationText;
        String paymentText;
        String shippingText;
        // 0xE is bits 2, 4 and 8. A router-only change skips the inner block but still recomputes
        // the cancellation text and hyperlinks, because they go to the router-aware link setter.
        if((dirtyFlags & 0xEL) != 0) {
            // 0xC is bits 4 and 8. A null footer leaves each visibility at 0, which is
            // View.VISIBLE, and leaves each text null.
            if((dirtyFlags & 0xCL) != 0) {
                Clickable orderOperationButton;
                PrimaryButton invoiceButton;
                OrderDetailsText payment;
                OrderDetailsText shipping;
                if(orderDetailsFooter != null) {
                    orderOperationButton = orderDetailsFooter.getOrderOperationButton();
                    invoiceVisibility = orderDetailsFooter.getInvoiceVisibility();
                    operationVisibility = orderDetailsFooter.getOrderOperationVisibility();
                    invoiceButton = orderDetailsFooter.getInvoiceButton();
                    cancellationVisibility = orderDetailsFooter.getCancellationVisibility();
                    payment = orderDetailsFooter.getPayment();
                    shipping = orderDetailsFooter.getShipping();
                }
                else {
                    orderOperationButton = null;
                    invoiceButton = null;
                    payment = null;
                    shipping = null;
                    invoiceVisibility = 0;
                    operationVisibility = 0;
                    cancellationVisibility = 0;
                }
                if(orderOperationButton != null) {
                    operationText = orderOperationButton.getText();
                    operationEnabled = orderOperationButton.isEnabled();
                }
                else {
                    operationText = null;
                    operationEnabled = false;
                }
                if(invoiceButton != null) {
                    hasLink = invoiceButton.hasLink();
                    invoiceTitle = invoiceButton.getTitle();
                }
                else {
                    invoiceTitle = null;
                    hasLink = false;
                }
                if(payment != null) {
                    paymentText = payment.getText();
                    paymentSubscript = payment.getSubscript();
                }
                else {
                    paymentSubscript = null;
                    paymentText = null;
                }
                if(shipping != null) {
                    shippingText = shipping.getText();
                    shippingSubscript = shipping.getSubscript();
                }
                else {
                    shippingSubscript = null;
                    shippingText = null;
                }
                // The invoice button stroke uses the accent colour when it has a link, else the title colour
                if(hasLink) {
                    // Bits 32 and 16 only exist in this local copy; they are never written back to
                    // mDirtyFlags.
                    dirtyFlags |= 32;
                }
                else {
                    dirtyFlags |= 16;
                }
                invoiceText = invoiceTitle != null ? invoiceTitle.getText() : null;
            }
            else {
                invoiceText = null;
                invoiceTitle = null;
                paymentSubscript = null;
                shippingSubscript = null;
                operationText = null;
                paymentText = null;
                shippingText = null;
                operationEnabled = false;
                invoiceVisibility = 0;
                hasLink = false;
                operationVisibility = 0;
                cancellationVisibility = 0;
            }
            CancellationFooter cancellationFooter;
            if(orderDetailsFooter != null) {
                cancellationFooter = orderDetailsFooter.getCancellationFooter();
            }
            else {
                cancellationFooter = null;
            }
            Text title;
            if(cancellationFooter != null) {
                title = cancellationFooter.getTitle();
                hyperlinks = cancellationFooter.getHyperlink();
            }
            else {
                hyperlinks = null;
                title = null;
            }
            if(title != null) {
                cancellationText = title.getText();
            }
            // The colour is read only when the model changed, because a router-only pass never
            // touches discountView's colour.
            if((dirtyFlags & 12L) != 0 && title != null) {
                cancellationColor = title.getColorValue();
            }
            else {
                cancellationColor = 0;
            }
        }
        else {
            operationText = null;
            invoiceText = null;
            paymentText = null;
            paymentSubscript = null;
            shippingText = null;
            shippingSubscript = null;
            cancellationText = null;
            hyperlinks = null;
            operationEnabled = false;
            invoiceVisibility = 0;
            hasLink = false;
            cancellationColor = 0;
            operationVisibility = 0;
            cancellationVisibility = 0;
        }
        // The title colour is read only on the no-link path (bit 16). Example: hasLink is false
        // and the title colour is C, so strokeColor is C. If hasLink is true, bit 32 is set
        // instead, this stays 0 and the accent resource is used.
        int invoiceTitleColor = (dirtyFlags & 16L) != 0 && invoiceTitle != null ? invoiceTitle.getColorValue() : 0;
        long modelDirtyFlags = dirtyFlags & 12L;
        int strokeColor = modelDirtyFlags != 0 ? (hasLink ? ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.accent) : invoiceTitleColor) : 0;
        // Every model-driven view write sits under mask 12, so a router change alone leaves these
        // views as they are.
        if(modelDirtyFlags != 0) {
            this.primaryButton.setEnabled(operationEnabled);
            TextViewBindingAdapter.setText(this.primaryButton, operationText);
            this.primaryButton.setVisibility(operationVisibility);
            this.secondaryButton.setStrokeColor(Converters.convertColorToColorStateList(strokeColor));
            // The invoice button is enabled only when it has a link, so a button without one is
            // shown but takes no clicks.
            this.secondaryButton.setEnabled(hasLink);
            TextViewBindingAdapter.setText(this.secondaryButton, invoiceText);
            this.secondaryButton.setVisibility(invoiceVisibility);
            TextViewBindingAdapter.setText(this.titleView, shippingSubscript);
            TextViewBindingAdapter.setText(this.subtitleView, shippingText);
            TextViewBindingAdapter.setText(this.priceView, paymentSubscript);
            this.discountView.setTextColor(cancellationColor);
            this.discountView.setVisibility(cancellationVisibility);
            TextViewBindingAdapter.setText(this.totalView, shippingText);
            TextViewBindingAdapter.setText(this.footerView, paymentText);
        }
        // Bit 8 comes only from invalidateAll(), so the listeners are attached once per full
        // rebind.
        if((8 & dirtyFlags) != 0) {
            this.primaryButton.setOnClickListener(this.mCallback2);
            this.secondaryButton.setOnClickListener(this.mCallback1);
        }
        // This also runs on a router change, since the link spans need the current router.
        if((dirtyFlags & 14L) != 0) {
            ViewBindings.setTextWithLinks(this.discountView, cancellationText, hyperlinks, router);
        }
        // This runs on every pass, even one with no local bits set, so changes queued inside the
        // summary binding are still applied.
        ViewDataBinding.executeBindingsOn(this.summaryBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child binding counts as pending here.
        if(this.summaryBinding.hasPendingBindings()) {
            return true;
        }
        return  false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8;
        }
        // The child binding is invalidated too, so a full rebind also redraws the included
        // summary.
        this.summaryBinding.invalidateAll();
        super.requestRebind();
    }
}
