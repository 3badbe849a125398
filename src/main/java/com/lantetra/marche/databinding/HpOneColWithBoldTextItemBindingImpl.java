/*
 * Binds a home-page item's layout content into a one-column card with a hero video, a logo, a
 * title, a scrim overlay and an action button, and sends taps on the card to the router. The
 * setters store the item or the router, set a dirty bit under the object lock and request a
 * rebind. executeBindings later copies and clears those bits, reads the whole content chain with
 * null checks, and pushes the results into the views. Bit 0x1 marks the router, 0x2 the item and
 * 0x4 a full refresh; only 0x4 attaches the two click listeners, whose ids 1 and 2 let
 * onItemClicked choose between the hero image route and the primary button route.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;

public class HpOneColWithBoldTextItemBindingImpl extends HpOneColWithBoldTextItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Listener with id 1, attached to spacerView; a tap on it routes to the hero image's route.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener with id 2, attached to actionButton; a tap on it routes to the primary button's
     * route.
     */
    private final android.view.View.OnClickListener mCallback2;

    public HpOneColWithBoldTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array is sized 7 to hold slots 0 to 6, which the private constructor casts to the
        // seven views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HpOneColWithBoldTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (com.lantetra.marche.shared.views.video_item.CustomVideoView) bindings[1]
            );
        // Drops the tags the layout used so that mapBindings could find each view; setRootTag then
        // ties root to this binding.
        this.actionButton.setTag(null);
        this.containerLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.spacerView.setTag(null);
        this.dividerView.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        mCallback2 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds every value and
        // attaches the listeners.
        invalidateAll();
    }
    /**
     * Sets bit 0x2, which falls inside the 0x6 mask, so the next pass re-reads all content values.
     * It does not re-attach the listeners, because 0x2 & 0x4 is 0.
     */
    @Override
    public void setItem(com.lantetra.marche.core.network.models.home.HomePageItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1, which no test in executeBindings covers, so a rebind after only this call
     * changes no view; the router is read again when a click happens.
     */
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router router) {
        this.mRouter = router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Ids other than 1 and 2 match no case and do nothing. Each case needs the router, the item,
     * the content and the target object all to be non-null; if any of them is null, the tap is
     * dropped without error.
     */
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackView) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                HomePageItem item = this.mItem;
                Router router = this.mRouter;
                if (router != null && item != null) {
                    LayoutContent itemContent = item.getContent();
                    if (itemContent != null) {
                        BannerWithTitle itemContentHeroImage = itemContent.getHeroImage();
                        if (itemContentHeroImage != null) {
                            router.route(itemContentHeroImage.getRoute());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Router router = this.mRouter;
                HomePageItem item = this.mItem;
                if (router != null && item != null) {
                    LayoutContent itemContent = item.getContent();
                    if (itemContent != null) {
                        PrimaryButton itemContentPrimaryButton = itemContent.getPrimaryButton();
                        if (itemContentPrimaryButton != null) {
                            router.route(itemContentPrimaryButton.getRoute());
                        }
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the same lock the setters use, so a bit set while this
        // pass runs survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageItem item = this.mItem;
        // These defaults stand when the item or any link in its content chain is null: visibility
        // 0 is View.VISIBLE, color 0 is fully transparent, a null string clears the text, and
        // enabled false disables the button.
        int itemContentPrimaryButtonVisible = 0;
        java.lang.String itemContentPrimaryButtonLabelText = null;
        int itemContentTopTextVisible = 0;
        int itemContentTopTextColor = 0;
        int itemContentHeroImageVideoVisible = 0;
        int itemContentPrimaryButtonBackgroundColor = 0;
        int itemContentHeroImageScrimColor = 0;
        java.lang.String itemContentTopTextText = null;
        kotlin.Pair<Float, Float> alignmentBias = null;
        int itemContentHeroImageScrimVisible = 0;
        boolean itemContentPrimaryButtonEnabled = false;
        java.lang.String itemContentHeroImageLogoUrl = null;
        int itemContentPrimaryButtonLabelColor = 0;

        // Mask 0x6 matches an item change (0x2) or a full refresh (0x4); a change of router alone
        // (0x1) skips every read.
        if ((dirtyFlags & 0x6L) != 0) {
            LayoutContent itemContent = null;
            if (item != null) {
                itemContent = item.getContent();
            }
            Text itemContentTopText = null;
            BannerWithTitle itemContentHeroImage = null;
            PrimaryButton itemContentPrimaryButton = null;
            if (itemContent != null) {
                itemContentTopText = itemContent.getTopText();
                alignmentBias = itemContent.getAlignment();
                itemContentHeroImage = itemContent.getHeroImage();
                itemContentTopTextVisible = itemContent.getTopTextVisibility();
                itemContentPrimaryButton = itemContent.getPrimaryButton();
                itemContentPrimaryButtonVisible = itemContent.getPrimaryButtonVisibility();
            }
            if (itemContentTopText != null) {
                itemContentTopTextColor = itemContentTopText.getColorValue();
                itemContentTopTextText = itemContentTopText.getText();
            }
            Scrim itemContentHeroImageScrim = null;
            if (itemContentHeroImage != null) {
                itemContentHeroImageVideoVisible = itemContentHeroImage.getVideoVisibility();
                itemContentHeroImageLogoUrl = itemContentHeroImage.getLogoUrl();
                itemContentHeroImageScrimVisible = itemContentHeroImage.getScrimVisibility();
                itemContentHeroImageScrim = itemContentHeroImage.getScrim();
            }
            Text itemContentPrimaryButtonLabel = null;
            if (itemContentPrimaryButton != null) {
                itemContentPrimaryButtonLabel = itemContentPrimaryButton.getLabel();
                itemContentPrimaryButtonEnabled = itemContentPrimaryButton.isEnabled();
                itemContentPrimaryButtonBackgroundColor = itemContentPrimaryButton.getBackgroundColor();
            }
            if (itemContentHeroImageScrim != null) {
                itemContentHeroImageScrimColor = itemContentHeroImageScrim.getColor();
            }
            if (itemContentPrimaryButtonLabel != null) {
                itemContentPrimaryButtonLabelText = itemContentPrimaryButtonLabel.getText();
                itemContentPrimaryButtonLabelColor = itemContentPrimaryButtonLabel.getColorValue();
            }
        }

        // Every setter runs, even for values left at their defaults, so the views show the cleared
        // state when the item or part of its content becomes null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setVisibility(itemContentPrimaryButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itemContentPrimaryButtonLabelText);
            this.actionButton.setTextColor(itemContentPrimaryButtonLabelColor);
            com.lantetra.marche.core.ViewBindings.setBackgroundTint(this.actionButton, itemContentPrimaryButtonBackgroundColor);
            this.actionButton.setEnabled(itemContentPrimaryButtonEnabled);
            com.lantetra.marche.core.ViewBindings.applyHorizontalBias(this.containerLayout, alignmentBias, R.id.b_action, R.id.tv_title);
            com.lantetra.marche.core.ViewBindings.loadImage(this.iconView, itemContentHeroImageLogoUrl, null, 0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemContentTopTextText);
            this.titleView.setVisibility(itemContentTopTextVisible);
            this.titleView.setTextColor(itemContentTopTextColor);
            // With no scrim, color 0 gives dividerView a transparent ColorDrawable background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemContentHeroImageScrimColor));
            this.dividerView.setVisibility(itemContentHeroImageScrimVisible);
            this.vvSbContent.setVisibility(itemContentHeroImageVideoVisible);
        }
        // Listeners are attached only on a full refresh, since the same two listener objects are
        // used for the whole life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.spacerView.setOnClickListener(mCallback1);
        }
    }

    /**
     * Returns true for any set bit, including the router bit 0x1, which executeBindings clears
     * without applying.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x4 instead of OR-ing it in; 0x4 lies inside both masks that executeBindings tests,
     * so a pending 0x1 or 0x2 bit is still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
