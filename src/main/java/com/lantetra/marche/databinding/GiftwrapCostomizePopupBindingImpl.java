/*
 * Binds a gift-wrap customize popup model to a layout with a banner image, a close icon, two text
 * views and two material buttons, and turns taps on three of those views into router navigation.
 * The setters store the popup or the router, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, writes the popup's texts,
 * colors, images and tints to the views, and attaches the click listeners only on a full rebind.
 * The router is never bound to a view: onItemClicked reads it at click time along with the current
 * popup, so a tap does nothing until both are set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Button;
import com.lantetra.marche.core.network.models.details.GiftWrapCustomizePopUp;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public class GiftwrapCostomizePopupBindingImpl extends GiftwrapCostomizePopupBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of the banner container, the video view and the fields list to binding slots 8,
     * 9 and 10, which mapBindings fills by id.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    /**
     * Holds bindings[1], not slot 2; taps on it go through mCallback9 to the close-icon route.
     */
    private final ConstraintLayout mboundView2;
    /**
     * Holds bindings[2]; executeBindings loads the close icon image into it.
     */
    private final ImageView mboundView3;
    /**
     * Each callback is built with a source id that comes back to onItemClicked: mCallback10 uses 3
     * (secondaryButton, popup button link), mCallback11 uses 2 (primaryButton, skip message link)
     * and mCallback9 uses 1 (mboundView2, close icon link).
     */
    private final ImageView.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    // Bit 0: router, bit 1: popup, bit 2: full rebind.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.banner_container, 8);
        sViewsWithIds.put(R.id.customVideoView2, 9);
        sViewsWithIds.put(R.id.rv_fields, 10);
    }

    public GiftwrapCostomizePopupBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eleven slots: 0 to 7 for the views this binding updates and 8 to 10 for the id-only
        // views in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override // com.lantetra.marche.databinding.GiftwrapCostomizePopupBinding
    public void setPopup(GiftWrapCustomizePopUp popUp) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new popup. Bit value 2 redoes every popup-derived view but not the listeners, because 2
        // & 4 == 0.
        this.popup = popUp;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.databinding.GiftwrapCostomizePopupBinding
    public void setRouter(Router router) {
        // Only bit value 1 is set here, and executeBindings never tests it (1 & 6 == 0), so no
        // view is redrawn and the new router is used from the next click.
        this.router = router;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler
    public final void onItemClicked(int sourceId, View view) {
        // Id 1 routes to the close icon link, 2 to the skip message link and 3 to the popup button
        // link; any other id does nothing. Each branch reads router and popup fresh and stops if
        // either one, or the chosen element, is null.
        if (sourceId != 1) {
            Button button = null;
            if (sourceId != 2) {
                if (sourceId == 3) {
                    Router router = this.router;
                    GiftWrapCustomizePopUp giftWrapCustomizePopUp = this.popup;
                    if (router != null && giftWrapCustomizePopUp != null) {
                        button = giftWrapCustomizePopUp.getButton();
                        if (button != null) {
                            router.route(button.getLink());
                        }
                    }
                }
            } else {
                Router router2 = this.router;
                GiftWrapCustomizePopUp giftWrapCustomizePopUp2 = this.popup;
                if (router2 != null && giftWrapCustomizePopUp2 != null) {
                    button = giftWrapCustomizePopUp2.getSkipMessage();
                    if (button != null) {
                        router2.route(button.getLink());
                    }
                }
            }
        } else {
            Router router3 = this.router;
            GiftWrapCustomizePopUp giftWrapCustomizePopUp3 = this.popup;
            if (router3 != null && giftWrapCustomizePopUp3 != null) {
                Iconable closeIcon = giftWrapCustomizePopUp3.getCloseIcon();
                if (closeIcon != null) {
                    router3.route(closeIcon.getLink());
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // this bind sets bits for the next pass and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GiftWrapCustomizePopUp giftWrapCustomizePopUp = this.popup;
        // These defaults apply when the popup or a nested part is null: null strings clear the
        // text and images, and 0 is passed as a color or tint, which is fully transparent.
        String bannerImage = null;
        String closeIconImage = null;
        String skipText = null;
        int skipTextColor = 0;
        int skipTint = 0;
        String buttonText = null;
        int buttonTextColor = 0;
        int buttonTint = 0;
        String headingText = null;
        int headingColor = 0;
        String subHeadingText = null;
        int subHeadingColor = 0;
        // Mask 6 joins the popup bit (2) and the full-rebind bit (4). For example, after only
        // setRouter the flags are 1, 1 & 6 == 0, and the whole view update is skipped.
        long popupDirtyFlags = 6 & dirtyFlags;
        if (popupDirtyFlags != 0) {
            Iconable closeIcon = null;
            Text subHeading = null;
            Button skipMessage = null;
            BannerWithTitle bannerWithTitle = null;
            Text heading = null;
            Button button = null;
            if (giftWrapCustomizePopUp != null) {
                closeIcon = giftWrapCustomizePopUp.getCloseIcon();
                subHeading = giftWrapCustomizePopUp.getSubHeading();
                skipMessage = giftWrapCustomizePopUp.getSkipMessage();
                bannerWithTitle = giftWrapCustomizePopUp.getBanner();
                heading = giftWrapCustomizePopUp.getHeading();
                button = giftWrapCustomizePopUp.getButton();
            }
            if (closeIcon != null) {
                closeIconImage = closeIcon.getIcon();
            }
            if (subHeading != null) {
                subHeadingColor = subHeading.getColorValue();
                subHeadingText = subHeading.getText();
            }
            Text skipMessageText = null;
            Background skipBackground = null;
            if (skipMessage != null) {
                skipMessageText = skipMessage.getText();
                skipBackground = skipMessage.getBackground();
            }
            if (bannerWithTitle != null) {
                bannerImage = bannerWithTitle.getImage();
            }
            if (heading != null) {
                headingText = heading.getText();
                headingColor = heading.getColorValue();
            }
            Text buttonLabel = null;
            Background buttonBackground = null;
            if (button != null) {
                buttonLabel = button.getText();
                buttonBackground = button.getBackground();
            }
            if (skipMessageText != null) {
                skipText = skipMessageText.getText();
                skipTextColor = skipMessageText.getColorValue();
            }
            // The skip background's parsed color becomes the tint for primaryButton; a missing
            // background leaves 0.
            skipTint = skipBackground != null ? skipBackground.parseColor() : 0;
            if (buttonLabel != null) {
                buttonText = buttonLabel.getText();
                buttonTextColor = buttonLabel.getColorValue();
            }
            if (buttonBackground != null) {
                buttonTint = buttonBackground.parseColor();
            }
        }
        if (popupDirtyFlags != 0) {
            // The skip message feeds primaryButton and the popup button feeds secondaryButton,
            // which matches click ids 2 and 3.
            ViewBindings.loadImage(this.image, bannerImage, null, 0.0f, false, false);
            ViewBindings.loadImage(this.mboundView3, closeIconImage, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.primaryButton, skipText);
            this.primaryButton.setTextColor(skipTextColor);
            TextViewBindingAdapter.setText(this.secondaryButton, buttonText);
            this.secondaryButton.setTextColor(buttonTextColor);
            TextViewBindingAdapter.setText(this.titleText, headingText);
            this.titleText.setTextColor(headingColor);
            TextViewBindingAdapter.setText(this.subtitleText, subHeadingText);
            this.subtitleText.setTextColor(subHeadingColor);
            // setBackgroundTintList exists on View only from API 21, so on older builds both tints
            // are dropped and the buttons keep their layout backgrounds.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(skipTint));
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonTint));
            }
        }
        // Listeners are attached only when bit 4 is set, which invalidateAll does at construction.
        // The callbacks are final and never need to be set again.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback9);
            this.primaryButton.setOnClickListener(this.mCallback11);
            this.secondaryButton.setOnClickListener(this.mCallback10);
        }
    }

    /**
     * Reports any set bit, including the router bit that executeBindings ignores.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    private GiftwrapCostomizePopupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 8 to 10 go to the id-only views; slots 3 to 7 go to the image, the two buttons and
        // the two texts held by the superclass.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[8], (CustomVideoView) bindings[9], (ImageView) bindings[3], (RecyclerView) bindings[10], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (TextView) bindings[5], (TextView) bindings[4]);
        // Starts with every bit set; invalidateAll at the end narrows this to 4.
        this.mDirtyFlags = -1;
        this.image.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[1];
        this.mboundView2 = constraintLayout2;
        constraintLayout2.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.mboundView3 = imageView;
        imageView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // The callbacks are created before invalidateAll so that the first executeBindings has
        // listeners to attach.
        this.mCallback10 = new ClickCallbackListener(this, 3);
        this.mCallback11 = new ClickCallbackListener(this, 2);
        this.mCallback9 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
