/*
 * Binds a home page item's banner to a clickable tile made of a root layout, an image and an
 * overlay view. The banner comes from item, then layout content, then banner. It supplies the
 * image URL, and the banner's scrim supplies the overlay's visibility and background color. A
 * click on the root sends the banner's link to the Router. The setters only store values, set bits
 * and request a rebind. executeBindings applies the views and onItemClicked reads the chain when
 * the click happens.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class TrendingProductBannerItemBindingImpl extends TrendingProductBannerItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener clickListener;
    // 0x1: router, 0x2: item, 0x4: initial binding
    private long mDirtyFlags = -1L;

    public TrendingProductBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped from layout tags: 0 the root layout, 1 the image, 2 the overlay
        // view. All three are handed to the parent binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrendingProductBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (View) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Built with this object as handler and source id 1. onItemClicked ignores the id because
        // only the root uses this listener.
        clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    /**
     * @return True if the binding has been invalidated and not updated, false if the binding is up to date.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the setup bit. It lies inside the 0x6 mask, so the banner views are
                // refilled too.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable HomePageItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers of the changed property before scheduling the rebind.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router Router) {
        this.mRouter = Router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The router bit 0x1 is outside every mask in executeBindings. A new Router is only read
        // at click time.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, android.view.View view) {
        Router router = mRouter;
        HomePageItem item = mItem;
        // A click does nothing unless the Router and every object in the chain down to the banner
        // are non-null.
        if (router != null && item != null) {
            LayoutContent itemLayoutContent = item.getLayoutContent();
            if (itemLayoutContent != null) {
                BannerWithTitle itemBanner = itemLayoutContent.getBanner();
                if (itemBanner != null) {
                    router.route(itemBanner.getLink());
                }
            }
        }
    }

    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
                long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits atomically, so a setter racing with this pass re-marks
            // the binding and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                int contentViewVisible = 0;
                HomePageItem item = mItem;
                BannerWithTitle itemBanner = null;
                int contentViewBGColor = 0;
                Scrim itemBannerScrim = null;
                LayoutContent itemLayoutContent = null;
                String itemBannerImage = null;

        // Each null in the item, layout content, banner, scrim chain stops the walk and keeps the
        // defaults.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemLayoutContent = item.getLayoutContent();
            }
            if (itemLayoutContent != null) {
                itemBanner = itemLayoutContent.getBanner();
            }
            if (itemBanner != null) {
                itemBannerImage = itemBanner.getImage();
                // The overlay's visibility comes from the banner itself, not from whether the
                // scrim object is null.
                contentViewVisible = itemBanner.getScrimVisibility();
                itemBannerScrim = itemBanner.getScrim();
            }
            // With no scrim, the color stays 0. convertColorToDrawable then gives a fully
            // transparent ColorDrawable as the overlay background.
            if (itemBannerScrim != null) {
                contentViewBGColor = itemBannerScrim.getColorValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached once, on the setup pass, since it does not depend on data.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.imageView, itemBannerImage, null, 0.0f, false, false);
            ViewBindingAdapter.setBackground(this.contentView, Converters.convertColorToDrawable(contentViewBGColor));
            // Visibility is set after the background, so a hidden overlay still has its color
            // ready when it is shown again.
            this.contentView.setVisibility(contentViewVisible);
        }
    }
}
