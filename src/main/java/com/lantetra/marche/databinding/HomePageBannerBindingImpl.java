/*
 * Binds a home page item to a banner made of an image, a video view, a title, an action button and
 * two divider views inside a constraint-layout root. executeBindings reads item → content → title,
 * banner, scrim and primary button, plus a horizontal bias pair. When bit 2 or 4 is set it writes
 * the button's visibility, text, colour, tint and enabled state, the title, the image, the
 * scrim-coloured bottom divider and the video visibility. Listeners are attached only on bit 4,
 * which invalidateAll sets. Clicks on the top divider (id 1) route to the banner link, and clicks
 * on the button (id 2) route to the button target.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public class HomePageBannerBindingImpl extends HomePageBannerBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created with id 2 and attached to the button.
     */
    private final View.OnClickListener buttonClickListener;
    /**
     * Created with id 1 and attached to the top divider.
     */
    private final View.OnClickListener bannerClickListener;
    private long dirtyFlags;

    public HomePageBannerBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Seven slots, all of them bound views located without any include or id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClicked(int position, View v) {
        LayoutContent layoutContent;
        // Id 1 is the banner path and id 2 the button path; any other id does nothing.
        if (position != 1) {
            if (position == 2) {
                Router router = this.router;
                HomePageItem homePageItem = this.item;
                // Both fields are copied to locals and null-checked before the content chain is
                // walked, so a missing link skips routing.
                if (router != null && homePageItem != null) {
                    layoutContent = homePageItem.getContent();
                    if (layoutContent != null) {
                        PrimaryButton primaryButton = layoutContent.getPrimaryButton();
                        if (primaryButton != null) {
                            router.route(primaryButton.getTarget());
                        }
                    }
                }
            }
        } else {
            Router router2 = this.router;
            HomePageItem homePageItem2 = this.item;
            if (router2 != null && homePageItem2 != null) {
                layoutContent = homePageItem2.getContent();
                if (layoutContent != null) {
                    BannerWithTitle bannerWithTitle = layoutContent.getBanner();
                    if (bannerWithTitle != null) {
                        router2.route(bannerWithTitle.getLink());
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomePageItem item = this.item;
        // Stays null when the item has no content, and is passed to applyHorizontalBias as it is.
        kotlin.Pair<Float, Float> horizontalBias = null;
        String imageUrl = null;
        String titleValue = null;
        String buttonTextValue = null;
        int buttonVisibility = 0;
        boolean buttonEnabled = false;
        int videoVisibility = 0;
        int scrimVisibility = 0;
        int scrimColor = 0;
        int titleVisibility = 0;
        int titleColor = 0;
        int buttonColor = 0;
        int buttonTextColor = 0;

        // Mask 6 means item data (2) or a full refresh (4) is pending.
        if ((flags & 6L) != 0) {
            LayoutContent layoutContent = null;
            if (item != null) {
                layoutContent = item.getContent();
            }

            PrimaryButton primaryButton = null;
            BannerWithTitle bannerWithTitle = null;
            Text titleText = null;
            if (layoutContent != null) {
                horizontalBias = layoutContent.getHorizontalBias();
                titleText = layoutContent.getTitle();
                bannerWithTitle = layoutContent.getBanner();
                titleVisibility = layoutContent.getTitleVisibility();
                primaryButton = layoutContent.getPrimaryButton();
                buttonVisibility = layoutContent.getButtonVisibility();
            }

            // The button's label and label colour come from its nested Text, while its background
            // tint comes from the button itself.
            Text buttonText = null;
            if (titleText != null) {
                titleColor = titleText.getColorValue();
                titleValue = titleText.getText();
            }

            Scrim scrim = null;
            if (bannerWithTitle != null) {
                videoVisibility = bannerWithTitle.getVideoVisibility();
                imageUrl = bannerWithTitle.getImageUrl();
                scrimVisibility = bannerWithTitle.getScrimVisibility();
                scrim = bannerWithTitle.getScrim();
            }

            if (primaryButton != null) {
                buttonText = primaryButton.getText();
                buttonEnabled = primaryButton.isEnabled();
                buttonColor = primaryButton.getBackgroundColor();
            }

            if (scrim != null) {
                scrimColor = scrim.getColor();
            }

            if (buttonText != null) {
                buttonTextValue = buttonText.getText();
                buttonTextColor = buttonText.getColorValue();
            }
        }

        if ((flags & 6L) != 0) {
            this.button.setVisibility(buttonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonTextValue);
            this.button.setTextColor(buttonTextColor);
            ViewBindings.setBackgroundTint(this.button, buttonColor);
            this.button.setEnabled(buttonEnabled);
            // The bias is applied through the root layout to the views with ids b_action and
            // tv_title.
            ViewBindings.applyHorizontalBias(this.layoutRoot, horizontalBias, R.id.b_action, R.id.tv_title);
            ViewBindings.loadImage(this.image, imageUrl, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue);
            this.title.setVisibility(titleVisibility);
            this.title.setTextColor(titleColor);
            // The scrim colour is wrapped in a drawable for the bottom divider; a missing scrim
            // gives 0, which is transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(scrimColor));
            this.bottomDivider.setVisibility(scrimVisibility);
            this.videoView.setVisibility(videoVisibility);
        }

        // The listeners do not depend on data, so they are attached only on a full refresh.
        if ((flags & 4L) != 0) {
            this.button.setOnClickListener(this.buttonClickListener);
            this.topDivider.setOnClickListener(this.bannerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A zero mask means nothing is pending; any set bit means a pass is due.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces pending bits, but 4 satisfies both the mask-6 test and the
            // mask-4 test.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private HomePageBannerBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (MaterialButton) bindings[6], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (View) bindings[5], (View) bindings[3], (CustomVideoView) bindings[1]);
        // All bits stay set between here and invalidateAll, which then narrows the mask to 4.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.layoutRoot.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.videoView.setTag(null);
        setRootTag(view);
        // These ids select the branches of onItemClicked: 2 for the button target and 1 for the
        // banner link.
        this.buttonClickListener = new ClickCallbackListener(this, 2);
        this.bannerClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
