/*
 * Binds one cross-sell content item to a product tile: image, title, subtitle, price, original
 * price, discount and a button. Each view takes its text, color and visibility from the item.
 * setCSContentItem and setRouter store their value, mark a dirty bit and schedule a rebind.
 * executeBindings resolves every value from the item in one pass and writes them all to the views.
 * Clicking the button routes to the item's clickable link, read at click time through the router.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.crossselling.CSContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class CsBsContentItemBindingImpl extends CsBsContentItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id; all eight views are located by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any bind.
     */
    private long mDirtyFlags = -1;
    /**
     * Click listener for the button, created in the constructor with source id 1.
     */
    private final View.OnClickListener mCallback5;

    public CsBsContentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCSContentItem(@Nullable CSContentItem CSContentItem) {
        this.csContentItem = CSContentItem;
        synchronized(this) {
            // Bit 1 marks the item; bit 0 is the router and bit 2 a full rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.router = router;
        synchronized(this) {
            // executeBindings never tests bit 0, so a new router updates no view and is used at
            // the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View callbackArg_0) {
        Router router = this.router;
        CSContentItem csContentItem = this.csContentItem;
        // Nothing is routed unless the router, the item and its clickable are all present.
        if ((router != null) && (csContentItem != null)) {
            Clickable clickable = csContentItem.getClickable();
            if (clickable != null) {
                router.route(clickable.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CSContentItem csContentItem = this.csContentItem;
        boolean buttonEnabled = false;
        String subtitleText = null;
        // Bits 1 and 2 mean the item changed or a full rebind is due. After construction the flags
        // are 0x4, and 0x6 & 0x4 = 0x4, so the whole tile is bound.
        long contentItemDirty = 0x6L & dirtyFlags;
        int titleVisibility;
        int buttonVisibility;
        int subtitleVisibility;
        String discountText;
        int discountVisibility;
        int titleColor;
        String priceText;
        int discountColor;
        String buttonText;
        int originalPriceVisibility;
        int subtitleColor;
        String imageUrl;
        int originalPriceColor;
        String originalPriceText;
        int priceVisibility;
        String titleText;

        if (contentItemDirty != 0) {
            Text csContentItemDiscount;
            Clickable csContentItemClickable;
            Text csContentItemOriginalPrice;
            Text csContentItemTitle;
            Text csContentItemSubtitle;

            if (csContentItem != null) {
                originalPriceVisibility = csContentItem.getOriginalPriceVisibility();
                titleVisibility = csContentItem.getTitleVisibility();
                csContentItemDiscount = csContentItem.getDiscount();
                buttonVisibility = csContentItem.getButtonVisibility();
                subtitleVisibility = csContentItem.getSubtitleVisibility();
                csContentItemClickable = csContentItem.getClickable();
                imageUrl = csContentItem.getImageUrl();
                discountVisibility = csContentItem.getDiscountVisibility();
                priceVisibility = csContentItem.getPriceVisibility();
                csContentItemOriginalPrice = csContentItem.getOriginalPrice();
                csContentItemTitle = csContentItem.getTitle();
                // Only the price text is taken; the price view keeps whatever text color it
                // already has.
                priceText = csContentItem.getPrice() != null ? csContentItem.getPrice().getText() : null;
                csContentItemSubtitle = csContentItem.getSubtitle();
            } else {
                csContentItemSubtitle = null;
                csContentItemDiscount = null;
                csContentItemClickable = null;
                imageUrl = null;
                csContentItemOriginalPrice = null;
                csContentItemTitle = null;
                priceText = null;
                originalPriceVisibility = 0;
                titleVisibility = 0;
                buttonVisibility = 0;
                subtitleVisibility = 0;
                discountVisibility = 0;
                priceVisibility = 0;
            }

            if (csContentItemDiscount != null) {
                discountColor = csContentItemDiscount.getTextColor();
                discountText = csContentItemDiscount.getText();
            } else {
                discountText = null;
                discountColor = 0;
            }
            if (csContentItemClickable != null) {
                buttonText = csContentItemClickable.getText();
                // The button's enabled state comes from the clickable's own flag, and it is
                // disabled when there is no clickable.
                buttonEnabled = csContentItemClickable.isEnabled();
            } else {
                buttonText = null;
                buttonEnabled = false;
            }
            if (csContentItemOriginalPrice != null) {
                originalPriceText = csContentItemOriginalPrice.getText();
                originalPriceColor = csContentItemOriginalPrice.getTextColor();
            } else {
                originalPriceText = null;
                originalPriceColor = 0;
            }
            if (csContentItemTitle != null) {
                titleText = csContentItemTitle.getText();
                titleColor = csContentItemTitle.getTextColor();
            } else {
                titleText = null;
                titleColor = 0;
            }
            if (csContentItemSubtitle != null) {
                subtitleColor = csContentItemSubtitle.getTextColor();
                subtitleText = csContentItemSubtitle.getText();
            } else {
                // subtitleText keeps its null starting value here, so only the color needs a
                // default.
                subtitleColor = 0;
            }
        } else {
            // These defaults are never written to any view, because the writes below run under the
            // same condition. Java still requires each local to be definitely assigned before it
            // is read.
            titleText = null;
            subtitleText = null;
            priceText = null;
            buttonText = null;
            originalPriceText = null;
            imageUrl = null;
            discountText = null;
            titleColor = 0;
            subtitleColor = 0;
            titleVisibility = 0;
            priceVisibility = 0;
            originalPriceVisibility = 0;
            buttonVisibility = 0;
            subtitleVisibility = 0;
            originalPriceColor = 0;
            discountColor = 0;
            discountVisibility = 0;
        }

        // Writes every field of the tile in one pass. Each visibility comes straight from the
        // item's getter, so the item decides which rows show.
        if (contentItemDirty != 0) {
            this.button.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setVisibility(buttonVisibility);
            // The image loads through the shared loader with fixed options, and a null URL is
            // passed through as is.
            ViewBindings.loadImage(this.image, imageUrl, null, 0f, false, false);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColor);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setTextColor(subtitleColor);
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.price, priceText);
            this.price.setVisibility(priceVisibility);
            this.originalPrice.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.originalPrice, originalPriceText);
            this.originalPrice.setTextColor(originalPriceColor);
            this.discount.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discount, discountText);
            this.discount.setTextColor(discountColor);
        }
        // The listener and the strike-through do not depend on the item, so they are applied only
        // on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback5);
            ViewBindings.setStrikeThrough(this.title, true);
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
                // This assigns rather than ORs, because the full-rebind bit is included in the
                // item mask and so already triggers every view write.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private CsBsContentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that were used to locate these views.
        this.button.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.originalPrice.setTag(null);
        this.discount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallbackListener(this, 1);
        // This is the last step, so the listener exists before the first bind attaches it.
        invalidateAll();
    }
}
