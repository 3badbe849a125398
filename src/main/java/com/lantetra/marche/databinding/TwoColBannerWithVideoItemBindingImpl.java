/*
 * Binds a HomePageItem's LayoutContent to a banner row with a button, a banner image, a title, a
 * subtitle, a list and a video view, and routes taps through a Router. setItem and setRouter store
 * their value, set dirty bit 2 or 1, and request a rebind. executeBindings takes and clears the
 * bits, then walks from item to content to banner, button and Text values with null checks. It
 * writes to views only when bit 2 or the full-rebind bit 4 is set. The router is never drawn:
 * onItemClicked reads it at tap time, using source id 1 for the banner link and 2 for the button
 * link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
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

public class TwoColBannerWithVideoItemBindingImpl extends TwoColBannerWithVideoItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-only views to slots 10 and 11 of the bindings array; the other slots come
     * from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yt_view, 10);
        sViewsWithIds.put(R.id.v_visible, 11);
    }

    // click listeners: mCallback4 opens the banner link, mCallback3 the primary button link
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    // runtime
    private long mDirtyFlags;

    public TwoColBannerWithVideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count, and the private constructor casts indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TwoColBannerWithVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[4]
                , (View) bindings[8]
                , (View) bindings[11]
                , (CustomVideoView) bindings[1]
                , (WebView) bindings[10]
        );
        //noinspection ConstantConditions
        mDirtyFlags = -1;

        // Clears the binding tags that mapBindings used to locate each tagged view.
        actionButton.setTag(null);
        bannerLayout.setTag(null);
        containerLayout.setTag(null);
        bannerImage.setTag(null);
        fieldList.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        spacerView.setTag(null);
        dividerView.setTag(null);
        vvSbContent.setTag(null);
        setRootTag(root);

        // Id 1 is attached to spacerView and id 2 to actionButton. Both listeners exist before
        // invalidateAll, so the first full bind attaches them.
        mCallback4 = new ClickCallbackListener(this, 1);
        mCallback3 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setItem(HomePageItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 2 passes the 0x6 mask, so the next pass rewrites every item-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 1 is outside the 0x6 and 0x4 masks, so this value matters only when
            // onItemClicked reads mRouter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Both cases read the fields into locals once and stop silently at the first null among
        // router, item, content and banner or button; any other source id falls through the switch
        // with no action.
        switch (sourceId) {
            case 1: {
                Router router = this.mRouter;
                HomePageItem item = this.mItem;

                if (router != null && item != null) {
                    LayoutContent content = item.getContent();
                    if (content != null) {
                        BannerWithTitle banner = content.getBanner();
                        if (banner != null) {
                            router.route(banner.getLink());
                        }
                    }
                }

                break;
            }
            case 2: {
                Router router = this.mRouter;
                HomePageItem item = this.mItem;

                if (router != null && item != null) {
                    LayoutContent content = item.getContent();
                    if (content != null) {
                        PrimaryButton button = content.getPrimaryButton();
                        if (button != null) {
                            router.route(button.getLink());
                        }
                    }
                }

                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a concurrent setter carry over to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageItem item = this.mItem;

        boolean buttonEnabled = false;
        // item changed or full rebind
        long itemDirtyFlags = dirtyFlags & 0x6L;
        int listVisibility;
        int titleVisibility;
        int subtitleVisibility;
        String subtitleText;
        String titleText;
        String buttonText;
        int titleColor;
        String bannerBackground;
        int bannerVisibility;
        int buttonVisibility;
        int buttonColor;
        String bannerImageUrl;
        int subtitleColor;
        int videoVisibility;

        // Example: an item whose content has a null banner gives bannerImageUrl and
        // bannerBackground null and bannerVisibility 0. containerLayout is then shown (0 is
        // View.VISIBLE), and loadImage receives a null URL.
        if (itemDirtyFlags != 0) {
            LayoutContent content;
            if (item != null) {
                content = item.getContent();
            } else {
                content = null;
            }
            Text subtitle;
            Text title;
            BannerWithTitle banner;
            PrimaryButton button;
            if (content != null) {
                subtitle = content.getSubtitle();
                title = content.getTitle();
                listVisibility = content.getListVisibility();
                titleVisibility = content.getTitleVisibility();
                banner = content.getBanner();
                subtitleVisibility = content.getSubtitleVisibility();
                button = content.getPrimaryButton();
                buttonVisibility = content.getButtonVisibility();
            } else {
                // Without content, every visibility is 0 (View.VISIBLE), so the views stay shown
                // with null text.
                subtitle = null;
                title = null;
                banner = null;
                button = null;
                buttonVisibility = 0;
                listVisibility = 0;
                titleVisibility = 0;
                subtitleVisibility = 0;
            }
            if (subtitle != null) {
                subtitleColor = subtitle.getColorValue();
                subtitleText = subtitle.getText();
            } else {
                subtitleText = null;
                subtitleColor = 0;
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            } else {
                titleText = null;
                titleColor = 0;
            }
            if (banner != null) {
                bannerBackground = banner.getBackground();
                bannerVisibility = banner.getBannerVisibility();
                videoVisibility = banner.getVideoVisibility();
                bannerImageUrl = banner.getImageUrl();
            } else {
                bannerImageUrl = null;
                bannerBackground = null;
                bannerVisibility = 0;
                videoVisibility = 0;
            }
            Text buttonLabel;
            if (button != null) {
                // buttonEnabled comes from the button itself; without a button it stays false,
                // which disables actionButton.
                buttonLabel = button.getText();
                buttonEnabled = button.isEnabled();
            } else {
                buttonLabel = null;
                buttonEnabled = false;
            }
            // The label's text and color feed both the button text and its icon tint.
            if (buttonLabel != null) {
                buttonText = buttonLabel.getText();
                buttonColor = buttonLabel.getColorValue();
            } else {
                buttonText = null;
                buttonColor = 0;
            }
        } else {
            // Only the router bit is set in this branch. These defaults satisfy Java's
            // definite-assignment rule and are never written to views, because the apply block
            // tests the same mask.
            titleText = null;
            subtitleText = null;
            buttonText = null;
            bannerBackground = null;
            bannerImageUrl = null;
            buttonColor = 0;
            buttonVisibility = 0;
            bannerVisibility = 0;
            titleColor = 0;
            listVisibility = 0;
            titleVisibility = 0;
            subtitleColor = 0;
            subtitleVisibility = 0;
            videoVisibility = 0;
        }

        if (itemDirtyFlags != 0) {
            this.actionButton.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            this.actionButton.setTextColor(buttonColor);
            this.actionButton.setVisibility(buttonVisibility);
            // The icon tint follows the label color; color 0 gives a transparent tint.
            this.actionButton.setIconTint(Converters.convertColorToColorStateList(buttonColor));
            // The background comes from a hex string handed to ViewBindings; a null string is
            // passed through when the banner is missing.
            ViewBindings.setBackgroundColorHex(this.bannerLayout, bannerBackground);
            this.containerLayout.setVisibility(bannerVisibility);
            ViewBindings.loadImage(this.bannerImage, bannerImageUrl, null, 0.0F, false, false);
            // fieldList and dividerView share listVisibility, so the divider shows and hides with
            // the list.
            this.fieldList.setVisibility(listVisibility);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setTextColor(subtitleColor);
            this.subtitleView.setVisibility(subtitleVisibility);
            this.dividerView.setVisibility(listVisibility);
            this.vvSbContent.setVisibility(videoVisibility);
        }
        // Only invalidateAll sets bit 4, so listeners are attached on the first bind and after
        // each later invalidateAll, not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback3);
            this.spacerView.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the router bit, even though that bit changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4. Because 4 also passes the 0x6 test, dropping bits 1
            // and 2 loses nothing that gets drawn.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
