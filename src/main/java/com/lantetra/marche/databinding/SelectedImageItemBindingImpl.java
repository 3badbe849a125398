/*
 * Binds a selected-image card: the subtitle string is loaded as the image, and taps on the slot-1
 * layout or the action card route to the title. Setters set the dirty bits noted on mDirtyFlags
 * and request a rebind. executeBindings() attaches both click listeners on a full rebind and
 * reloads the image when the subtitle changes or on a full rebind. Title and router are read only
 * when a tap is handled.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class SelectedImageItemBindingImpl extends SelectedImageItemBinding implements ClickCallbackListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, all four slots of the bindings array come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final CardView rootCard;
  private final View.OnClickListener mClickListener1;
  private final CardView actionCard;
  private final View.OnClickListener mClickListener2;

  // 0x1: router changed, 0x2: title changed, 0x4: subtitle changed, 0x8: full rebind
  private long mDirtyFlags = -1L;

  public SelectedImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SelectedImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    // Slot 0 is the outer card and slot 2 the action card, kept here because the base class
    // receives only slots 1 and 3.
    this.actionCard = (CardView) bindings[2];
    this.actionCard.setTag(null);
    setRootTag(root);
    // Listener ids 1 and 2 are the cases onItemClicked() switches on; they are built before
    // invalidateAll() so the first pass can attach them.
    mClickListener1 = new ClickCallbackListener(this, 1);
    mClickListener2 = new ClickCallbackListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setRouter(Router router) {
    this.mRouter = router;
    synchronized(this) {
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
    java.lang.String subtitle = this.mSubtitle;

    if ((dirtyFlags & 0x8L) != 0) {
        // set listeners
        this.rootLayout.setOnClickListener(mClickListener1);
        this.actionCard.setOnClickListener(mClickListener2);
    }
    // Mask 0xc is subtitle (0x4) or full rebind (0x8). A title-only change, flags 0x2, gives 0 and
    // leaves the image alone.
    if ((dirtyFlags & 0xcL) != 0) {
        ViewBindings.loadImage(this.imageView, subtitle, null, 0.0f, false, false);
    }
  }

  @Override
  public final void onItemClicked(int position, View view) {
    // Both cases route to the current title and do nothing while the router is null; any other id
    // is ignored.
    switch(position) {
      case 1: {
        Router router = mRouter;
        java.lang.String title = this.mTitle;
        if (router != null) {
          router.route(title);
        }
        break;
      }
      case 2: {
        Router router = mRouter;
        java.lang.String title = this.mTitle;
        if (router != null) {
          router.route(title);
        }
        break;
      }
    }
  }
}
