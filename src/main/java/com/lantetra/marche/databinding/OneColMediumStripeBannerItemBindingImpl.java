/*
 * Binds a one-column banner: a thumbnail image and a video view inside a container whose
 * constraints follow an aspect-ratio string. Each setter stores its value, sets one dirty bit (0x1
 * router, 0x2 banner, 0x4 aspect ratio) and requests a rebind, and invalidateAll sets 0x8, the
 * full refresh. executeBindings tests each group against its own mask, so a banner change only
 * reloads the image and the video visibility, and an aspect-ratio change only reapplies the
 * constraints. A tap on the container routes to the banner's link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.BannerWithLayout;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public class OneColMediumStripeBannerItemBindingImpl extends OneColMediumStripeBannerItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final View.OnClickListener clickCallback;
    /**
     * Has no initializer; the constructor sets it to all ones, and its invalidateAll() then
     * replaces that with 0x8.
     */
    private long dirtyFlag;

    public OneColMediumStripeBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the container, 1 the video view, 2 the thumbnail, and 3 to 6 the
        // guidelines listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private OneColMediumStripeBannerItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[4]
                , (Guideline) bindings[6]
                , (Guideline) bindings[5]
                , (Guideline) bindings[3]
                , (ImageView) bindings[2]
                , (CustomVideoView) bindings[1]);
        this.dirtyFlag = -1L;
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        this.vvSbContent.setTag(null);
        this.setRootTag(root);
        this.clickCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    static {
        // Static initialisation runs before any constructor, so this id table is ready even though
        // it appears after the constructor.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guideline_top, 3);
        VIEWS_WITH_IDS.put(R.id.guideline, 4);
        VIEWS_WITH_IDS.put(R.id.guideline_right, 5);
        VIEWS_WITH_IDS.put(R.id.guideline_bottom, 6);
    }

    @Override
    public void setBanner(@Nullable BannerWithLayout BannerWithLayout) {
        this.banner = BannerWithLayout;
        synchronized (this) {
            dirtyFlag |= 0x2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setAspectRatio(@Nullable String title) {
        // The aspect ratio is kept in the field named title and reaches the layout only through
        // applyConstraints in executeBindings.
        this.title = title;
        synchronized (this) {
            dirtyFlag |= 0x4;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
        synchronized (this) {
            dirtyFlag |= 0x1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int viewId, View View) {
        String link;
        Router router = this.router;
        BannerWithLayout banner = this.banner;
        if (router != null
                && banner != null) {
            link = banner.getLink();
            router.route(link);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlag;
            this.dirtyFlag = 0L;
        }
        BannerWithLayout banner = this.banner;
        String title = this.title;
        // 0xa is the banner bit 0x2 plus the full refresh 0x8. Example: after only setBanner the
        // bits are 0x2, so 0x2 & 0xa = 0x2 reloads the image, while 0x2 & 0xc = 0 leaves the
        // constraints alone and 0x2 & 0x8 = 0 skips the listener.
        long bannerFlags = dirtyFlag & 0xa;
        int videoVisibility;
        String image;
        // A null banner gives a null image URL and visibility 0, View.VISIBLE, for the video view.
        if (bannerFlags != 0 && banner != null) {
            image = banner.getImage();
            videoVisibility = banner.getVideoVisibility();
        } else {
            image = null;
            videoVisibility = 0;
        }
        // 0xc is the aspect-ratio bit 0x4 plus the full refresh 0x8.
        long titleFlags = dirtyFlag & 0xc;
        // Only the full refresh attaches the listener. A router-only change (0x1) matches none of
        // the three masks and redraws nothing, since the router is read at tap time.
        if ((dirtyFlag & 0x8) != 0) {
            this.container.setOnClickListener(this.clickCallback);
        }
        if (titleFlags != 0) {
            // Passes the aspect-ratio string together with the ids of the video, banner image and
            // scrim views, so ViewBindings can constrain them inside the container.
            ViewBindings.applyConstraints(this.container, title, R.id.vv_sb_content, R.id.iv_banner, R.id.v_scrim);
        }
        if (bannerFlags != 0) {
            ViewBindings.loadImage(this.thumbnail, image, null, 0.0f, false, false);
            this.vvSbContent.setVisibility(videoVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 0x8 is part of both masks, so the image, the video
            // visibility and the constraints are all redone.
            this.dirtyFlag = 0x8;
        }
        requestRebind();
    }
}
