/*
 * Binds one listing ContentItem into a product card of fourteen views, and sends a tap on the card
 * root to the item's link. setContentItem and setRouter store their value, set a dirty bit and
 * request a rebind. On an item change or a full rebind, executeBindings walks the item's nested
 * overlay, text, membership and wishlist icon models. Any missing piece falls back to null text,
 * color 0 or visibility 0, and every value is then written to its view in one pass. The click
 * listener and the strike-through on the price view are applied only on a full rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.OverlyText;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.network.models.listing.Membership;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;

public class TwoColProductsWithBannerItemBindingImpl extends TwoColProductsWithBannerItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no unbound ids, all 14 slots hold bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1;
    /**
     * The root's tap handler. Its single id, 1, lets onItemClicked ignore the id it receives.
     */
    private final View.OnClickListener mCallback1;

    public TwoColProductsWithBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of bound views passed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContentItem(@Nullable ContentItem contentItem) {
        this.contentItem = contentItem;
        synchronized(this) {
            // Bit 1 (0x2) lies inside the 0x6 mask, so a new item rewrites every value view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.router = router;
        synchronized(this) {
            // Bit 0 lies in no executeBindings mask; the router is read only in onItemClicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View callbackArg_0) {
        Router router = this.router;
        ContentItem contentItem = this.contentItem;
        // A missing router or item turns the tap into a no-op. The link is passed as it is.
        if ((router != null) && (contentItem != null)) {
            router.route(contentItem.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock keeps setter bits that arrive mid-binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ContentItem contentItem = this.contentItem;
        // This is the only value given a default before the branches. When neither item bit is set
        // it stays 0.
        int overlayBgColor = 0;
        // bits 0x2 (content item) and 0x4 (full rebind) require the item values
        long contentItemDirty = dirtyFlags & 0x6L;
        int membershipLayoutVisibility;
        String membershipImageUrl;
        int membershipBgColor;
        String priceText;
        String overlayTitleText;
        String membershipSubtitleText;
        int subtitleVisibility;
        String subtitleText;
        int imageOverlayVisibility;
        int subtitleColor;
        String titleText;
        int overlayVisibility;
        String mrpText;
        int wishlistButtonVisibility;
        int titleColor;
        String membershipTitleText;
        int priceColor;
        int overlayTitleColor;
        int membershipTitleColor;
        int mrpColor;
        String productImageUrl;
        int membershipVisibility;
        String overlayImageUrl;
        String wishlistIconUrl;
        int membershipSubtitleColor;

        if (contentItemDirty != 0) {
            OverlyText contentItemImageOverlay;
            Text contentItemMrp;
            Iconable contentItemWishlistIcon;
            Text contentItemSubtitle;
            Text contentItemTitle;
            Membership contentItemMembership;
            Text contentItemPrice;

            // For a null item, every nested model is null and the item's own visibilities fall to
            // 0, which is View.VISIBLE.
            if (contentItem != null) {
                contentItemImageOverlay = contentItem.getImageOverlay();
                contentItemMrp = contentItem.getMrp();
                membershipLayoutVisibility = contentItem.getMembershipVisibility();
                subtitleVisibility = contentItem.getSubtitleVisibility();
                contentItemWishlistIcon = contentItem.getWishlistIcon();
                productImageUrl = contentItem.getProductImageUrl();
                imageOverlayVisibility = contentItem.getImageOverlayVisibility();
                contentItemSubtitle = contentItem.getSubtitle();
                contentItemTitle = contentItem.getTitle();
                contentItemMembership = contentItem.getMembership();
                contentItemPrice = contentItem.getPrice();
            } else {
                contentItemPrice = null;
                contentItemImageOverlay = null;
                contentItemMrp = null;
                contentItemWishlistIcon = null;
                productImageUrl = null;
                contentItemSubtitle = null;
                contentItemTitle = null;
                contentItemMembership = null;
                membershipLayoutVisibility = 0;
                subtitleVisibility = 0;
                imageOverlayVisibility = 0;
            }

            Text overlayTitle;
            // Without an image overlay, its image, color, visibility and title all fall back, so
            // the overlay title text below is also null.
            if (contentItemImageOverlay != null) {
                overlayBgColor = contentItemImageOverlay.getBgColor();
                overlayImageUrl = contentItemImageOverlay.getImageUrl();
                overlayVisibility = contentItemImageOverlay.getVisibility();
                overlayTitle = contentItemImageOverlay.getText();
            } else {
                overlayTitle = null;
                overlayImageUrl = null;
                overlayBgColor = 0;
                overlayVisibility = 0;
            }
            if (contentItemMrp != null) {
                mrpText = contentItemMrp.getText();
                mrpColor = contentItemMrp.getTextColor();
            } else {
                mrpText = null;
                mrpColor = 0;
            }

            // A missing wishlist icon decides the wishlist button visibility further down.
            boolean wishlistIconMissing = contentItemWishlistIcon == null;
            if (contentItemDirty != 0) {
                dirtyFlags |= wishlistIconMissing ? 0x10L : 0x8L;
            }
            if (contentItemWishlistIcon != null) {
                wishlistIconUrl = contentItemWishlistIcon.getIcon();
            } else {
                wishlistIconUrl = null;
            }
            if (contentItemSubtitle != null) {
                subtitleText = contentItemSubtitle.getText();
                subtitleColor = contentItemSubtitle.getTextColor();
            } else {
                subtitleText = null;
                subtitleColor = 0;
            }
            if (contentItemTitle != null) {
                titleColor = contentItemTitle.getTextColor();
                titleText = contentItemTitle.getText();
            } else {
                titleText = null;
                titleColor = 0;
            }

            Background membershipBackground;
            Text membershipTitle;
            Text membershipSubtitle;
            if (contentItemMembership != null) {
                membershipBackground = contentItemMembership.getBackground();
                membershipTitle = contentItemMembership.getTitle();
                membershipImageUrl = contentItemMembership.getImageUrl();
                membershipSubtitle = contentItemMembership.getSubtitle();
                membershipVisibility = contentItemMembership.getVisibility();
            } else {
                membershipBackground = null;
                membershipTitle = null;
                membershipImageUrl = null;
                membershipSubtitle = null;
                membershipVisibility = 0;
            }
            if (contentItemPrice != null) {
                priceColor = contentItemPrice.getTextColor();
                priceText = contentItemPrice.getText();
            } else {
                priceText = null;
                priceColor = 0;
            }

            // The button is GONE only when the icon model is absent. An icon model whose URL is
            // null still leaves it VISIBLE.
            wishlistButtonVisibility = wishlistIconMissing ? View.GONE : View.VISIBLE;

            if (overlayTitle != null) {
                overlayTitleColor = overlayTitle.getTextColor();
                overlayTitleText = overlayTitle.getText();
            } else {
                overlayTitleText = null;
                overlayTitleColor = 0;
            }
            // Color 0 is used when the membership or its background is missing; it converts to a
            // fully transparent drawable below.
            membershipBgColor = membershipBackground != null ? membershipBackground.getColor() : 0;
            if (membershipTitle != null) {
                membershipTitleColor = membershipTitle.getTextColor();
                membershipTitleText = membershipTitle.getText();
            } else {
                membershipTitleText = null;
                membershipTitleColor = 0;
            }
            if (membershipSubtitle != null) {
                membershipSubtitleText = membershipSubtitle.getText();
                membershipSubtitleColor = membershipSubtitle.getTextColor();
            } else {
                membershipSubtitleText = null;
                membershipSubtitleColor = 0;
            }
        } else {
            // These defaults only satisfy definite assignment. The write block uses the same 0x6
            // mask, so they are never written to views.
            wishlistIconUrl = null;
            productImageUrl = null;
            overlayImageUrl = null;
            membershipImageUrl = null;
            membershipSubtitleText = null;
            mrpText = null;
            overlayTitleText = null;
            priceText = null;
            subtitleText = null;
            titleText = null;
            membershipTitleText = null;
            imageOverlayVisibility = 0;
            wishlistButtonVisibility = 0;
            membershipVisibility = 0;
            overlayVisibility = 0;
            membershipSubtitleColor = 0;
            membershipLayoutVisibility = 0;
            mrpColor = 0;
            membershipBgColor = 0;
            overlayTitleColor = 0;
            priceColor = 0;
            subtitleColor = 0;
            subtitleVisibility = 0;
            titleColor = 0;
            membershipTitleColor = 0;
        }

        // Applied only on a full rebind because neither the listener nor the strike-through
        // depends on the item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(mCallback1);
            ViewBindings.setStrikeThrough(this.price, true);
        }
        // Same mask as the read branch. After setRouter alone the flags are 0x1, so both 0x1 & 0x4
        // and 0x1 & 0x6 are 0 and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // The product card takes the overlay's background color and the item's image-overlay
            // visibility.
            ViewBindingAdapter.setBackground(this.productCard, Converters.convertColorToDrawable(overlayBgColor));
            this.productCard.setVisibility(imageOverlayVisibility);
            this.wishlistButton.setVisibility(wishlistButtonVisibility);
            // The wishlist button shows the icon URL; the visibility set just above hides it when
            // the icon model is absent.
            ViewBindings.loadImage(this.wishlistButton, wishlistIconUrl, null, 0f, false, false);
            // The productImage view shows the membership image with the membership visibility, and
            // the badgeImage view shows the product image URL.
            this.productImage.setVisibility(membershipVisibility);
            ViewBindings.loadImage(this.productImage, membershipImageUrl, null, 0f, false, false);
            ViewBindings.loadImage(this.badgeImage, productImageUrl, null, 0f, false, false);
            this.offerImage.setVisibility(overlayVisibility);
            ViewBindings.loadImage(this.offerImage, overlayImageUrl, null, 0f, false, false);
            // brand shows the membership subtitle. priceLayout takes the item's membership
            // visibility and the membership background color.
            TextViewBindingAdapter.setText(this.brand, membershipSubtitleText);
            this.brand.setTextColor(membershipSubtitleColor);
            this.priceLayout.setVisibility(membershipLayoutVisibility);
            ViewBindingAdapter.setBackground(this.priceLayout, Converters.convertColorToDrawable(membershipBgColor));
            // price shows the MRP and carries the strike-through set on a full rebind.
            // originalPrice shows the overlay title, and discount shows the price text.
            TextViewBindingAdapter.setText(this.price, mrpText);
            this.price.setTextColor(mrpColor);
            TextViewBindingAdapter.setText(this.originalPrice, overlayTitleText);
            this.originalPrice.setTextColor(overlayTitleColor);
            TextViewBindingAdapter.setText(this.discount, priceText);
            this.discount.setTextColor(priceColor);
            // rating shows the subtitle with its own visibility, ratingCount shows the title, and
            // badge shows the membership title.
            TextViewBindingAdapter.setText(this.rating, subtitleText);
            this.rating.setTextColor(subtitleColor);
            this.rating.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.ratingCount, titleText);
            this.ratingCount.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.badge, membershipTitleText);
            this.badge.setTextColor(membershipTitleColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 108 and 27 are the same ids the setters pass to notifyPropertyChanged. Other ids are
        // reported unset with false.
        if (108 == variableId) {
            setRouter((Router) variable);
        } else if (27 == variableId) {
            setContentItem((ContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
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
                // This assigns rather than ORs. 0x4 alone satisfies both the listener check and
                // the 0x6 value mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private TwoColProductsWithBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // 0 is the number of locally observed fields. The casts follow the layout's slot order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        // Clears the marker tags the layout placed on each bound view once mapping is done.
        this.root.setTag(null);
        this.productCard.setTag(null);
        this.wishlistButton.setTag(null);
        this.productImage.setTag(null);
        this.badgeImage.setTag(null);
        this.offerImage.setTag(null);
        this.brand.setTag(null);
        this.priceLayout.setTag(null);
        this.price.setTag(null);
        this.originalPrice.setTag(null);
        this.discount.setTag(null);
        this.rating.setTag(null);
        this.ratingCount.setTag(null);
        this.badge.setTag(null);
        // Links the root view to this binding for lookups from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackListener(this, 1);
        // Runs after the listener is created, so the first full-rebind pass attaches a non-null
        // listener to the root.
        invalidateAll();
    }
}
