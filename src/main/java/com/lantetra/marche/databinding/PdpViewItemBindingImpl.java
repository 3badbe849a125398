/*
 * Binds the product-detail header item from four models. Details drives the price, pay-later,
 * member-price, easy-payment, pre-order and action views; Carousel supplies the share and wishlist
 * icons; Offer drives an offer container and its title; the Router is passed down to an included
 * app bar binding and used on taps. Each setter sets its dirty bit and requests a rebind.
 * executeBindings copies and clears the bits, gathers values only for the models that changed,
 * applies them to the views and then runs the included binding. View fields get their data by
 * position in the apply blocks, not by name: titleText, for instance, shows the member-price
 * suffix.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Offer;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Carousel;
import com.lantetra.marche.core.network.models.details.Details;
import com.lantetra.marche.core.network.models.details.EasyPaymentInline;
import com.lantetra.marche.core.network.models.details.PayLater;
import com.lantetra.marche.core.network.models.details.PreorderPriceV2;
import com.lantetra.marche.core.network.models.listing.Membership;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public class PdpViewItemBindingImpl extends PdpViewItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // Dirty flags: 0x2 details, 0x4 carousel, 0x8 offer, 0x10 router, 0x20 full rebind.
    private long mDirtyFlags = -1;
    static {
        // 38 slots in all; slot 0 (the root) includes the app_bar layout, whose binding lands in
        // slot 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, new String[] {"app_bar"},
                new int[] {26},
                new int[] {R.layout.app_bar});
        // Views located only by id, filling slots 27 to 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pdp_carousel, 27);
        sViewsWithIds.put(R.id.rv_pdp_model_selection, 28);
        sViewsWithIds.put(R.id.model_selection_divider, 29);
        sViewsWithIds.put(R.id.cl_price, 30);
        sViewsWithIds.put(R.id.rv_pdp_basic_info_action, 31);
        sViewsWithIds.put(R.id.sfl_dp_detail_view, 32);
        sViewsWithIds.put(R.id.v_pdp_offer, 33);
        sViewsWithIds.put(R.id.v_action, 34);
        sViewsWithIds.put(R.id.v_pdp_product_title, 35);
        sViewsWithIds.put(R.id.v_subtitle_pdp, 36);
        sViewsWithIds.put(R.id.v_price_pdp, 37);
    }
    /**
     * Callback ids 1 to 4; ids 3 and 4 both route to the same pay-later link.
     */
    private final View.OnClickListener mPayLaterClickListener;
    private final View.OnClickListener mClickableClickListener;
    private final View.OnClickListener mPayLaterActionClickListener;
    private final View.OnClickListener mCarouselClickListener;

    public PdpViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private PdpViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The AppBarBinding in slot 26 becomes includedBinding; the cast order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[26]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[30]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[14]
            , (ImageView) bindings[25]
            , (ImageView) bindings[24]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[19]
            , (View) bindings[29]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[31]
            , (RecyclerView) bindings[27]
            , (RecyclerView) bindings[28]
            , (ShimmerFrameLayout) bindings[32]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (View) bindings[34]
            , (View) bindings[33]
            , (View) bindings[35]
            , (View) bindings[37]
            , (View) bindings[36]
            );
        // Makes this binding the container of the app bar binding; executeBindingsOn at the end of
        // executeBindings then runs it.
        this.setContainedBinding(includedBinding);
        // Clears the tags that mapBindings used to locate each bound view.
        this.actionButton.setTag(null);
        this.headerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.offerLayout.setTag(null);
        this.shareButton.setTag(null);
        this.wishlistButton.setTag(null);
        this.productImage.setTag(null);
        this.zoomImage.setTag(null);
        this.badgeImage.setTag(null);
        this.titleText.setTag(null);
        this.carouselLayout.setTag(null);
        this.imagesRecycler.setTag(null);
        this.priceText.setTag(null);
        this.mrpText.setTag(null);
        this.discountText.setTag(null);
        this.offerText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewCountText.setTag(null);
        this.deliveryText.setTag(null);
        this.stockText.setTag(null);
        this.sellerText.setTag(null);
        this.brandText.setTag(null);
        this.descriptionText.setTag(null);
        this.highlightText.setTag(null);
        setRootTag(root);
        // Id 1 goes on shareButton (carousel video), 2 on actionButton (details action), 3 on
        // badgeImage and 4 on zoomImage (both pay-later).
        mPayLaterClickListener = new ClickCallbackListener(this, 4);
        mClickableClickListener = new ClickCallbackListener(this, 2);
        mPayLaterActionClickListener = new ClickCallbackListener(this, 3);
        mCarouselClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because 0x20 is part of every mask that
                // executeBindings tests.
                mDirtyFlags = 32L;
        }
        // The app bar is invalidated as well so it refills on the same pass, when executeBindings
        // runs it at the end.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs mid-pass leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are read once into locals, so every block in this pass works from the same
        // instances.
        Details details = mDetails;
        Carousel carousel = mCarousel;
        Offer offer = mOffer;
        Router router = mRouter;
        // These are the defaults kept when a model or one of its parts is null: strings null,
        // colors 0, visibility 0 (View.VISIBLE).
        int priceVisibility = 0;
        int easyPaymentsVisibility = 0;
        int payLaterVisibility = 0;
        int preOrderPriceV2Visibility = 0;
        int memberPriceVisibility = 0;
        int preOrderPriceDescriptionVisibility = 0;
        int mrpPriceVisibility = 0;
        int priceDescriptionVisibility = 0;
        int actionVisibility = 0;
        String actionText = null;
        String mrpString = null;
        String preOrderPriceDescriptionString = null;
        String subtitleString = null;
        String priceString = null;
        int priceColor = 0;
        String priceDescriptionString = null;
        int priceDescriptionColor = 0;
        String titleString = null;
        String memberPriceIcon = null;
        int memberPriceIconVisibility = 0;
        int memberPriceBackgroundColor = 0;
        String memberPricePrefixString = null;
        int memberPricePrefixColor = 0;
        String memberPriceSuffixString = null;
        int memberPriceSuffixColor = 0;
        String easyPaymentsText = null;
        int easyPaymentsTextVisibility = 0;
        int easyPaymentsPaymentOptionVisibility = 0;
        String preOrderPriceString = null;
        int preOrderPriceColor = 0;
        int preOrderPriceVisibility = 0;
        String preOrderDescriptionString = null;
        int preOrderDescriptionColor = 0;
        int preOrderDescriptionVisibility = 0;
        String payLaterIcon = null;
        String payLaterSuffixIcon = null;
        String payLaterTitleString = null;
        int payLaterTitleColor = 0;
        String videoIconData = null;
        String wishlistIconData = null;
        int offerVisibility = 0;
        String offerTitleString = null;
        int offerTitleColor = 0;
        int containerVisibility = 0;

        // Mask 0x22 is details (0x2) or full rebind (0x20). Every nested part of Details is
        // null-checked, so a null Details or a null part leaves its strings null, its colors 0 and
        // its visibilities 0.
        if ((dirtyFlags & 0x22L) != 0) {
            PreorderPriceV2 preOrderPriceV2 = null;
            PayLater payLater = null;
            Clickable action = null;
            Text mrp = null;
            Text preOrderPriceDescription = null;
            Text subtitle = null;
            Text price = null;
            Text priceDescription = null;
            Membership memberPrice = null;
            Text title = null;
            EasyPaymentInline easyPayments = null;
            if (details != null) {
                priceVisibility = details.getPriceVisibility();
                easyPaymentsVisibility = details.getEasyPaymentsVisibility();
                payLaterVisibility = details.getPayLaterVisibility();
                preOrderPriceV2 = details.getPreOrderPriceV2();
                preOrderPriceV2Visibility = details.getPreOrderPriceV2Visibility();
                memberPriceVisibility = details.getMemberPriceVisibility();
                payLater = details.getPayLater();
                preOrderPriceDescriptionVisibility = details.getPreOrderPriceDescriptionVisibility();
                mrpPriceVisibility = details.getMrpVisibility();
                priceDescriptionVisibility = details.getPriceDescriptionVisibility();
                action = details.getAction();
                mrp = details.getMrp();
                preOrderPriceDescription = details.getPreOrderPriceDescription();
                subtitle = details.getSubtitle();
                price = details.getPrice();
                priceDescription = details.getPriceDescription();
                memberPrice = details.getMemberPrice();
                title = details.getTitle();
                actionVisibility = details.getActionVisibility();
                easyPayments = details.getEasyPayments();
            }

            Text preOrderPrice = null;
            Text preOrderDescription = null;
            // The pre-order price and description visibilities come from PreorderPriceV2 itself,
            // apart from the overall preOrderPriceV2Visibility read from Details.
            if (preOrderPriceV2 != null) {
                preOrderPrice = preOrderPriceV2.getPrice();
                preOrderDescription = preOrderPriceV2.getDescription();
                preOrderPriceVisibility = preOrderPriceV2.getPriceVisibility();
                preOrderDescriptionVisibility = preOrderPriceV2.getDescriptionVisibility();
            }

            Text payLaterTitle = null;
            if (payLater != null) {
                payLaterSuffixIcon = payLater.getSuffixIcon();
                payLaterIcon = payLater.getIcon();
                payLaterTitle = payLater.getTitle();
            }

            if (action != null) {
                actionText = action.getText();
            }

            if (mrp != null) {
                mrpString = mrp.getText();
            }

            if (preOrderPriceDescription != null) {
                preOrderPriceDescriptionString = preOrderPriceDescription.getText();
            }

            if (subtitle != null) {
                subtitleString = subtitle.getText();
            }

            if (price != null) {
                priceString = price.getText();
                priceColor = price.getColorValue();
            }

            if (priceDescription != null) {
                priceDescriptionColor = priceDescription.getColorValue();
                priceDescriptionString = priceDescription.getText();
            }

            Background memberPriceBackground = null;
            Text memberPricePrefix = null;
            Text memberPriceSuffix = null;
            if (memberPrice != null) {
                memberPriceIcon = memberPrice.getIcon();
                memberPriceBackground = memberPrice.getBackground();
                memberPricePrefix = memberPrice.getPrefix();
                memberPriceIconVisibility = memberPrice.getIconVisibility();
                memberPriceSuffix = memberPrice.getSuffix();
            }

            if (title != null) {
                titleString = title.getText();
            }

            if (easyPayments != null) {
                easyPaymentsText = easyPayments.getText();
                easyPaymentsPaymentOptionVisibility = easyPayments.getPaymentOptionVisibility();
                easyPaymentsTextVisibility = easyPayments.getTextVisibility();
            }

            if (preOrderPrice != null) {
                preOrderPriceString = preOrderPrice.getText();
                preOrderPriceColor = preOrderPrice.getColorValue();
            }

            if (preOrderDescription != null) {
                preOrderDescriptionString = preOrderDescription.getText();
                preOrderDescriptionColor = preOrderDescription.getColorValue();
            }

            if (payLaterTitle != null) {
                payLaterTitleString = payLaterTitle.getText();
                payLaterTitleColor = payLaterTitle.getColorValue();
            }

            // A missing background gives color 0, which convertColorToDrawable turns into a
            // transparent drawable.
            memberPriceBackgroundColor = memberPriceBackground != null ? memberPriceBackground.parseColor() : 0;

            if (memberPricePrefix != null) {
                memberPricePrefixString = memberPricePrefix.getText();
                memberPricePrefixColor = memberPricePrefix.getColorValue();
            }

            if (memberPriceSuffix != null) {
                memberPriceSuffixString = memberPriceSuffix.getText();
                memberPriceSuffixColor = memberPriceSuffix.getColorValue();
            }
        }
        // Mask 0x24 is carousel (0x4) or full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            Iconable wishlist = null;
            Iconable video = null;
            if (carousel != null) {
                wishlist = carousel.getWishlist();
                video = carousel.getVideo();
            }

            if (wishlist != null) {
                wishlistIconData = wishlist.getIcon();
            }

            if (video != null) {
                videoIconData = video.getIcon();
            }
        }
        // Mask 0x28 is offer (0x8) or full rebind; for example setOffer(null) leaves the flags at
        // 0x8, offerTitle stays null and offerVisibility stays 0, so containerLayout goes GONE
        // while discountText stays visible with null text.
        if ((dirtyFlags & 0x28L) != 0) {
            Text offerTitle = null;
            if (offer != null) {
                offerVisibility = offer.getTitleVisibility();
                offerTitle = offer.getTitle();
            }

            boolean hasOffer = offer != null;
            dirtyFlags |= hasOffer ? 0x80L : 0x40L;

            if (offerTitle != null) {
                offerTitleString = offerTitle.getText();
                offerTitleColor = offerTitle.getColorValue();
            }
            containerVisibility = hasOffer ? View.VISIBLE : View.GONE;
        }

        // Mask 0x30 is router (0x10) or full rebind; the included app bar receives the same
        // Router.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includedBinding.setRouter(router);
        }
        // The listeners and the strike-through on mrpText depend on no model, so only a full
        // rebind applies them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mClickableClickListener);
            this.shareButton.setOnClickListener(mCarouselClickListener);
            this.zoomImage.setOnClickListener(mPayLaterClickListener);
            this.badgeImage.setOnClickListener(mPayLaterActionClickListener);
            ViewBindings.setStrikeThrough(this.mrpText, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // bottomLayout takes the member-price background and visibility, priceLayout the
            // pay-later visibility, offerLayout the pre-order price V2 visibility, productImage
            // the member-price icon, and zoomImage and badgeImage the pay-later icon and suffix
            // icon.
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.actionButton.setVisibility(actionVisibility);
            ViewBindingAdapter.setBackground(this.bottomLayout, Converters.convertColorToDrawable(memberPriceBackgroundColor));
            this.bottomLayout.setVisibility(memberPriceVisibility);
            this.priceLayout.setVisibility(payLaterVisibility);
            this.offerLayout.setVisibility(preOrderPriceV2Visibility);
            this.productImage.setVisibility(memberPriceIconVisibility);
            ViewBindings.loadImage(this.productImage, memberPriceIcon, null, 0.0f, false, false);
            ViewBindings.loadImage(this.zoomImage, payLaterIcon, null, 0.0f, false, false);
            ViewBindings.loadImage(this.badgeImage, payLaterSuffixIcon, null, 0.0f, false, false);
            // titleText shows the member-price suffix and descriptionText the prefix;
            // carouselLayout, imagesRecycler and priceText take the easy-payment visibility, the
            // payment-option visibility and the text.
            TextViewBindingAdapter.setText(this.titleText, memberPriceSuffixString);
            this.titleText.setTextColor(memberPriceSuffixColor);
            this.carouselLayout.setVisibility(easyPaymentsVisibility);
            this.imagesRecycler.setVisibility(easyPaymentsPaymentOptionVisibility);
            TextViewBindingAdapter.setText(this.priceText, easyPaymentsText);
            this.priceText.setVisibility(easyPaymentsTextVisibility);
            TextViewBindingAdapter.setText(this.mrpText, mrpString);
            this.mrpText.setVisibility(mrpPriceVisibility);
            // offerText shows the pay-later title, ratingText the product title and highlightText
            // the subtitle.
            TextViewBindingAdapter.setText(this.offerText, payLaterTitleString);
            this.offerText.setTextColor(payLaterTitleColor);
            TextViewBindingAdapter.setText(this.ratingText, titleString);
            // reviewCountText takes the pre-order price description, deliveryText and stockText
            // the PreorderPriceV2 description and price, sellerText the price description and
            // brandText the price.
            TextViewBindingAdapter.setText(this.reviewCountText, preOrderPriceDescriptionString);
            this.reviewCountText.setVisibility(preOrderPriceDescriptionVisibility);
            TextViewBindingAdapter.setText(this.deliveryText, preOrderDescriptionString);
            this.deliveryText.setTextColor(preOrderDescriptionColor);
            this.deliveryText.setVisibility(preOrderDescriptionVisibility);
            TextViewBindingAdapter.setText(this.stockText, preOrderPriceString);
            this.stockText.setTextColor(preOrderPriceColor);
            this.stockText.setVisibility(preOrderPriceVisibility);
            TextViewBindingAdapter.setText(this.sellerText, priceDescriptionString);
            this.sellerText.setTextColor(priceDescriptionColor);
            this.sellerText.setVisibility(priceDescriptionVisibility);
            TextViewBindingAdapter.setText(this.brandText, priceString);
            this.brandText.setTextColor(priceColor);
            this.brandText.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, memberPricePrefixString);
            this.descriptionText.setTextColor(memberPricePrefixColor);
            TextViewBindingAdapter.setText(this.highlightText, subtitleString);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.containerLayout.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.discountText, offerTitleString);
            this.discountText.setTextColor(offerTitleColor);
            this.discountText.setVisibility(offerVisibility);
        }
        // The share and wishlist buttons get the carousel's video and wishlist icons; tapping
        // share routes the video link (callback 1).
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindings.loadImage(this.shareButton, videoIconData, null, 0.0f, false, false);
            ViewBindings.loadImage(this.wishlistButton, wishlistIconData, null, 0.0f, false, false);
        }
        // Runs the app bar binding's pending work after this binding's views are set, including
        // any router just passed to it.
        executeBindingsOn(includedBinding);
    }

    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // Each case reads its fields at tap time and does nothing while the Router or the needed
        // model is null, or while the nested clickable part is missing.
        switch(sourceId) {
            case 1: {
                Router router = mRouter;
                Carousel carousel = mCarousel;
                if ((router != null) && (carousel != null)) {
                    Iconable carouselVideo = carousel.getVideo();
                    if (carouselVideo != null) {
                        router.route(carouselVideo.getLink());
                    }
                }
                break;
            }
            case 2: {
                Details details = mDetails;
                Router router = mRouter;
                if ((router != null) && (details != null)) {
                    Clickable detailsAction = details.getAction();
                    if (detailsAction != null) {
                        router.route(detailsAction.getLink());
                    }
                }
                break;
            }
            // Cases 3 and 4 both route the pay-later link; 3 is wired to badgeImage and 4 to
            // zoomImage.
            case 3: {
                Details details = mDetails;
                Router router = mRouter;
                if ((router != null) && (details != null)) {
                    PayLater detailsPayLater = details.getPayLater();
                    if (detailsPayLater != null) {
                        router.route(detailsPayLater.getLink());
                    }
                }
                break;
            }
            case 4: {
                Details details = mDetails;
                Router router = mRouter;
                if ((router != null) && (details != null)) {
                    PayLater detailsPayLater = details.getPayLater();
                    if (detailsPayLater != null) {
                        router.route(detailsPayLater.getLink());
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while this binding has dirty bits or the app bar binding still has work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCarousel(Carousel carousel) {
        this.mCarousel = carousel;
        synchronized(this) {
            // Bit 0x4 only meets mask 0x24, so the details and offer blocks are skipped on that
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setDetails(Details details) {
        this.mDetails = details;
        synchronized(this) {
            // Bit 0x2 selects the Details gathering and apply blocks (mask 0x22), the largest part
            // of each pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setOffer(Offer offer) {
        this.mOffer = offer;
        synchronized(this) {
            // Bit 0x8 selects only the offer blocks (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized(this) {
            // Bit 0x10 only meets mask 0x30, so a new router repaints nothing here but is passed
            // on to the app bar binding; taps read it directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
