/*
 * Binds a HomePageItem to the padded banner layout. The banner's image url goes to the image view,
 * and its YouTube-key visibility goes to the content container. setItem sets bit 2 and requests a
 * rebind, and invalidateAll sets bit 4. executeBindings snapshots and clears the flags under the
 * lock, then updates those two views when either bit is set. The router is only stored and
 * triggers nothing.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.core.ViewBindings;

public class HpOneColBannerWithPaddingBindingImpl extends HpOneColBannerWithPaddingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 2 marks an item change and bit 4 a full invalidation; there is no router bit.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // v_ratio and yt_view take slots 3 and 4. executeBindings() never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_ratio, 3);
        sViewsWithIds.put(R.id.yt_view, 4);
    }

    public HpOneColBannerWithPaddingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 2 are tagged views, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HpOneColBannerWithPaddingBindingImpl(DataBindingComponent bindingComponent, View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (WebView) bindings[4]
        );

        // The -1 is replaced by 4 through invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.contentContainer.setTag(null);
        this.image.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable HomePageItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 2 passes the 6L mask in executeBindings, so the image and the container are
            // refreshed.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    // The router is not used by any binding expression, so no rebind is requested.
    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset in one locked block, so a bit set during the rebind waits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomePageItem item = this.mItem;
        String image_url = null;
        int image_youTubeKeyVisibility = 0;
        LayoutContent layoutContent = null;
        // Nonzero for bit 2 or bit 4. Right after construction the flags are 4, and 4 & 6 = 4.
        long dirtyFlagsFilter = dirtyFlags & 6L;
        if (dirtyFlagsFilter != 0L) {
            // A null item, content or banner leaves the url null and the visibility at 0, which is
            // View.VISIBLE.
            if (item != null) layoutContent = item.getLayoutContent();
            BannerWithTitle image = null;
            if (layoutContent != null) image = layoutContent.getBanner();
            if (image != null) {
                image_youTubeKeyVisibility = image.getYouTubeKeyVisibility();
                image_url = image.getImage();
            }
        }
        if (dirtyFlagsFilter != 0L) {
            // The content container is shown or hidden by the banner's YouTube-key visibility.
            this.contentContainer.setVisibility(image_youTubeKeyVisibility);
            ViewBindings.loadImage(this.image, image_url, null, 0.0f, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which alone passes the 6L test.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
