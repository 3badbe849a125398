/*
 * Binds a banner image from a ContentItem and routes to the item's link when the container is
 * clicked. setItem and setRouter store their value, set bit 0x2 or 0x1 and request a rebind, and
 * invalidateAll sets 0x4. executeBindings loads the image when the item bit or the first-pass bit
 * is set and attaches the click listener only on the first pass. The click handler reads router
 * and item at click time rather than from bound state.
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
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class SquareProductBannerBindingImpl extends SquareProductBannerBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no views looked up by id, mapBindings fills both slots from binding tags, the
        // container at 0 and the image at 1.
        sViewsWithIds = null;
    }

    // listeners
    private final View.OnClickListener mCallback4;
    // variables
    private long mDirtyFlags = -1L;

    public SquareProductBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SquareProductBannerBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 0
                , (ConstraintLayout) objects[0]
                , (ImageView) objects[1]
        );
        this.container.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ContentItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Item
        ContentItem Item = item;
        // Router
        Router Router = router;

        // Both values must be set; a click before setItem and setRouter have both run is ignored.
        if (!(Router == null) && !(Item == null)) {

            Router.route(Item.getLink());


        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bannerImage = null;
        BannerWithTitle itemBanner = null;
        // The item is read once into a local so the item.banner.image chain sees one reference. A
        // null item or a null banner leaves bannerImage null, and that null is still passed to
        // loadImage.
        ContentItem Item = item;

        if ((dirtyFlags & 0x6L) != 0) {


            if (Item != null) {
                // read Item.banner
                itemBanner = Item.getBanner();
            }


            if (itemBanner != null) {
                // read Item.banner.image
                bannerImage = itemBanner.getImage();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.loadImage(this.bannerImage, bannerImage, null, 0.0f, false, false);
        }
        // Only the first pass, after construction or invalidateAll, attaches the listener; later
        // setItem calls (flag 0x2) leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x4 alone is enough, because both
            // the 0x6 and the 0x4 checks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
