/*
 * Binds a product card from a ContentItem onto fifteen views: texts with colours, visibilities,
 * background colours and images. It also wires two click targets that route through a Router.
 * Setters record dirty bits: 1 for router, 2 for item, 4 for a full rebind. executeBindings reads
 * the item only when bit 2 or 4 is set, and attaches listeners only on bit 4. onItemClicked picks
 * between the item link and the CTA link by source id. It reads router and item at click time, so
 * a later setRouter needs no rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.OverlyText;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.network.models.listing.Membership;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;

public class ProductItemBindingImpl extends ProductItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Callback 1 is set on the container and callback 2 on the button. The ids match the two
     * branches of onItemClicked.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // bit 0: router changed, bit 1: item changed, bit 2: initial bindings pending
    private long mDirtyFlags;

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 15 slots with no id map: every view here is found by its binding tag, in slots 0 to 14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ContentItem contentItem) {
        // Stored before the flag and the rebind request, so executeBindings sees the new item.
        super.item = contentItem;
        synchronized (this) {
            // Bit 2 reruns every item-derived binding, but not the listener setup under bit 4.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        // Bit 1 is outside both masks in executeBindings, so this only affects later clicks.
        super.router = router;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int i, View view) {
        Router router;
        ContentItem contentItem;
        // Id 1 routes the item's own link, and id 2 routes the link of the item's CTA. Any other
        // id is ignored.
        if (i == 1) {
            router = super.router;
            contentItem = super.item;
            if (router != null) {
                if (contentItem != null) {
                    // Runs only when both router and item are non-null. Otherwise the click is
                    // dropped.
                    router.route(contentItem.getLink());
                    return;
                }
                return;
            }
            return;
        } else if (i == 2) {
            router = super.router;
            contentItem = super.item;
            if (router != null) {
                if (contentItem != null) {
                    // A null CTA also drops the click, even with router and item present.
                    Clickable cta = contentItem.getCta();
                    if (cta != null) {
                        router.route(cta.getLink());
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } else {
            return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock so setter calls that race with binding queue their
            // bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentItem contentItem = super.item;
        int ctaVisibility = 0;
        // itemDirty is nonzero for bit 2 (item) or bit 4 (full rebind). For example, flags 1 give
        // 1 & 6 = 0, so no view changes.
        long itemDirty = dirtyFlags & 6;
        int memberPriceVisibility;
        int buttonVisibility;
        int overlayBackgroundColor;
        int memberBackgroundColor;
        int suffixColor;
        String ctaValue;
        int subtitleColor;
        String overlayTitleValue;
        int overlayVisibility;
        String titleValue;
        int priceColor;
        String subtitleValue;
        int memberIconVisibility;
        int prefixColor;
        String memberIconUrl;
        String mrpValue;
        int titleColor;
        String priceValue;
        String overlayImageUrl;
        String prefixValue;
        String suffixValue;
        int overlayTitleColor;
        String imageUrl;
        int mrpVisibility;
        int mrpColor;
        String buttonIconUrl;
        int overlayImageVisibility;
        if (itemDirty != 0) {
            Text subtitle;
            Membership membership;
            Text mrp;
            Text productTitle;
            Iconable buttonIcon;
            Text price;
            OverlyText overlay;
            Clickable cta;
            // With a null item every nested object is null and every visibility is 0. View.VISIBLE
            // is 0, so all parts are shown with empty text.
            if (contentItem != null) {
                subtitle = contentItem.getSubtitle();
                ctaVisibility = contentItem.getCtaVisibility();
                mrpVisibility = contentItem.getMrpVisibility();
                memberPriceVisibility = contentItem.getMemberPriceVisibility();
                membership = contentItem.getMemberPrice();
                buttonVisibility = contentItem.getButtonVisibility();
                imageUrl = contentItem.getImage();
                overlayVisibility = contentItem.getOverlayVisibility();
                mrp = contentItem.getMrp();
                productTitle = contentItem.getTitle();
                buttonIcon = contentItem.getButton();
                price = contentItem.getPrice();
                overlay = contentItem.getOverlay();
                cta = contentItem.getCta();
            } else {
                cta = null;
                subtitle = null;
                membership = null;
                imageUrl = null;
                mrp = null;
                productTitle = null;
                buttonIcon = null;
                price = null;
                overlay = null;
                ctaVisibility = 0;
                mrpVisibility = 0;
                memberPriceVisibility = 0;
                buttonVisibility = 0;
                overlayVisibility = 0;
            }
            // Each nested object gives null text and colour 0 when absent. This pattern repeats
            // for each part below.
            if (subtitle != null) {
                subtitleValue = subtitle.getText();
                subtitleColor = subtitle.getColorValue();
            } else {
                subtitleValue = null;
                subtitleColor = 0;
            }
            Background memberBackground;
            Text memberPrefix;
            Text memberSuffix;
            // Membership supplies the background, icon, prefix and suffix for the member price
            // block.
            if (membership != null) {
                memberBackground = membership.getBackground();
                memberIconVisibility = membership.getIconVisibility();
                memberPrefix = membership.getPrefix();
                memberIconUrl = membership.getIcon();
                memberSuffix = membership.getSuffix();
            } else {
                memberSuffix = null;
                memberBackground = null;
                memberPrefix = null;
                memberIconUrl = null;
                memberIconVisibility = 0;
            }
            if (mrp != null) {
                mrpValue = mrp.getText();
                mrpColor = mrp.getColorValue();
            } else {
                mrpValue = null;
                mrpColor = 0;
            }
            if (productTitle != null) {
                titleColor = productTitle.getColorValue();
                titleValue = productTitle.getText();
            } else {
                titleValue = null;
                titleColor = 0;
            }
            if (buttonIcon != null) {
                buttonIconUrl = buttonIcon.getIcon();
            } else {
                buttonIconUrl = null;
            }
            if (price != null) {
                priceValue = price.getText();
                priceColor = price.getColorValue();
            } else {
                priceValue = null;
                priceColor = 0;
            }
            Text overlayTitle;
            // A null overlay leaves overlayTitle null, which later gives null text and colour 0
            // for priceText.
            if (overlay != null) {
                overlayImageUrl = overlay.getImage();
                overlayBackgroundColor = overlay.getBackgroundColor();
                overlayTitle = overlay.getTitle();
                overlayImageVisibility = overlay.getImageVisibility();
            } else {
                overlayImageUrl = null;
                overlayTitle = null;
                overlayImageVisibility = 0;
                overlayBackgroundColor = 0;
            }
            if (cta != null) {
                ctaValue = cta.getText();
            } else {
                ctaValue = null;
            }
            // parseColor runs only on a non-null Background. Without one the colour is 0, which
            // becomes a transparent background drawable.
            memberBackgroundColor = memberBackground != null ? memberBackground.parseColor() : 0;
            if (memberPrefix != null) {
                prefixValue = memberPrefix.getText();
                prefixColor = memberPrefix.getColorValue();
            } else {
                prefixValue = null;
                prefixColor = 0;
            }
            if (memberSuffix != null) {
                suffixValue = memberSuffix.getText();
                suffixColor = memberSuffix.getColorValue();
            } else {
                suffixValue = null;
                suffixColor = 0;
            }
            if (overlayTitle != null) {
                overlayTitleColor = overlayTitle.getColorValue();
                overlayTitleValue = overlayTitle.getText();
            } else {
                overlayTitleValue = null;
                overlayTitleColor = 0;
            }
        } else {
            buttonIconUrl = null;
            imageUrl = null;
            memberIconUrl = null;
            ctaValue = null;
            overlayImageUrl = null;
            suffixValue = null;
            overlayTitleValue = null;
            mrpValue = null;
            priceValue = null;
            prefixValue = null;
            subtitleValue = null;
            titleValue = null;
            overlayVisibility = 0;
            memberIconVisibility = 0;
            overlayImageVisibility = 0;
            overlayTitleColor = 0;
            mrpColor = 0;
            memberPriceVisibility = 0;
            suffixColor = 0;
            buttonVisibility = 0;
            mrpVisibility = 0;
            memberBackgroundColor = 0;
            overlayBackgroundColor = 0;
            priceColor = 0;
            prefixColor = 0;
            subtitleColor = 0;
            titleColor = 0;
        }
        // Runs only on a full rebind. Listeners and the strike-through do not depend on the item,
        // so repeating them on each item change is not needed.
        if ((dirtyFlags & 4) != 0) {
            this.button.setOnClickListener(this.mCallback2);
            this.container.setOnClickListener(this.mCallback1);
            // Keeps oldPriceText struck through; its text below is the MRP.
            ViewBindings.setStrikeThrough(this.oldPriceText, true);
        }
        // Same mask as the computation above, so every value used here was computed in this pass.
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.button, ctaValue);
            this.button.setVisibility(ctaVisibility);
            this.contentLayout.setVisibility(overlayVisibility);
            // convertColorToDrawable wraps the int in a ColorDrawable, so colour 0 gives a
            // transparent background rather than none.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(overlayBackgroundColor));
            this.imageButton.setVisibility(buttonVisibility);
            ViewBindings.loadImage(this.imageButton, buttonIconUrl, null, 0.0f, false, false);
            this.image.setVisibility(memberIconVisibility);
            ViewBindings.loadImage(this.image, memberIconUrl, null, 0.0f, false, false);
            this.thumbnail.setVisibility(overlayImageVisibility);
            ViewBindings.loadImage(this.thumbnail, overlayImageUrl, null, 0.0f, false, false);
            ViewBindings.loadImage(this.badge, imageUrl, null, 0.0f, false, false);
            // The views get values by position, not by name: title shows the membership suffix,
            // priceText the overlay title, discountText the price, and brandText the prefix.
            TextViewBindingAdapter.setText(this.title, suffixValue);
            this.title.setTextColor(suffixColor);
            this.priceLayout.setVisibility(memberPriceVisibility);
            // The member price block's background comes from the membership Background colour.
            ViewBindingAdapter.setBackground(this.priceLayout, Converters.convertColorToDrawable(memberBackgroundColor));
            TextViewBindingAdapter.setText(this.priceText, overlayTitleValue);
            this.priceText.setTextColor(overlayTitleColor);
            TextViewBindingAdapter.setText(this.oldPriceText, mrpValue);
            this.oldPriceText.setTextColor(mrpColor);
            // oldPriceText visibility comes from the item's MRP visibility, while its
            // strike-through is set only under bit 4.
            this.oldPriceText.setVisibility(mrpVisibility);
            TextViewBindingAdapter.setText(this.discountText, priceValue);
            this.discountText.setTextColor(priceColor);
            TextViewBindingAdapter.setText(this.brandText, prefixValue);
            this.brandText.setTextColor(prefixColor);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            this.subtitleText.setTextColor(subtitleColor);
            // sizeText shows the item's title text and colour.
            TextViewBindingAdapter.setText(this.sizeText, titleValue);
            this.sizeText.setTextColor(titleColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 68 maps to setItem and 108 to router, the same ids these setters pass to
        // notifyPropertyChanged. An unknown id returns false so the caller knows the variable is
        // not bound here. A value of the wrong type throws ClassCastException.
        if (68 == variableId) {
            setItem((ContentItem) variable);
        } else if (108 == variableId) {
            setRouter((Router) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the -1 set in the constructor.
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 4 and drops pending 1 and 2 bits. 4 still passes the 6 mask, so
        // item values are rebound as well.
        synchronized (this){ this.mDirtyFlags = 4;}

        requestRebind();
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are passed in the superclass parameter order, not slot order. The container is
        // slot 0, the root.
        super(bindingComponent, view, 0, (MaterialButton) bindings[14], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (ImageButton) bindings[5], (ImageView) bindings[11], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[12], (ConstraintLayout) bindings[9], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[8]);
        // Set to -1 first, but invalidateAll at the end of the constructor replaces it with 4.
        this.mDirtyFlags = -1;
        // Clears each tag mapBindings used for lookup, now that the view is held in a field.
        this.button.setTag(null);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.imageButton.setTag(null);
        this.image.setTag(null);
        this.thumbnail.setTag(null);
        this.badge.setTag(null);
        this.title.setTag(null);
        this.priceLayout.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.brandText.setTag(null);
        this.subtitleText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(view);
        this.mCallback2 = new ClickCallbackListener(this, 2);
        // Both callbacks must exist before invalidateAll, because the first binding pass attaches
        // them.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
