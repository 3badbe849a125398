/*
 * Fills a collection banner item from a HomePageItem, taking its title, subtitle, action button,
 * background colour, banner image and several visibilities from the item's layout content.
 * executeBindings takes and clears mDirtyFlags under the lock and walks the nullable chain from
 * item to layout content to title, subtitle, banner and button. It falls back to null or 0 at each
 * missing link, then writes every view in one pass. Clicks on the action button read router and
 * item at click time and route to the button's link.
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
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public class CollectionBannerItemBindingImpl extends CollectionBannerItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * v_click and v_visible carry ids rather than binding tags, so mapBindings locates them
     * through this table and stores them at slots 8 and 9 of the ten.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_click, 8);
        sViewsWithIds.put(R.id.v_visible, 9);
    }
    private final View.OnClickListener mCallback1;

    public CollectionBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CollectionBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[8]
            , (View) bindings[6]
            , (View) bindings[9]
            , (CustomVideoView) bindings[1]
            );
        // Clears the binding tags only on the views mapBindings found by tag; the two id-mapped
        // views, the info layout and the divider, are not touched.
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.bannerLayout.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass has a listener to attach; id 1 is
        // the sourceId later passed to onItemClicked.
        mCallback1 = new ClickCallbackListener(this, 1);
        // The field initialiser's all-ones value is applied before this constructor body runs, so
        // this call narrows the flags to 0x4 for the first pass.
        invalidateAll();
    }

    /**
     * Invalidates any flags that cause a binding to change visiblity and flags if it needs to be rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, and it falls inside both the item mask 0x6 and the
            // click-listener check, so one assignment schedules every view update.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Router router = this.router;
        HomePageItem item = this.item;

        // Router, item, layout content and button must each be non-null; if any one is missing,
        // the click is ignored instead of throwing.
        boolean result = false;
        result = (router != null);
        if (result) {
            result = (item != null);
            if (result) {
                // router.route(item.getLayoutContent().getButton().getLink())
                LayoutContent itemGetLayoutContent = item.getLayoutContent();
                if (itemGetLayoutContent != null) {
                    PrimaryButton itemGetLayoutContentButton = itemGetLayoutContent.getButton();
                    if (itemGetLayoutContentButton != null) {
                        router.route(itemGetLayoutContentButton.getLink());
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HomePageItem item = this.item;

        boolean buttonHasLink = false;
        // Mask 0x6 holds the full-rebind bit 0x4 and bit 0x2; with flags 0x4 after invalidateAll,
        // the test is non-zero and the whole item is read.
        long itemDirtyFlags = dirtyFlags & 0x6L;
        int featureHighlightsVisibility;
        int subtitleVisibility;
        int titleVisibility;
        String titleText;
        String subtitleText;
        int subtitleColorValue;
        String bannerBackground;
        int buttonVisibility;
        int buttonTitleColorValue;
        String buttonTitleText;
        int titleColorValue;
        String bannerImage;
        int bannerVideoVisibility;

        if (itemDirtyFlags != 0) {
            LayoutContent itemLayoutContent;
            // A null item is treated like an item with no layout content, so every later getter on
            // the content is skipped.
            if (item != null) {
                itemLayoutContent = item.getLayoutContent();
            } else {
                itemLayoutContent = null;
            }
            Text contentTitle;
            Text contentSubtitle;
            BannerWithTitle contentBanner;
            PrimaryButton contentButton;
            if (itemLayoutContent != null) {
                contentTitle = itemLayoutContent.getTitle();
                contentSubtitle = itemLayoutContent.getSubtitle();
                featureHighlightsVisibility = itemLayoutContent.getFeatureHighlightsVisibility();
                subtitleVisibility = itemLayoutContent.getSubtitleVisibility();
                contentBanner = itemLayoutContent.getBanner();
                titleVisibility = itemLayoutContent.getTitleVisibility();
                contentButton = itemLayoutContent.getButton();
                buttonVisibility = itemLayoutContent.getButtonVisibility();
            } else {
                contentTitle = null;
                contentSubtitle = null;
                contentBanner = null;
                contentButton = null;
                // With no content, every visibility stays 0, which is View.VISIBLE, so the views
                // remain shown with empty text rather than hiding.
                buttonVisibility = 0;
                featureHighlightsVisibility = 0;
                subtitleVisibility = 0;
                titleVisibility = 0;
            }
            if (contentTitle != null) {
                titleColorValue = contentTitle.getColorValue();
                titleText = contentTitle.getText();
            } else {
                titleText = null;
                // A missing title gives null text and colour 0, which is fully transparent; the
                // subtitle and button title follow the same rule.
                titleColorValue = 0;
            }
            if (contentSubtitle != null) {
                subtitleColorValue = contentSubtitle.getColorValue();
                subtitleText = contentSubtitle.getText();
            } else {
                subtitleText = null;
                subtitleColorValue = 0;
            }
            if (contentBanner != null) {
                bannerBackground = contentBanner.getBackground();
                bannerVideoVisibility = contentBanner.getVideoVisibility();
                bannerImage = contentBanner.getImage();
            } else {
                bannerImage = null;
                bannerBackground = null;
                bannerVideoVisibility = 0;
            }
            Text buttonTitle;
            if (contentButton != null) {
                buttonTitle = contentButton.getTitle();
                // hasLink later decides whether the button is enabled; with no button, it stays
                // false.
                buttonHasLink = contentButton.hasLink();
            } else {
                buttonTitle = null;
                buttonHasLink = false;
            }
            if (buttonTitle != null) {
                buttonTitleText = buttonTitle.getText();
                buttonTitleColorValue = buttonTitle.getColorValue();
            } else {
                buttonTitleText = null;
                buttonTitleColorValue = 0;
            }
        } else {
            // These defaults are never written to views, since the write block below tests the
            // same mask; they exist only so every local is definitely assigned.
            titleText = null;
            bannerBackground = null;
            subtitleText = null;
            buttonTitleText = null;
            bannerImage = null;
            buttonTitleColorValue = 0;
            buttonVisibility = 0;
            subtitleColorValue = 0;
            titleColorValue = 0;
            featureHighlightsVisibility = 0;
            subtitleVisibility = 0;
            bannerVideoVisibility = 0;
            titleVisibility = 0;
        }
        if (itemDirtyFlags != 0) {
            // The button is disabled when there is no button in the content or its hasLink is
            // false.
            this.actionButton.setEnabled(buttonHasLink);
            TextViewBindingAdapter.setText(this.actionButton, buttonTitleText);
            this.actionButton.setTextColor(buttonTitleColorValue);
            this.actionButton.setVisibility(buttonVisibility);
            // The icon is tinted with the same colour as the button title, wrapped as a
            // single-colour ColorStateList.
            this.actionButton.setIconTint(Converters.convertColorToColorStateList(buttonTitleColorValue));
            ViewBindings.setBackgroundColorHex(this.rootLayout, bannerBackground);
            ViewBindings.loadImage(this.bannerImage, bannerImage, null, 0.0F, false, false);
            // The feature-highlight visibility drives both the recycler view and the banner
            // layout, so the two show or hide together.
            this.recyclerView.setVisibility(featureHighlightsVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
            this.subtitleText.setTextColor(subtitleColorValue);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.titleText.setTextColor(titleColorValue);
            this.titleText.setVisibility(titleVisibility);
            this.bannerLayout.setVisibility(featureHighlightsVisibility);
            this.videoView.setVisibility(bannerVideoVisibility);
        }
        // The listener itself never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
