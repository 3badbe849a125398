/*
 * Shows one carousel Banner as an image and routes taps on the image to the banner's link.
 * setBanner and setRouter store the value, record a bit in mDirtyFlags under the lock, notify
 * observers and request a rebind. executeBindings takes and clears the flags and reloads the image
 * only when the banner bits are set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class CollectionCarouselItemBindingImpl extends CollectionCarouselItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View.OnClickListener onClickListener;

    /**
     * Bit 1 means the router changed, bit 2 the banner changed, and bit 4 a full rebind; the
     * constructor sets -1, and invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags;

    public CollectionCarouselItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        final long dirtyFlags;
        final Banner banner;
        String imageUrl;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        banner = this.mBanner;
        imageUrl = null;
        // Mask 6 covers a banner change or a full rebind; flags 1 from setRouter alone give 0,
        // since the router is read only at click time.
        long bannerDirty = dirtyFlags & 6L;
        if (bannerDirty != 0L) {
            if (banner != null) {
                imageUrl = banner.getImage();
            }
        }

        // bit 4: everything invalidated, the click listener is attached once
        if ((dirtyFlags & 4L) != 0L) {
            this.imageView.setOnClickListener(this.onClickListener);
        }

        if (bannerDirty != 0L) {
            // With no banner, loadImage is still called, with a null URL, instead of being
            // skipped.
            ViewBindings.loadImage(this.imageView, imageUrl, null, 0.0F, false, false);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private CollectionCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.link.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.setRootTag(root);
        // Created before invalidateAll so the first pass can attach it; id 1 is the position
        // argument that onItemClicked later receives.
        this.onClickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClicked(int position, @Nullable View view) {
        Router router = this.mRouter;
        Banner banner = this.mBanner;
        // A tap before both setters have run does nothing.
        if (router != null && banner != null) {
            router.route(banner.getLink());
        }
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setBanner(@Nullable Banner banner) {
        this.mBanner = banner;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

}
