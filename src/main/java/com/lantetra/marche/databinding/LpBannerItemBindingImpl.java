/*
 * Binds a landing-page banner row from a ContentItem's banner: an image URL, a scrim color and its
 * visibility, and the visibility of a video view. A tap on the row routes to the banner's link.
 * Setters mark bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits under the lock and applies only the affected views. The root click listener is
 * attached only on a full rebind, while onItemClicked reads the router and item as they are at tap
 * time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public class LpBannerItemBindingImpl extends LpBannerItemBinding implements ClickCallbackListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // 0x1: router changed, 0x2: item changed, 0x4: full rebind
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback;

  public LpBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LpBannerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots from mapBindings over 4 views: 0 is the root, 1 the video view, 2 the image and 3 the
    // scrim content view.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (View) bindings[3]
        , (CustomVideoView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.contentView.setTag(null);
    this.videoView.setTag(null);
    setRootTag(root);
    mCallback = new ClickCallbackListener(this, 1);
    // Replaces the -1 seed with 4, so the first bind attaches the listener and, through mask 6,
    // also reads the item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setItem(ContentItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setRouter(Router router) {
    this.mRouter = router;
    synchronized(this) {
        // Bit 1 is outside both masks in executeBindings, so a router change alone updates no
        // view.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ContentItem item = mItem;
    int scrimColorValue = 0;
    int itemBannerScrimVisibility = 0;
    BannerWithTitle itemBanner = null;
    java.lang.String itemBannerImage = null;
    int itemBannerVideoVisibility = 0;
    Scrim scrim = null;

    // Mask 6 means an item change (2) or a full rebind (4). With a null item or banner, the image
    // URL stays null, the scrim color stays 0 and both visibilities stay 0 (VISIBLE).
    if ((dirtyFlags & 0x6L) != 0) {
        // read item.banner
        if (item != null) {
            itemBanner = item.getBanner();
        }
        if (itemBanner != null) {
            itemBannerImage = itemBanner.getImage();
            itemBannerVideoVisibility = itemBanner.getVideoVisibility();
            itemBannerScrimVisibility = itemBanner.getScrimVisibility();
            scrim = itemBanner.getScrim();
        }
        if (scrim != null) {
            scrimColorValue = scrim.getColorValue();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // set listeners
        this.rootLayout.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindings.loadImage(this.imageView, itemBannerImage, null, 0.0f, false, false);
        // convertColorToDrawable wraps the int in a ColorDrawable, so with no scrim the background
        // is color 0, which is transparent.
        ViewBindingAdapter.setBackground(this.contentView, Converters.convertColorToDrawable(scrimColorValue));
        this.contentView.setVisibility(itemBannerScrimVisibility);
        this.videoView.setVisibility(itemBannerVideoVisibility);
    }
  }

  @Override
  public final void onItemClicked(int position, View view) {
    Router router = mRouter;
    ContentItem item = mItem;
    if (router != null && item != null) {
      // The banner is read again at tap time, so the link routed is the current item's link even
      // if no rebind has run since the item changed.
      BannerWithTitle itemBanner = item.getBanner();
      if (itemBanner != null) {
        router.route(itemBanner.getLink());
      }
    }
  }
}
