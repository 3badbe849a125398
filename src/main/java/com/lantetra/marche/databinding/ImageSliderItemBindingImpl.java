/*
 * Binds a Banner to a clickable slider image. setBanner sets bit 2 and setRouter sets bit 1, and
 * each then requests a rebind. executeBindings loads the banner's image when bit 2 or 4 is set and
 * attaches the shared click listener only on a full rebind (bit 4). Clicks arrive through
 * ClickCallbackListener in onItemClicked, which reads the router and banner current at click time.
 * A router change alone therefore needs no view update.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class ImageSliderItemBindingImpl extends ImageSliderItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ImageView bannerImage;
    /**
     * Created once in the constructor with callback id 1. onItemClicked ignores the id, since only
     * the banner image uses this listener.
     */
    private final View.OnClickListener mCallback;
    // Bit 1: router changed, bit 2: banner changed, bit 4: full rebind.
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public ImageSliderItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBanner(Banner banner) {
        this.mBanner = banner;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mClickHandler = router;
        synchronized (this) {
            // executeBindings never tests bit 1 on its own, so setting a router schedules a rebind
            // that leaves the views as they were.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int i, View view) {
        // Both fields are copied to locals, so the null check and the route call use the same pair
        // of objects even if a setter runs in between.
        Router router = this.mClickHandler;
        Banner banner = this.mBanner;
        // If either the router or the banner is null, the click does nothing.
        if (!(router == null || banner == null)) {
            router.route(banner.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Banner banner = this.mBanner;
        String imageUrl = null;
        // The URL is read only for a changed banner or a full rebind. For example, flags equal to
        // 1 (router only) skip both blocks below.
        if (!((dirtyFlags & 6) == 0 || banner == null)) {
            imageUrl = banner.getImage();
        }
        // The listener is attached only on a full rebind. It stays in place across banner changes
        // because the click handler reads the banner when the click happens.
        if ((dirtyFlags & 4) != 0) {
            this.bannerImage.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 6) != 0) {
            // With a null banner, imageUrl stays null and the loader is still called with it.
            ViewBindings.loadImage(this.bannerImage, imageUrl, null, 0.0f, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ImageSliderItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero is passed for the observable-field count. The two views are taken from the mapped
        // slots below rather than given to the base class.
        super(bindingComponent, view, 0);
        // This value is replaced at once by invalidateAll's value 4.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll, so it exists when the first full rebind
        // attaches it.
        this.mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
