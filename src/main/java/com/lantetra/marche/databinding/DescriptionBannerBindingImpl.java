/*
 * Shows a banner image with a colored title and routes taps on the image to the banner's link.
 * Three setters store the banner, the router or a Text, each setting its own dirty bit and
 * requesting a rebind. executeBindings masks those bits, so a new Text only restyles the title and
 * a new banner only reloads the image. The single click callback is attached on the full rebind
 * and reads the router and banner at tap time.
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

public class DescriptionBannerBindingImpl extends DescriptionBannerBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout container;
    private final View.OnClickListener clickListener;

    public DescriptionBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views come back from mapBindings: index 0 is the root container, 1 the image and 2
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DescriptionBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.bannerImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.bannerTitle.setTag(null);
        setRootTag(root);
        // Id 1 arrives as the position argument of onItemClicked, which ignores it because there
        // is only one callback.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both the 0xa and 0xc masks, so the first pass writes the
                // title, the image and the listener together.
                mDirtyFlags = 0x8L;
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
    public void setBanner(BannerWithTitle banner) {
        this.mBanner = banner;
        synchronized(this) {
                this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized(this) {
                // The router bit 0x1 is in neither mask, so changing only the router updates no
                // view; the next tap picks it up.
                this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setText(Text text) {
        this.mText = text;
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // localize variables for thread safety
        Router router = this.mRouter;
        BannerWithTitle banner = this.mBanner;
        // With no router or no banner, the tap is ignored.
        if (router != null && banner != null) {
            router.route(banner.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter racing with this pass
            // queues another pass instead of losing its bit.
            mDirtyFlags = 0;
        }
        String textText = null;
        int textColorValue = 0;
        Text text = mText;
        String bannerImage = null;
        BannerWithTitle banner = mBanner;

        // Mask 0xa is text (0x2) or full rebind (0x8). For example, after only setText the flags
        // are 0x2, which passes here but gives 0 for both 0xc checks, so the image is not
        // reloaded.
        if ((dirtyFlags & 0xaL) != 0) {



                if (text != null) {
                    // read text.text
                    textText = text.getText();
                    // read text.colorValue
                    textColorValue = text.getColorValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null banner leaves the URL null, and that null is still passed to loadImage.
                if (banner != null) {
                    // read banner.image
                    bannerImage = banner.getImage();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.bannerImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindings.loadImage(this.bannerImage, bannerImage, null, 0.0f, false, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.bannerTitle, textText);
            // A null Text clears the title and leaves the color 0, which Android treats as fully
            // transparent.
            this.bannerTitle.setTextColor(textColorValue);
        }
    }
    // dirty flags: 0x1 router, 0x2 text, 0x4 banner, 0x8 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
