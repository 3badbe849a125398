/*
 * Binds one payment section of an order summary to a card row and routes taps on its title.
 * setRouter and setSection store their value, set a dirty bit under the instance lock and request
 * a rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * inputs changed. The amount shows the header's text and color, the label shows the label's inner
 * text, color and visibility, the title shows the button's text and visibility, and the icon shows
 * the section's icon string. The router reaches no view; onItemClicked reads it, together with the
 * section, when the title is tapped.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantetra.R;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class OrderSummaryPaymentItemBindingImpl extends OrderSummaryPaymentItemBinding
        implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are matched by id rather than by binding tag: the card goes to slot 5 and
        // the description list to slot 6 of the bindings array, and neither gets a bound value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_payment, 5);
        sViewsWithIds.put(R.id.rv_description, 6);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    public OrderSummaryPaymentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the root's hierarchy, slots 0 to 4 from tagged
        // views and slots 5 and 6 from the id map, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderSummaryPaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched, and each cast must match the slot that
        // mapBindings filled; reordering the arguments would hand the superclass the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.amount.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The listener is created once and reused on every full rebind, so the title keeps a
        // single listener instance; its source id 1 comes back as sourceId.
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x4 alone passes both the 0x6 and 0x4
                // tests in executeBindings, so it redraws every view and rewires the title.
                mDirtyFlags = 0x4L;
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
    public void setRouter(@Nullable com.lantetra.marche.core.router.Router Router) {
        // Only bit 0x1 is set, and executeBindings never tests it, so a new router changes no
        // view; it takes effect at the next tap because onItemClicked reads the field then.
        this.mRouter = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setSection(@Nullable com.lantetra.marche.core.network.models.ordersummary.PaymentSection Section) {
        this.mSection = Section;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes every section-derived
            // value but skips the listener setup guarded by 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Both fields are read at tap time, and the call routes to the button's link only when router,
     * section and button are all non-null; for example, a tap before setRouter is called does
     * nothing. sourceId is not consulted.
     */
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // section
        com.lantetra.marche.core.network.models.ordersummary.PaymentSection section = this.mSection;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // section != null
        boolean sectionJavaLangObjectNull = false;



        routerJavaLangObjectNull = (router) != (null);
        sectionJavaLangObjectNull = (section) != (null);
        if ((routerJavaLangObjectNull) && (sectionJavaLangObjectNull)) {
            // read section.getButton()
            com.lantetra.marche.core.network.models.common.Clickable sectionButton = section.getButton();
            if (sectionButton != null) {
                router.route(sectionButton.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // section
        com.lantetra.marche.core.network.models.ordersummary.PaymentSection section = this.mSection;
        // section.getHeader().getColorValue()
        int sectionHeaderColorValue = 0;
        // section.getLabel().getText().getText()
        java.lang.String sectionLabelText = null;
        // section.getHeader().getText()
        java.lang.String sectionHeaderText = null;
        // section.getLabel()
        com.lantetra.marche.core.network.models.ordersummary.PaymentText sectionLabel = null;
        // section.getLabel().getText()
        com.lantetra.marche.core.network.models.common.Text sectionLabelValue = null;
        // section.getHeader()
        com.lantetra.marche.core.network.models.common.Text sectionHeader = null;
        // section.visibilityFor(section.getLabel().getText())
        int sectionLabelJavaVisibilityImplSectionLabelVISIBLE = 0;
        // section.getButton().getText()
        java.lang.String sectionButtonText = null;
        // section.visibilityFor(section.getIcon())
        int sectionIconJavaVisibilityImplSectionIconVISIBLE = 0;
        // section.visibilityFor(section.getButton())
        int sectionButtonJavaVisibilityImplSectionButtonVISIBLE = 0;
        // section.getButton()
        com.lantetra.marche.core.network.models.common.Clickable sectionButton = null;
        // section.getLabel().getText().getColorValue()
        int sectionLabelColorValue = 0;
        // section.getIcon()
        java.lang.String sectionIcon = null;


        // Example: after setSection alone the flags are 0x2, and 0x2 & 0x6 is 2, so this block
        // runs; after setRouter alone they are 0x1 and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null section every local keeps its default: null text, color 0, which is
                // fully transparent, and visibility 0, which equals View.VISIBLE.
                if (section != null) {
                    // read section
                    sectionHeader = section.getHeader();
                    sectionButton = section.getButton();
                    sectionLabel = section.getLabel();
                    sectionIcon = section.getIcon();
                }

                if (sectionHeader != null) {
                    // read section.getHeader().getText()
                    sectionHeaderText = sectionHeader.getText();
                    // read section.getHeader().getColorValue()
                    sectionHeaderColorValue = sectionHeader.getColorValue();
                }

                // Visibility for the button and the icon is delegated to the section, which
                // receives the element even when it is null.
                if (section != null) {
                    // read section.visibilityFor(section.getButton())
                    sectionButtonJavaVisibilityImplSectionButtonVISIBLE = section.visibilityFor(sectionButton);
                    // read section.visibilityFor(section.getIcon())
                    sectionIconJavaVisibilityImplSectionIconVISIBLE = section.visibilityFor(sectionIcon);
                }

                if (sectionButton != null) {
                    // read section.getButton().getText()
                    sectionButtonText = sectionButton.getText();
                }

                if (sectionLabel != null) {
                    // read section.getLabel().getText()
                    sectionLabelValue = sectionLabel.getText();
                }

                // The label's visibility is decided from its inner Text, not from the PaymentText
                // that wraps it.
                if (section != null) {
                    // read section.visibilityFor(section.getLabel().getText())
                    sectionLabelJavaVisibilityImplSectionLabelVISIBLE = section.visibilityFor(sectionLabelValue);
                }

                if (sectionLabelValue != null) {
                    // read section.getLabel().getText().getColorValue()
                    sectionLabelColorValue = sectionLabelValue.getColorValue();
                    // read section.getLabel().getText().getText()
                    sectionLabelText = sectionLabelValue.getText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The underline and the listener depend on no variable, so they are applied only on a
            // full rebind; a pass triggered by setSection alone leaves them in place.
            com.lantetra.marche.core.ViewBindings.setTextUnderline(this.title, true);
            this.title.setOnClickListener(mCallback);
            com.lantetra.marche.core.ViewBindings.setTextUnderline(this.title, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Every section-derived view is rewritten, defaults included, so a row reused for a
            // section with missing parts does not keep the previous section's text or color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, sectionHeaderText);
            this.amount.setTextColor(sectionHeaderColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, sectionLabelText);
            this.label.setTextColor(sectionLabelColorValue);
            this.label.setVisibility(sectionLabelJavaVisibilityImplSectionLabelVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sectionButtonText);
            this.title.setVisibility(sectionButtonJavaVisibilityImplSectionButtonVISIBLE);
            this.icon.setVisibility(sectionIconJavaVisibilityImplSectionIconVISIBLE);
            // The icon string is passed to ViewBindings.loadImage with fixed remaining arguments;
            // the icon's visibility was already set on the line above.
            com.lantetra.marche.core.ViewBindings.loadImage(this.icon, sectionIcon, null, 0.0f, false, false);
        }
    }
    // dirty flags: 0x1L router, 0x2L section, 0x4L all views
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
