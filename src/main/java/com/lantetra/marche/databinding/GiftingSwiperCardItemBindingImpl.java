/*
 * Binds a BannerWithTitle to an image, title and subtitle inside a tappable container, and routes
 * taps to the banner's link through a Router. setBanner and setRouter store their value, set bit 2
 * or 1 and request a rebind. executeBindings copies and clears the bits, reads the banner with
 * null fallbacks and writes the views. It attaches the single click listener only when bit 4, set
 * by invalidateAll, is present. onItemClicked reads the router and banner at tap time.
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

public class GiftingSwiperCardItemBindingImpl extends GiftingSwiperCardItemBinding implements ClickCallbackListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * There is a single listener, created with id 1. onItemClicked ignores the id, so every tap on
     * the container does the same thing.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 is the router, 2 is the banner and 4 is a full invalidation. The field is not
     * initialized here; the constructor sets it to -1 before invalidateAll narrows it to 4.
     */
    private long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BannerWithTitle bannerWithTitle = this.mBanner;
        int titleVisibility = 0;
        String subtitleText = null;
        // For example, flags 6 (banner set while a full invalidation is pending) give 6 & 6 = 6,
        // so the views refresh. Flags 1 (router only) give 0, so the views are left as they are.
        long bannerFlags = 6 & flags;
        int subtitleColor;
        int titleColor;
        String imageUrl;
        String titleText;
        if (bannerFlags != 0) {
            Text subtitleItem;
            Text titleItem;
            // A null banner yields visibility 0, a null image URL and null texts, and color 0 for
            // both lines.
            if (bannerWithTitle != null) {
                titleVisibility = bannerWithTitle.getTitleVisibility();
                subtitleItem = bannerWithTitle.getSubtitle();
                imageUrl = bannerWithTitle.getImage();
                titleItem = bannerWithTitle.getTitle();
            } else {
                titleItem = null;
                subtitleItem = null;
                imageUrl = null;
                titleVisibility = 0;
            }
            if (subtitleItem != null) {
                subtitleColor = subtitleItem.getColorValue();
                subtitleText = subtitleItem.getText();
            } else {
                subtitleText = null;
                subtitleColor = 0;
            }
            if (titleItem != null) {
                titleColor = titleItem.getColorValue();
                titleText = titleItem.getText();
            } else {
                titleText = null;
                titleColor = 0;
            }
        } else {
            titleText = null;
            imageUrl = null;
            titleColor = 0;
            subtitleColor = 0;
        }
        // The listener needs no model data, so it is attached only on a full invalidation.
        if ((4 & flags) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (bannerFlags != 0) {
            ViewBindings.loadImage(this.image, imageUrl, null, 0.0f, false, false);
            // titleVisibility drives both the title and the subtitle; the subtitle has no
            // visibility of its own.
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColor);
            this.subtitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setTextColor(subtitleColor);
        }
    }

    @Override // com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler
    public final void onItemClicked(int sourceId, View view) {
        Router router = this.mRouter;
        BannerWithTitle bannerWithTitle = this.mBanner;
        // The tap is ignored while either the router or the banner is unset.
        if (router != null && bannerWithTitle != null) {
            router.route(bannerWithTitle.getLink());
        }
    }

    public GiftingSwiperCardItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size 4 matches the four views cast from slots 0 to 3 below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private GiftingSwiperCardItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallbackListener(this, 1);
        // This runs after clickListener is assigned, because the pass it requests attaches that
        // listener.
        invalidateAll();
    }

    @Override // com.lantetra.marche.databinding.GiftingSwiperCardItemBinding
    public void setBanner(BannerWithTitle bannerWithTitle) {
        this.mBanner = bannerWithTitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.databinding.GiftingSwiperCardItemBinding
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true until executeBindings clears the bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
