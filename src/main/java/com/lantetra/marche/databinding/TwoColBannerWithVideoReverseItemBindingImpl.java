/*
 * Binds a HomePageItem's layout content to a banner row with a MaterialButton, an image, a title,
 * a subtitle, a recycler view, a divider and a video view, and routes button taps through a
 * Router. setItem and setRouter store their values, set dirty bit 2 or 1, and request a rebind.
 * executeBindings takes and clears the bits under the lock. When bit 2 or the full-rebind bit 4 is
 * set, it walks from item to layout content to its Text, banner and button values with null checks
 * before writing to the views. A single ClickCallbackListener goes on the button only on a full
 * rebind, and onItemClicked reads the router and item at tap time.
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

public class TwoColBannerWithVideoReverseItemBindingImpl extends TwoColBannerWithVideoReverseItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four id-only views take slots 9 to 12 of the 13-slot bindings array; slots 0 to 8 come
        // from tagged views.
        sViewsWithIds.put(R.id.yt_view, 9);
        sViewsWithIds.put(R.id.v_click, 10);
        sViewsWithIds.put(R.id.v_visible, 11);
        sViewsWithIds.put(R.id.description, 12);
    }
    @Nullable
    private final View.OnClickListener mCallback5;

    public TwoColBannerWithVideoReverseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TwoColBannerWithVideoReverseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[10]
            , (View) bindings[7]
            , (View) bindings[11]
            , (CustomVideoView) bindings[1]
            , (WebView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate each tagged view.
        this.button.setTag(null);
        this.containerOne.setTag(null);
        this.containerTwo.setTag(null);
        this.image.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerTwo.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first full bind attaches a non-null listener.
        mCallback5 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 replaces any pending bits; 4 alone still passes the 0x6 test, so a
                // full rebind covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the router bit.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setItem(@Nullable HomePageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 2 passes the 0x6 mask, so the next pass redraws every item-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Bit 1 matches neither mask in executeBindings; the router is read only in
            // onItemClicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Router router = this.mRouter;
        HomePageItem item = this.mItem;

        // Stops silently at the first null among router, item, layout content and button; every
        // tap routes the button link.
        if (router != null && item != null) {
            LayoutContent itemLayoutContent = item.getLayoutContent();
            if (itemLayoutContent != null) {
                PrimaryButton itemLayoutContentButton = itemLayoutContent.getButton();
                if (itemLayoutContentButton != null) {
                    router.route(itemLayoutContentButton.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setter running afterwards leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HomePageItem item = this.mItem;
        // Each value starts at null, false or 0 and keeps it whenever a link in item, layout
        // content, Text, banner or button is null. Since 0 is View.VISIBLE, missing data leaves
        // views shown and empty.
        LayoutContent itemLayoutContent = null;
        Text itemLayoutContentSubtitle = null;
        Text itemLayoutContentTitle = null;
        BannerWithTitle itemLayoutContentBanner = null;
        PrimaryButton itemLayoutContentButton = null;
        Text itemLayoutContentButtonTitle = null;
        // Stays false without a button, which disables the button view below.
        boolean itemLayoutContentButtonHasLink = false;
        String itemLayoutContentButtonTitleText = null;
        int itemLayoutContentButtonTitleColorValue = 0;
        int itemLayoutContentButtonVisibility = 0;
        String itemLayoutContentBannerBackground = null;
        int itemLayoutContentBannerYouTubeKeyVisibility = 0;
        int itemLayoutContentBannerVideoVisibility = 0;
        String itemLayoutContentBannerImage = null;
        int itemLayoutContentFeatureHighlightsVisibility = 0;
        String itemLayoutContentTitleText = null;
        int itemLayoutContentTitleColorValue = 0;
        int itemLayoutContentTitleVisibility = 0;
        String itemLayoutContentSubtitleText = null;
        int itemLayoutContentSubtitleColorValue = 0;
        int itemLayoutContentSubtitleVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemLayoutContent = item.getLayoutContent();
            }
            if (itemLayoutContent != null) {
                itemLayoutContentSubtitle = itemLayoutContent.getSubtitle();
                itemLayoutContentTitle = itemLayoutContent.getTitle();
                itemLayoutContentFeatureHighlightsVisibility = itemLayoutContent.getFeatureHighlightsVisibility();
                itemLayoutContentTitleVisibility = itemLayoutContent.getTitleVisibility();
                itemLayoutContentBanner = itemLayoutContent.getBanner();
                itemLayoutContentSubtitleVisibility = itemLayoutContent.getSubtitleVisibility();
                itemLayoutContentButton = itemLayoutContent.getButton();
                itemLayoutContentButtonVisibility = itemLayoutContent.getButtonVisibility();
            }
            if (itemLayoutContentSubtitle != null) {
                itemLayoutContentSubtitleColorValue = itemLayoutContentSubtitle.getColorValue();
                itemLayoutContentSubtitleText = itemLayoutContentSubtitle.getText();
            }
            if (itemLayoutContentTitle != null) {
                itemLayoutContentTitleColorValue = itemLayoutContentTitle.getColorValue();
                itemLayoutContentTitleText = itemLayoutContentTitle.getText();
            }
            if (itemLayoutContentBanner != null) {
                itemLayoutContentBannerBackground = itemLayoutContentBanner.getBackground();
                // containerTwo's visibility comes from the banner's YouTube key visibility, while
                // vvSbContent uses the video visibility, so the two can differ.
                itemLayoutContentBannerYouTubeKeyVisibility = itemLayoutContentBanner.getYouTubeKeyVisibility();
                itemLayoutContentBannerVideoVisibility = itemLayoutContentBanner.getVideoVisibility();
                itemLayoutContentBannerImage = itemLayoutContentBanner.getImage();
            }
            if (itemLayoutContentButton != null) {
                itemLayoutContentButtonTitle = itemLayoutContentButton.getTitle();
                itemLayoutContentButtonHasLink = itemLayoutContentButton.hasLink();
            }
            if (itemLayoutContentButtonTitle != null) {
                itemLayoutContentButtonTitleText = itemLayoutContentButtonTitle.getText();
                itemLayoutContentButtonTitleColorValue = itemLayoutContentButtonTitle.getColorValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The button is enabled only when its model has a link.
            this.button.setEnabled(itemLayoutContentButtonHasLink);
            TextViewBindingAdapter.setText(this.button, itemLayoutContentButtonTitleText);
            this.button.setTextColor(itemLayoutContentButtonTitleColorValue);
            this.button.setVisibility(itemLayoutContentButtonVisibility);
            // The icon tint tracks the title color; with no title the color is 0, a transparent
            // tint.
            this.button.setIconTint(Converters.convertColorToColorStateList(itemLayoutContentButtonTitleColorValue));
            ViewBindings.setBackgroundColorHex(this.containerOne, itemLayoutContentBannerBackground);
            this.containerTwo.setVisibility(itemLayoutContentBannerYouTubeKeyVisibility);
            ViewBindings.loadImage(this.image, itemLayoutContentBannerImage, null, 0.0f, false, false);
            // recyclerView and dividerTwo share the feature-highlights visibility.
            this.recyclerView.setVisibility(itemLayoutContentFeatureHighlightsVisibility);
            TextViewBindingAdapter.setText(this.titleText, itemLayoutContentTitleText);
            this.titleText.setTextColor(itemLayoutContentTitleColorValue);
            this.titleText.setVisibility(itemLayoutContentTitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, itemLayoutContentSubtitleText);
            this.subtitleText.setTextColor(itemLayoutContentSubtitleColorValue);
            this.subtitleText.setVisibility(itemLayoutContentSubtitleVisibility);
            this.dividerTwo.setVisibility(itemLayoutContentFeatureHighlightsVisibility);
            this.vvSbContent.setVisibility(itemLayoutContentBannerVideoVisibility);
        }
        // Only invalidateAll sets bit 4, so the listener is attached on the first bind and after
        // later invalidateAll calls, not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback5);
        }
    }
    /**
     * The field initializer runs after the superclass constructor and before the constructor body.
     * This all-ones value therefore stays until invalidateAll sets it to 4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): router
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
