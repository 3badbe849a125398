/*
 * Binds a BannerWithTitle model to a two-view layout made of a container and an image. Both
 * setters store their value, set a dirty bit under the instance lock and ask for a rebind.
 * executeBindings then takes and clears the bits, attaches the click listener and loads the image.
 * A tap reads the current router and banner at that moment and routes to the banner's link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

/**
 * Loads a BannerWithTitle image and routes taps on it. Bits are 0x1 for the router, 0x2 for the
 * banner and 0x4 for a full rebind.
 */
public class BannerWithTitleBindingImpl extends BannerWithTitleBinding
    implements ClickCallbackListener.ClickHandler {

    /**
     * Both are null, so mapBindings receives no included layouts and no id-only view table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: router changed, 0x2: banner changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    /**
     * A single listener is built once in the constructor and forwards taps to onItemClicked with
     * id 1.
     */
    private final View.OnClickListener mCallback1;

    public BannerWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the mapped view array: slot 0 becomes the container and slot 1 the
        // image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerWithTitleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                );
        this.container.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the full rebind it requests
        // attaches mCallback1 to the image.
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setBanner(@Nullable BannerWithTitle banner) {
        this.mBanner = banner;
        // executeBindings reads and clears the flags under the same lock, so a bit set during a
        // pass survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means any change made during the rest of this
        // method marks new bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.home.BannerWithTitle bannerValue = mBanner;
        // Mask 0x6 means the banner changed or a full rebind was asked for. After setBanner alone,
        // 0x2 & 0x6 = 0x2 and the image URL is read. After setRouter alone, 0x1 & 0x6 = 0, so this
        // method does nothing, because the router is only read on a tap.
        String bannerImage = (dirtyFlags & 0x6L) != 0 && bannerValue != null ? bannerValue.getImage() : null;

        // mCallback1 never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.image.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.image, bannerImage, null, 0.0F, false, false);
        }
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        // Both fields are read at tap time, so the latest router and banner are used. The
        // callbackId is ignored, and the tap does nothing if either field is null.
        Router clickHandler = this.mClickHandler;
        BannerWithTitle bannerValue = this.mBanner;
        if (clickHandler != null && bannerValue != null) {
            clickHandler.route(bannerValue.getLink());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any 0x1 or 0x2 bits, which is harmless because 0x4 alone
                // already loads the image and sets the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
