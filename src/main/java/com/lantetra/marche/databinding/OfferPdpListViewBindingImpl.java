/*
 * Binds an offer, a text with optional leading and trailing icons, to a row. Each icon gets a
 * visibility and an image URL, and the text gets its string and color. setOffer sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears the bits under a lock and, if either bit is set,
 * updates all three views. setVariable lets generic callers set the offer by variable id 87, and
 * no observable fields are tracked.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.common.OfferTextWithIcon;

public class OfferPdpListViewBindingImpl extends OfferPdpListViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OfferPdpListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfferPdpListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The views fill slots 0 to 3 as root, lead icon, offer text and trail icon. Their binding
        // tags are cleared once they are mapped.
        this.leadIcon.setTag(null);
        this.trailIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setOffer(com.lantetra.marche.core.network.models.common.OfferTextWithIcon offer) {
        this.mOffer = offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for id 87, after casting the value to the offer type. Any other id is
        // left unhandled and reports false.
        if (87 == variableId) {
            setOffer((com.lantetra.marche.core.network.models.common.OfferTextWithIcon) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed field by field, so a change notification never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferTextWithIcon offer = this.mOffer;
        java.lang.String offerLeadIconUrl = null;
        int offerLeadIconVisibility = 0;
        java.lang.String offerTextValue = null;
        java.lang.String offerTrailIconUrl = null;
        int offerTextColor = 0;
        int offerTrailIconVisibility = 0;

        // When the offer is null, every value stays at its default: visibilities 0, which is
        // View.VISIBLE, null URLs and text, and color 0, which is fully transparent as ARGB. Both
        // icons therefore stay shown, and loadImage is passed a null URL.
        if ((dirtyFlags & 0x3L) != 0 && offer != null) {
            offerLeadIconUrl = offer.getLeadIconUrl();
            offerLeadIconVisibility = offer.getLeadIconVisibility();
            offerTrailIconVisibility = offer.getTrailIconVisibility();
            offerTextValue = offer.getText();
            offerTrailIconUrl = offer.getTrailIconUrl();
            offerTextColor = offer.getTextColor();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.leadIcon.setVisibility(offerLeadIconVisibility);
            com.lantetra.marche.core.ViewBindings.loadImage(this.leadIcon, offerLeadIconUrl, null, 0f, false, false);
            this.trailIcon.setVisibility(offerTrailIconVisibility);
            com.lantetra.marche.core.ViewBindings.loadImage(this.trailIcon, offerTrailIconUrl, null, 0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerText, offerTextValue);
            this.offerText.setTextColor(offerTextColor);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, so a full rebind refreshes every view just as a new
            // offer does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
