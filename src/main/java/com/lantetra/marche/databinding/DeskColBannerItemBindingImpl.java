/*
 * Fills a layout block from a HomePageItem's LayoutContent: background color, banner image, title,
 * subtitle, a feature list, a video area and a shop button. The setters store the item or the
 * router, set a dirty bit and request a rebind. executeBindings reads every value through
 * null-checked chains and rewrites all the views whenever the item changes or a full rebind is
 * due. Two callbacks, built once with ids 1 and 2 and attached on the full rebind, route the
 * banner's link and the button's link, reading the current router and item at tap time.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public class DeskColBannerItemBindingImpl extends DeskColBannerItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views carry plain ids rather than binding tags, so mapBindings finds them by
        // id and stores them at indexes 10 and 11 of its 12-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yt_view, 10);
        sViewsWithIds.put(R.id.v_visible, 11);
    }

    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    // Dirty bits: 1 = router, 2 = item, 4 = click listeners / full rebind
    private long mDirtyFlags;

    public DeskColBannerItemBindingImpl(@NonNull final DataBindingComponent component, @NonNull final View view) {
        // Slots 0 to 9 are filled through binding tags and slots 10 and 11 through sViewsWithIds;
        // the private constructor casts each slot into a superclass field.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private DeskColBannerItemBindingImpl(final DataBindingComponent component, final View view, final Object[] objects) {
        super(
                component,
                view,
                0,
                (MaterialButton) objects[7],
                (ConstraintLayout) objects[0],
                (ConstraintLayout) objects[3],
                (ImageView) objects[2],
                (RecyclerView) objects[9],
                (TextView) objects[6],
                (TextView) objects[5],
                (View) objects[4],
                (View) objects[8],
                (View) objects[11],
                (CustomVideoView) objects[1],
                (WebView) objects[10]
        );
        // invalidateAll at the end of the constructor replaces this value with 4.
        mDirtyFlags = -1L;
        // The tags used to locate these views are cleared now that each view is held in a field.
        this.shopButton.setTag(null);
        this.root.setTag(null);
        this.contentLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.itemList.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(view);
        // Id 1 routes the banner link and id 2 routes the button link, as the switch in
        // onItemClicked shows.
        mCallback1 = new ClickCallbackListener(this, 1);
        mCallback2 = new ClickCallbackListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setHomePageItem(@Nullable final HomePageItem item) {
        this.mHomePageItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable final Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Router bit 1 falls outside the mask 6 used by executeBindings, so a router-only
            // change rebinds no view; taps read mRouter directly.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(final int callbackId, @NonNull final View view) {
        switch (callbackId) {
            case 1: {
                // The fields are read once into locals, so a setter on another thread cannot
                // change them between the null checks and the route call.
                final Router router = this.mRouter;
                final HomePageItem item2 = this.mHomePageItem;
                // If the router, the item, the layout content or the banner is missing, the tap is
                // dropped without routing.
                if (router != null && item2 != null) {
                    final LayoutContent layoutContent = item2.getLayoutContent();
                    if (layoutContent != null) {
                        final BannerWithTitle banner = layoutContent.getBanner();
                        if (banner != null) {
                            router.route(banner.getLink());
                        }
                    }
                    break;
                }
                break;
            }
            case 2: {
                final Router router = this.mRouter;
                final HomePageItem item2 = this.mHomePageItem;
                if (router != null && item2 != null) {
                    final LayoutContent layoutContent = item2.getLayoutContent();
                    if (layoutContent != null) {
                        final PrimaryButton button = layoutContent.getButton();
                        if (button != null) {
                            router.route(button.getLink());
                        }
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final HomePageItem item = this.mHomePageItem;

        // Mask 6 selects the item bit 2 and the full-rebind bit 4, so either one rewrites every
        // view below. For example, after only setRouter, 1 & 6 = 0 and nothing is written.
        final long dirtyFlags2 = dirtyFlags & 6L;
        boolean buttonHasLink = false;
        String titleText = null;
        String subtitleText = null;
        String buttonTitle = null;
        String bannerBackground = null;
        String bannerImage = null;

        int titleColor = 0;
        int subtitleColor = 0;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int buttonVisibility = 0;
        int featureHighlightsVisibility = 0;
        int youTubeKeyVisibility = 0;
        int videoVisibility = 0;
        int buttonTextColor = 0;
        PrimaryButton button = null;
        BannerWithTitle banner = null;
        Text title = null;
        Text subtitle = null;
        LayoutContent layoutContent = null;

        // Every value starts as null, false or 0. So a null item or LayoutContent leaves all texts
        // null, colors transparent, the button disabled and every visibility 0, which is
        // View.VISIBLE.
        if (dirtyFlags2 != 0L) {
            if (item != null) {
                layoutContent = item.getLayoutContent();
            }

            if (layoutContent != null) {
                title = layoutContent.getTitle();
                subtitle = layoutContent.getSubtitle();
                featureHighlightsVisibility = layoutContent.getFeatureHighlightsVisibility();
                subtitleVisibility = layoutContent.getSubtitleVisibility();
                banner = layoutContent.getBanner();
                titleVisibility = layoutContent.getTitleVisibility();
                button = layoutContent.getButton();
                buttonVisibility = layoutContent.getButtonVisibility();
            }

            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            }

            if (subtitle != null) {
                subtitleColor = subtitle.getColorValue();
                subtitleText = subtitle.getText();
            }

            if (banner != null) {
                bannerBackground = banner.getBackground();
                youTubeKeyVisibility = banner.getYouTubeKeyVisibility();
                videoVisibility = banner.getVideoVisibility();
                bannerImage = banner.getImage();
            }

            if (button != null) {
                final Text buttonTitleText = button.getTitle();
                // The shop button is enabled only when the button reports a link; with no button,
                // it stays disabled.
                buttonHasLink = button.hasLink();
                // A button with no title Text keeps a null label and text color 0, and the icon
                // tint then uses that same 0.
                if (buttonTitleText != null) {
                    buttonTitle = buttonTitleText.getText();
                    buttonTextColor = buttonTitleText.getColorValue();
                }
            }
        }

        if (dirtyFlags2 != 0L) {
            this.shopButton.setEnabled(buttonHasLink);
            TextViewBindingAdapter.setText(this.shopButton, buttonTitle);
            this.shopButton.setTextColor(buttonTextColor);
            this.shopButton.setVisibility(buttonVisibility);
            // The icon is tinted with the label's text color, converted into a ColorStateList.
            this.shopButton.setIconTint(Converters.convertColorToColorStateList(buttonTextColor));
            ViewBindings.setBackgroundColorHex(this.root, bannerBackground);
            // The content layout's visibility follows the banner's YouTube-key visibility and
            // stays 0 when there is no banner.
            this.contentLayout.setVisibility(youTubeKeyVisibility);
            ViewBindings.loadImage(this.bannerImage, bannerImage, null, 0.0f, false, false);
            // itemList and dividerMiddle share the feature-highlights visibility, so they show and
            // hide together.
            this.itemList.setVisibility(featureHighlightsVisibility);
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
            this.titleView.setTextColor(subtitleColor);
            this.titleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, titleText);
            this.subtitleView.setTextColor(titleColor);
            this.subtitleView.setVisibility(titleVisibility);
            this.dividerMiddle.setVisibility(featureHighlightsVisibility);
            this.vvSbContent.setVisibility(videoVisibility);
        }
        // Listeners are attached only during a full rebind; because they read the current fields
        // at tap time, later item or router changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.shopButton.setOnClickListener(this.mCallback2);
            // Taps on dividerTop follow the banner link through callback 1.
            this.dividerTop.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of OR-ing is enough, because bit 4 alone makes executeBindings
            // write every view and attach both listeners.
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
