/*
 * Binds a banner item from a BannerWithTitle: image URL, title text, colour and visibility, and
 * the video view's visibility. setBannerWithTitle marks 0x2, setRouter marks 0x1 and invalidateAll
 * sets 0x4, each followed by a rebind request. executeBindings applies all banner values together
 * when 0x2 or 0x4 is set and attaches the click listener only on 0x4. A click routes to the
 * banner's own link, read at click time with the router.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public class CollectionPageTitleBannerItemBindingImpl extends CollectionPageTitleBannerItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, none of the five slots is looked up by view id.
        sViewsWithIds = null;
    }
    private final View.OnClickListener clickCallback;
    /**
     * Starts with all bits set until the constructor's invalidateAll stores 0x4.
     */
    private long dirtyFlags = -1;
    public CollectionPageTitleBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: container, video view, image, divider and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CollectionPageTitleBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (CustomVideoView) bindings[1]
            );
        this.container.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is left, which the 0x6 and 0x4 masks both match.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBannerWithTitle(BannerWithTitle BannerWithTitle) {
        this.bannerWithTitle = BannerWithTitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            // Router's bit 0x1 is in neither mask, so it changes no view and is only read by
            // onItemClicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        Router router = this.router;
        BannerWithTitle bannerWithTitle = this.bannerWithTitle;
        // A click before both the router and the banner are set does nothing.
        if (router != null && bannerWithTitle != null) {
            router.route(bannerWithTitle.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so setters called during binding cause a
            // new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int bannerWithTitleTitleVisibility = 0;
        BannerWithTitle bannerWithTitle = this.bannerWithTitle;
        String bannerWithTitleImage = null;
        Text bannerWithTitleTitle = null;
        String bannerWithTitleTitleGetText = null;
        int bannerWithTitleTitleColorValue = 0;
        int bannerWithTitleVideoVisibility = 0;

        // For example setBannerWithTitle alone gives 0x2, and 0x2 & 0x6 is nonzero, so every
        // banner value is reapplied but the listener is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null banner leaves image and text null, colour 0 and both visibilities 0,
                // which is View.VISIBLE, so the title and video view show with no content.
                if (bannerWithTitle != null) {
                    bannerWithTitleTitleVisibility = bannerWithTitle.getTitleVisibility();
                    bannerWithTitleImage = bannerWithTitle.getImage();
                    bannerWithTitleTitle = bannerWithTitle.getTitle();
                    bannerWithTitleVideoVisibility = bannerWithTitle.getVideoVisibility();
                }

                // A banner without a title keeps the empty text and colour 0.
                if (bannerWithTitleTitle != null) {
                    bannerWithTitleTitleColorValue = bannerWithTitleTitle.getColorValue();
                    bannerWithTitleTitleGetText = bannerWithTitleTitle.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.image, bannerWithTitleImage, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.title, bannerWithTitleTitleGetText);
            this.title.setVisibility(bannerWithTitleTitleVisibility);
            this.title.setTextColor(bannerWithTitleTitleColorValue);
            this.videoView.setVisibility(bannerWithTitleVideoVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener goes on the divider view, not the container.
            this.divider.setOnClickListener(clickCallback);
        }
    }
}
