/*
 * Binds a product card variant from a ContentItem onto twelve views. It has an add button, a
 * favourite icon button, an overlay block, images and price, MRP, discount, size and stock texts.
 * Setting the item or router records bits 2 or 1; invalidateAll records 4. executeBindings
 * recomputes item values on bits 2 or 4 and attaches click listeners only on 4. Clicks on the root
 * route the item link; clicks on the add button route the CTA link. Both read the router and item
 * at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.OverlyText;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;

public class ProductItemVariantBindingImpl extends ProductItemVariantBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    // listeners
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    /**
     * Both are built once in the constructor: primary with id 1 for the root, secondary with id 2
     * for the add button.
     */
    @NonNull
    private final View.OnClickListener primaryClickListener;

    // property
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    // initialize
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // constructor
    public ProductItemVariantBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 12 slots, all found by binding tag, since there are no includes and no id map.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 12, sIncludes, sViewsWithIds));
    }

    private ProductItemVariantBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // Replaced by 4 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1;
        // Clears the lookup tags mapBindings relied on, now that each view has a field.
        this.addButton.setTag(null);
        this.root.setTag(null);
        this.content.setTag(null);
        this.favoriteButton.setTag(null);
        this.image.setTag(null);
        this.thumbnail.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.mrpView.setTag(null);
        this.discountView.setTag(null);
        this.sizeView.setTag(null);
        this.stockView.setTag(null);
        setRootTag(rootView);
        this.secondaryClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        // Created before invalidateAll because the first pass attaches both listeners.
        this.primaryClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    // bind manually
    @Override
    public void setItem(@Nullable ContentItem newItem) {
        this.mItem = newItem;
        synchronized (this) {
            // Bit 2 reruns item values without reattaching listeners.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router newRouter) {
        this.mRouter = newRouter;
        synchronized (this) {
            // Bit 1 matches neither mask in executeBindings, so the router only matters at click
            // time.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    // listener
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Any id other than 1 or 2 is ignored.
        switch (sourceId) {
            case 1: {
                Router router = this.mRouter;
                ContentItem item = this.mItem;
                if (router != null && item != null) {
                    // Only routes when both router and item are set at click time.
                    router.route(item.getLink());
                }
                break;
            }
            case 2: {
                Router router = this.mRouter;
                ContentItem item = this.mItem;
                if (router != null && item != null) {
                    // The CTA may be null, and in that case the add-button click does nothing.
                    Clickable clickable = item.getCta();
                    if (clickable != null) {
                        router.route(clickable.getLink());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock; setter bits that arrive during binding wait for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable ContentItem item = this.mItem;

        // Each value starts at null or 0, so a missing item or part gives empty text, colour 0 and
        // visibility 0 (View.VISIBLE).
        String strAddButtonCtaText = null;
        int intAddButtonVisibility = 0;
        int intContentVisibility = 0;
        int intContentBackgroundColor = 0;
        String strFavoriteButtonIcon = null;
        int intFavoriteButtonVisibility = 0;
        String strImageOverlayImage = null;
        int intImageVisibility = 0;
        String strThumbnailImage = null;
        String strTitleViewText = null;
        int intTitleViewTextColor = 0;
        String strPriceViewText = null;
        int intPriceViewTextColor = 0;
        int intPriceViewVisibility = 0;
        String strMrpViewText = null;
        int intMrpViewTextColor = 0;
        String strDiscountViewText = null;
        int intDiscountViewTextColor = 0;
        String strSizeViewText = null;
        int intSizeViewTextColor = 0;
        String strStockViewText = null;
        int intStockViewVisibility = 0;

        // Mask 6 matches item changes (2) and full rebinds (4). For example, flags 3 give 3 & 6 =
        // 2, which is nonzero, so the values are recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            Text discount = null;
            Text mrp = null;
            Text size = null;
            Iconable button = null;
            Text price = null;
            OverlyText overlayTitle = null;
            Clickable cta = null;
            if (item != null) {
                discount = item.getDiscount();
                intAddButtonVisibility = item.getAddButtonVisibility();
                // The priceView visibility comes from the MRP visibility.
                intPriceViewVisibility = item.getMrpVisibility();
                intFavoriteButtonVisibility = item.getButtonVisibility();
                strThumbnailImage = item.getImage();
                intContentVisibility = item.getOverlayVisibility();
                mrp = item.getMrp();
                size = item.getSize();
                button = item.getButton();
                price = item.getPrice();
                strStockViewText = item.getStockText();
                overlayTitle = item.getOverlayTitle();
                cta = item.getCta();
                intStockViewVisibility = item.getStockVisibility();
            }
            if (discount != null) {
                strDiscountViewText = discount.getText();
                intDiscountViewTextColor = discount.getColorValue();
            }
            if (mrp != null) {
                // The MRP text and colour go to priceView, and the price below goes to mrpView.
                strPriceViewText = mrp.getText();
                intPriceViewTextColor = mrp.getColorValue();
            }
            if (size != null) {
                intSizeViewTextColor = size.getColorValue();
                strSizeViewText = size.getText();
            }
            if (button != null) {
                strFavoriteButtonIcon = button.getIcon();
            }
            if (price != null) {
                strMrpViewText = price.getText();
                intMrpViewTextColor = price.getColorValue();
            }
            Text overlayTitleText = null;
            // A null overlay leaves its text null, so titleView gets null text and colour 0.
            if (overlayTitle != null) {
                strImageOverlayImage = overlayTitle.getImage();
                intContentBackgroundColor = overlayTitle.getBackgroundColor();
                overlayTitleText = overlayTitle.getTitle();
                intImageVisibility = overlayTitle.getImageVisibility();
            }
            if (cta != null) {
                strAddButtonCtaText = cta.getText();
            }
            if (overlayTitleText != null) {
                intTitleViewTextColor = overlayTitleText.getColorValue();
                strTitleViewText = overlayTitleText.getText();
            }
        }
        // Full rebind only: listeners and the strike-through do not depend on the item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addButton.setOnClickListener(this.secondaryClickListener);
            this.root.setOnClickListener(this.primaryClickListener);
            // Strikes through priceView, which carries the MRP text.
            ViewBindings.setStrikeThrough(priceView, true);
        }
        // Same mask as the computation above, so no stale value from an earlier pass is used.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.addButton, strAddButtonCtaText);
            this.addButton.setVisibility(intAddButtonVisibility);
            this.content.setVisibility(intContentVisibility);
            // Colour 0 becomes a transparent ColorDrawable.
            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(intContentBackgroundColor));
            this.favoriteButton.setVisibility(intFavoriteButtonVisibility);
            ViewBindings.loadImage(this.favoriteButton, strFavoriteButtonIcon, null, 0.0F, false, false);
            this.image.setVisibility(intImageVisibility);
            ViewBindings.loadImage(this.image, strImageOverlayImage, null, 0.0F, false, false);
            // The item's main image goes to thumbnail; image shows the overlay image.
            ViewBindings.loadImage(this.thumbnail, strThumbnailImage, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.titleView, strTitleViewText);
            this.titleView.setTextColor(intTitleViewTextColor);
            TextViewBindingAdapter.setText(this.priceView, strPriceViewText);
            this.priceView.setTextColor(intPriceViewTextColor);
            this.priceView.setVisibility(intPriceViewVisibility);
            TextViewBindingAdapter.setText(this.mrpView, strMrpViewText);
            this.mrpView.setTextColor(intMrpViewTextColor);
            TextViewBindingAdapter.setText(this.discountView, strDiscountViewText);
            this.discountView.setTextColor(intDiscountViewTextColor);
            TextViewBindingAdapter.setText(this.sizeView, strSizeViewText);
            this.sizeView.setTextColor(intSizeViewTextColor);
            // The stock text and its visibility are set together, from the item's stock fields.
            this.stockView.setVisibility(intStockViewVisibility);
            TextViewBindingAdapter.setText(this.stockView, strStockViewText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 from construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 and drops pending 1 and 2 bits. 4 covers both masks, so everything is
            // rebound.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
