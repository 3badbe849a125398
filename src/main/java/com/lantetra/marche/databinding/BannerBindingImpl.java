/*
 * Fills a home-page banner from a HomePageItem. The setters store the item or router, mark a dirty
 * bit and request a rebind; executeBindings later reads the item's layout content to set text,
 * colors, visibilities, the banner image and the button state. Bit 2 marks the item, bit 1 the
 * router and bit 4 a full refresh, and the click listeners are attached only on a full refresh.
 * Clicks come back through onItemClicked, which routes the banner link or the button link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.ui.PlayerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class BannerBindingImpl extends BannerBinding implements ClickCallbackListener.ClickHandler {

    // listeners
    @NonNull
    private final View.OnClickListener titleClickListener;
    /**
     * Each listener is a ClickCallbackListener that calls onItemClicked with source id 1 for the
     * title listener, which is set on bannerImage, or 2 for the primary listener, which is set on
     * actionButton.
     */
    @NonNull
    private final View.OnClickListener primaryClickListener;

    // property
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only inside synchronized (this): 1 for router, 2 for
     * item, 4 for full refresh. executeBindings takes the bits and clears them.
     */
    private long dirtyFlags;

    // initialize
    static {
        sIncludes = null;
        // Puts the views with these ids into slots 6 to 8 of the nine-slot bindings array that
        // mapBindings fills; the constructor clears the tags of the views in the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_banner, 6);
        sViewsWithIds.put(R.id.v_player_cover, 7);
        sViewsWithIds.put(R.id.yt_view, 8);
    }

    public BannerBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Collects all nine views before the private constructor runs. That constructor casts each
        // slot to a fixed view type, so a slot holding another type throws ClassCastException.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 9, sIncludes, sViewsWithIds));
    }

    // constructor
    private BannerBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[7]
                , (PlayerView) bindings[1]
                , (WebView) bindings[8]);
        // invalidateAll at the end of the constructor overwrites this with only the full-refresh
        // bit.
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.infoLayout.setTag(null);
        this.bannerLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(rootView);
        this.titleClickListener = new ClickCallbackListener(this, 1);
        this.primaryClickListener = new ClickCallbackListener(this, 2);
        // Schedules the first pass with bit 4 set, so that pass fills the views and attaches both
        // listeners.
        invalidateAll();
    }

    // bind manually
    @Override
    public void setItem(@Nullable HomePageItem newItem) {
        // The value is stored before the lock is taken. Several setter calls made before the next
        // pass all end in a single executeBindings run that reads the latest fields.
        this.mItem = newItem;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router newRouter) {
        // Only bit 1 is set, and executeBindings tests only masks 0x6 and 0x4, so a new router
        // changes no view. The router is read directly when a click arrives.
        this.mRouter = newRouter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    // listener
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Reads mRouter and mItem when the click happens and stops at the first null among router,
        // item, layout content and banner or button, so a click before both setters have run does
        // nothing. Case 1 routes the banner's link, case 2 the button's link, and any other id is
        // ignored.
        switch (sourceId) {
            case 1: {
                Router router = this.mRouter;
                HomePageItem homePageItem = this.mItem;
                if (router != null && homePageItem != null) {
                    LayoutContent layoutContent = homePageItem.getLayoutContent();
                    if (layoutContent != null) {
                        BannerWithTitle bannerWithTitle = layoutContent.getBanner();
                        if (bannerWithTitle != null) {
                            router.route(bannerWithTitle.getLink());
                        }
                    }
                }
                break;
            }
            case 2: {
                Router router = this.mRouter;
                HomePageItem homePageItem = this.mItem;
                if (router != null && homePageItem != null) {
                    LayoutContent layoutContent = homePageItem.getLayoutContent();
                    if (layoutContent != null) {
                        PrimaryButton primaryButton = layoutContent.getButton();
                        if (primaryButton != null) {
                            router.route(primaryButton.getLink());
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable HomePageItem item = this.mItem;

        String strActionButtonTitleText = null;
        PrimaryButton primaryButton = null;
        boolean booleanActionButtonEnabled = false;
        int intActionButtonButtonVisibility = 0;
        String strBannerBannerImage = null;
        int intTitleTextVisibility = 0;
        int intTitleTextColor = 0;
        BannerWithTitle bannerWithTitle = null;
        Text title1 = null;
        String strTitleText = null;
        int intBannerLayoutYouTubeKeyVisibility = 0;
        int intPlayerViewVideoVisibility = 0;
        int intActionButtonBackgroundColor = 0;
        LayoutContent layoutContent = null;
        int intActionButtonTextColor = 0;
        Text title = null;

        // Mask 0x6 holds for an item change (bit 2) or a full refresh (bit 4). Each getter chain
        // stops at a null and keeps its defaults: with a null item every visibility stays 0
        // (View.VISIBLE), texts are null, colors are 0 and the button is disabled.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                layoutContent = item.getLayoutContent();
            }
            if (layoutContent != null) {
                title1 = layoutContent.getTitle();
                bannerWithTitle = layoutContent.getBanner();
                intTitleTextVisibility = layoutContent.getTitleVisibility();
                primaryButton = layoutContent.getButton();
                intActionButtonButtonVisibility = layoutContent.getButtonVisibility();
            }
            if (title1 != null) {
                intTitleTextColor = title1.getColorValue();
                strTitleText = title1.getText();
            }
            if (bannerWithTitle != null) {
                intBannerLayoutYouTubeKeyVisibility = bannerWithTitle.getYouTubeKeyVisibility();
                intPlayerViewVideoVisibility = bannerWithTitle.getVideoVisibility();
                strBannerBannerImage = bannerWithTitle.getImage();
            }
            if (primaryButton != null) {
                title = primaryButton.getTitle();
                booleanActionButtonEnabled = primaryButton.hasLink();
                intActionButtonBackgroundColor = primaryButton.getBackgroundColor();
            }
            if (title != null) {
                strActionButtonTitleText = title.getText();
                intActionButtonTextColor = title.getColorValue();
            }
        }
        // All derived values are written together, so a field missing from a new item overwrites
        // what the previous item left in the view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setVisibility(intActionButtonButtonVisibility);
            TextViewBindingAdapter.setText(this.actionButton, strActionButtonTitleText);
            this.actionButton.setTextColor(intActionButtonTextColor);
            ViewBindings.setBackgroundTint(this.actionButton, intActionButtonBackgroundColor);
            this.actionButton.setEnabled(booleanActionButtonEnabled);
            this.bannerLayout.setVisibility(intBannerLayoutYouTubeKeyVisibility);
            ViewBindings.loadImage(this.bannerImage, strBannerBannerImage, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.titleText, strTitleText);
            this.titleText.setVisibility(intTitleTextVisibility);
            this.titleText.setTextColor(intTitleTextColor);
            this.vvSbContent.setVisibility(intPlayerViewVideoVisibility);
        }
        // The listeners do not depend on the item, so they are attached only on a full refresh and
        // not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.primaryClickListener);
            this.bannerImage.setOnClickListener(this.titleClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including a router-only bit 1 that executeBindings clears
            // without touching a view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bits 1 and 2 are dropped, and bit 4 alone still passes the
            // 0x6 test, so every view is updated anyway.
            this.dirtyFlags = 0x4L | 0x0L;
        }
        requestRebind();
    }
}
