/*
 * Binds a LanyardPopup to a popup screen. The popup supplies title and description texts with
 * their colors, an action-button label, an icon image, a banner image and the visibility of a
 * video view. setLanyardPopup sets bit 2, setRouter bit 1 and invalidateAll bit 4. executeBindings
 * reads the popup's parts on bit 2 or 4 and attaches the four click listeners only on bit 4. Each
 * listener carries an id from 1 to 4 that onItemClicked uses to pick which link to route to,
 * reading the router and popup at click time. The ten views found by id, such as the scroll view,
 * the feed list and the shimmer layout, go to the base class unbound.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.BannerWithLayout;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Button;
import com.lantetra.marche.core.network.models.details.LanyardPopup;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;
import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings("deprecation")
public class LanyardPopupBindingImpl extends LanyardPopupBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The four listeners carry ids 4, 1, 3 and 2. The id, not the field name, selects the branch
     * in onItemClicked.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 16 are found by id. Slots 0 to 6 are found by binding tags, and those are the
        // ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.sv_content, 7);
        sViewsWithIds.put(R.id.cl_banner, 8);
        sViewsWithIds.put(R.id.v_player_cover, 9);
        sViewsWithIds.put(R.id.rv_feed, 10);
        sViewsWithIds.put(R.id.sfl_lanyard, 11);
        sViewsWithIds.put(R.id.sfl_banner, 12);
        sViewsWithIds.put(R.id.sfl_title, 13);
        sViewsWithIds.put(R.id.sfl_description, 14);
        sViewsWithIds.put(R.id.sfl_feed, 15);
        sViewsWithIds.put(R.id.sfl_close_btn, 16);
    }

    public LanyardPopupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots, indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LanyardPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[10]
            , (View) bindings[12]
            , (View) bindings[16]
            , (View) bindings[14]
            , (View) bindings[15]
            , (ShimmerFrameLayout) bindings[11]
            , (View) bindings[13]
            , (ScrollView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[9]
            , (PlayerView) bindings[2]
            );
        // This clears the mapping tags on the seven tag-located views. The id-located views keep
        // theirs.
        this.actionButton.setTag(null);
        this.closeIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.logoImage.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 4);
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        mCallback3 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 3);
        mCallback2 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks every binding as dirty
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLanyardPopup(@Nullable LanyardPopup popup) {
        this.mLanyardPopup = popup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized(this) {
            // executeBindings never tests bit 1 by itself. A new router is used at the next click,
            // since onItemClicked reads mRouter then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so setters running during binding set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String popupImageUrl = null;
        String messageTextText = null;
        int videoPlayerVisibility = 0;
        int messageTextTextColor = 0;
        LanyardPopup popup = this.mLanyardPopup;
        int titleTextColor = 0;
        String titleTextText = null;
        String popupBannerUrl = null;
        String actionButtonButtonText = null;

        // This runs only on bit 2 or 4. Every level is null-checked, so a null popup or a null
        // part leaves the defaults: null strings, colors 0 and video visibility 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                Button popupButton = null;
                Iconable popupIconImage = null;
                BannerWithLayout popupBanner = null;
                Text popupDescription = null;
                Text popupTitle = null;
                if (popup != null) {
                    // read popup.button
                    popupButton = popup.getButton();
                    // read popup.iconImage
                    popupIconImage = popup.getIconImage();
                    // read popup.banner
                    popupBanner = popup.getBanner();
                    // read popup.description
                    popupDescription = popup.getDescription();
                    // read popup.title
                    popupTitle = popup.getTitle();
                }

                Text popupButtonText = null;
                // With no button, or a button whose Text is null, the action button's label
                // becomes null.
                if (popupButton != null) {
                    // read popup.button.text
                    popupButtonText = popupButton.getText();
                }
                if (popupIconImage != null) {
                    // read popup.iconImage.image
                    popupImageUrl = popupIconImage.getIcon();
                }
                // The banner image URL and the video view's visibility both come from the same
                // banner. With no banner, the video view is set visible (0) and the banner image
                // gets a null URL.
                if (popupBanner != null) {
                    // read popup.banner.image
                    popupBannerUrl = popupBanner.getImageUrl();
                    videoPlayerVisibility = popupBanner.getVideoVisibility();
                }
                if (popupDescription != null) {
                    // read popup.description.textColor
                    messageTextTextColor = popupDescription.getTextColor();
                    // read popup.description.text
                    messageTextText = popupDescription.getText();
                }
                if (popupTitle != null) {
                    // read popup.title.text
                    titleTextText = popupTitle.getText();
                    // read popup.title.textColor
                    titleTextColor = popupTitle.getTextColor();
                }
                if (popupButtonText != null) {
                    // read popup.button.text.text
                    actionButtonButtonText = popupButtonText.getText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached only on a full rebind. They stay in place across popup
            // changes because the click handler reads the popup when the click happens.
            this.actionButton.setOnClickListener(mCallback4);
            this.closeIcon.setOnClickListener(mCallback1);
            this.logoImage.setOnClickListener(mCallback3);
            this.vvSbContent.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonButtonText);
            // The banner URL goes into logoImage and the icon URL into closeIcon. The clicks
            // follow the same pairing: closeIcon, with id 1, routes to the icon's link.
            ViewBindings.loadImage(this.logoImage, popupBannerUrl, null, 0.0F, false, false);
            ViewBindings.loadImage(this.closeIcon, popupImageUrl, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.messageText, messageTextText);
            this.messageText.setTextColor(messageTextTextColor);
            this.vvSbContent.setVisibility(videoPlayerVisibility);
        }
    }

    /**
     * Each branch re-reads the router and the popup and routes only when both, and the part it
     * needs, are non-null. Otherwise the click is dropped. For example, id 2 from the video view
     * with a popup whose banner is null does nothing.
     */
    @Override
    public final void onItemClicked(int index, View view) {
        // 1: icon image, 2 and 3: banner, 4: action button
        if(index == 1) {
            Router routerItem = this.mRouter;
            LanyardPopup lanyardPopup = this.mLanyardPopup;

            if ((routerItem != null) && (lanyardPopup != null)) {
                Iconable lanyardPopupIconImage = lanyardPopup.getIconImage();
                if (lanyardPopupIconImage != null) {
                    routerItem.route(lanyardPopupIconImage.getLink());
                }
            }
        }
        else if(index == 2) {
            // Branches 2 and 3 do the same thing, so taps on the video view and on logoImage route
            // to the same banner action URL.
            Router routerItem = this.mRouter;
            LanyardPopup lanyardPopup = this.mLanyardPopup;

            if ((routerItem != null) && (lanyardPopup != null)) {
                BannerWithLayout lanyardPopupBanner = lanyardPopup.getBanner();
                if (lanyardPopupBanner != null) {
                    routerItem.route(lanyardPopupBanner.getActionUrl());
                }
            }
        }
        else if(index == 3) {
            Router routerItem = this.mRouter;
            LanyardPopup lanyardPopup = this.mLanyardPopup;

            if ((routerItem != null) && (lanyardPopup != null)) {
                BannerWithLayout lanyardPopupBanner = lanyardPopup.getBanner();
                if (lanyardPopupBanner != null) {
                    routerItem.route(lanyardPopupBanner.getActionUrl());
                }
            }
        }
        else if(index == 4) {
            Router routerItem = this.mRouter;
            LanyardPopup lanyardPopup = this.mLanyardPopup;

            if ((routerItem != null) && (lanyardPopup != null)) {
                // The action button routes to the Button's action URL, not to the Text shown as
                // its label.
                Button lanyardPopupButton = lanyardPopup.getButton();
                if (lanyardPopupButton != null) {
                    routerItem.route(lanyardPopupButton.getActionUrl());
                }
            }
        }
    }
}
