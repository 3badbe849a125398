/*
 * Shows a banner image in an ImageView and routes to the banner's link when the image is tapped.
 * setBanner and setRouter store their value, OR a bit into mDirtyFlags (banner 2, router 1) and
 * request a rebind; invalidateAll sets bit 4. executeBindings reads and clears the flags under the
 * lock, reloads the image when bit 2 or 4 is set, and attaches the click listener only on bit 4.
 * The router bit triggers no view work, because onItemClicked reads the current router and banner
 * at click time.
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

public class ResizableImageBindingImpl extends ResizableImageBinding implements ClickCallbackListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1;

    public ResizableImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBanner(Banner banner) {
        this.banner = banner;
        synchronized (this) {
            // Set under the lock so it cannot interleave with executeBindings taking and clearing
            // the flags.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int which, View view) {
        // Both fields are read at click time; if either is null the tap does nothing.
        Router router = this.router;
        Banner banner = this.banner;
        if (router != null && banner != null) {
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
        Banner banner = this.banner;
        String image = null;
        // Mask 6 covers banner changes and full invalidation. For example, setBanner alone gives
        // flags 2, so the image reloads but the listener is not reattached. A null banner leaves
        // image null, and loadImage is still called with it.
        if ((dirtyFlags & 6) != 0 && banner != null) {
            image = banner.getImage();
        }
        // The listener is attached once, on the pass that follows invalidateAll().
        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindings.loadImage(this.imageView, image, null, 0.0f, false, false);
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
            // Replaces, rather than ORs, any pending bits; bit 4 alone still reloads the image and
            // attaches the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ResizableImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so the first executeBindings() attaches a non-null listener.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
