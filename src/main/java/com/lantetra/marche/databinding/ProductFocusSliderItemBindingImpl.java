/*
 * Binds one image slide: the banner's image URL goes to an ImageView, and a tap on that image
 * routes through the Router to the banner's link. The dirty bits are 0x1 for the router, 0x2 for
 * the banner and 0x4 for a full rebind. Only the banner and full-rebind bits touch the views in
 * executeBindings. The router is read only when a click arrives.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProductFocusSliderItemBindingImpl extends ProductFocusSliderItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Neither includes nor id-mapped views, so both views are found by their binding tags.
     * mapBindings gets 2 slots: the root and the image.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    /**
     * A single click listener made once in the constructor. It is attached to the image only on a
     * full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;

    // State
    private long mDirtyFlags = -1L;

    public ProductFocusSliderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProductFocusSliderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id here, and onItemClicked does not branch on it.
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 listener mask and the 0x6 image mask, so the first pass
                // attaches the listener and loads the image.
                mDirtyFlags = 0x4L;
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
    public void setBanner(com.lantetra.marche.core.network.models.home.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // Bit 0x2 reloads the image but does not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Bit 0x1 falls outside both masks in executeBindings, so setting the router alone
            // never changes a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // router
        com.lantetra.marche.core.router.Router router = mRouter;
        // banner
        com.lantetra.marche.core.network.models.home.Banner banner = mBanner;
        // router != null && banner != null
        boolean routerBannerJavaLangObjectNull = false;
        // The click does nothing unless both a router and a banner are set when it happens.
        routerBannerJavaLangObjectNull = (router != null) && (banner != null);
        if (routerBannerJavaLangObjectNull) {
            router.route(banner.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // banner != null
        boolean bannerJavaLangObjectNull = false;
        // banner.getImage()
        java.lang.String bannerImage = null;
        // banner
        com.lantetra.marche.core.network.models.home.Banner banner = mBanner;

        // Mask 0x6: a banner change or a full rebind. A null banner leaves the URL null.
        if ((dirtyFlags & 0x6L) != 0) {



                // banner != null
                bannerJavaLangObjectNull = (banner) != (null);
            if (bannerJavaLangObjectNull) {


                bannerImage = banner.getImage();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, because the listener object never changes.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Called with a null URL when no banner is set.
            com.lantetra.marche.core.ViewBindings.loadImage(this.mboundView1, bannerImage, null, 0f, false, false);
        }
    }
}
