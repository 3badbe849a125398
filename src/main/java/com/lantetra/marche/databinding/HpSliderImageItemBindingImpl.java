/*
 * Binds a slider item's banner image and text into a card, and sends taps on the image to the
 * banner's link through the router. setItem and setRouter set dirty bits 0x2 and 0x1 under the
 * object lock, and invalidateAll sets 0x4. executeBindings copies and clears those bits, reads the
 * item only when 0x2 or 0x4 is set, and attaches the click listener only on 0x4.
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
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class HpSliderImageItemBindingImpl extends HpSliderImageItemBinding implements ClickCallbackListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Kept as its own field because the parent binding receives only the container and the text
   * view.
   */
  private final ImageView image;

  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1L;

  public HpSliderImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sized 3 for slots 0 to 2: the container, the image and the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HpSliderImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    this.itemContainer.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the first pass has a listener to attach to the image.
    this.clickListener = new ClickCallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With bit 0x4 alone, both masks in executeBindings match, so the pass loads every value
        // and attaches the listener.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Bit 0x2 triggers the value reads but does not re-attach the listener, since 0x2 & 0x4 is 0.
   */
  @Override
  public void setItem(SliderItem Item) {
    this.mitem = Item;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  /**
   * executeBindings never tests bit 0x1, so changing only the router redraws nothing; clicks read
   * mRouter when they happen.
   */
  @Override
  public void setRouter(Router Router) {
    this.mRouter = Router;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the setters' lock, so bits set while this pass runs wait for the next
    // pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String itemBannerImageUrl = null;
    Text itemText = null;
    java.lang.String itemTextValue = null;
    Banner itemBanner = null;
    int itemTextTextColor = 0;
    SliderItem item = this.mitem;

    // A null item, text or banner leaves the defaults in place: a null URL, null text and color 0,
    // which draws the text fully transparent.
    if ((dirtyFlags & 0x6L) != 0) {
        if (item != null) {
            // read item.text
            itemText = item.getText();
            // read item.banner
            itemBanner = item.getBanner();
        }

        if (itemText != null) {
            // read item.text.color
            itemTextTextColor = itemText.getColorValue();
            // read item.text.value
            itemTextValue = itemText.getValue();
        }

        if (itemBanner != null) {
            // read item.banner.imageUrl
            itemBannerImageUrl = itemBanner.getImageUrl();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.image.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindings.loadImage(this.image, itemBannerImageUrl, null, 0f, false, false);
        TextViewBindingAdapter.setText(this.textView, itemTextValue);
        this.textView.setTextColor(itemTextTextColor);
    }
  }

  /**
   * fieldName is not checked, because this binding creates only one listener, with id 1. Nothing
   * is routed if the router, the item or the banner is null; a null link is still passed to route.
   */
  @Override
  public final void onItemClicked(int fieldName, View view) {
    Router routerRef = this.mRouter;
    SliderItem itemRef = this.mitem;
    if (routerRef != null) {
      if (itemRef != null) {
        Banner itemBannerRef = itemRef.getBanner();
        if (itemBannerRef != null) {
          java.lang.String itemBannerLink = itemBannerRef.getLink();
          routerRef.route(itemBannerLink);
        }
      }
    }
  }
}
