/*
 * Binds a notification item to a row with an image, a title and a subtitle, and each text also
 * takes its color from the item. setItem sets bit 0x2 and invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under a lock and, if either bit is set, reads the item and pushes the
 * text, colors and image into the views. A router can be set but is only stored, and binding never
 * reads it.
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
import com.lantetra.marche.core.network.models.NotificationItem;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;

public class NotificationContentItemBindingImpl extends NotificationContentItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // 0x2: item changed, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public NotificationContentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NotificationContentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the tags that data binding uses to locate views. The four views fill slots 0 to 3 of
    // the mapped array.
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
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
  public void setItem(NotificationItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void setRouter(Router router) {
    // Sets no dirty bit and requests no rebind, so changing only the router never refreshes the
    // row.
    this.mRouter = router;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under the same lock means that bits set by a setter during the view
        // updates below start another pass instead of being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    NotificationItem item = mItem;
    int itemSubTitleColorValue = 0;
    int itemTitleColorValue = 0;
    Text itemSubTitle = null;
    java.lang.String itemSubTitleText = null;
    java.lang.String itemImage = null;
    Text itemTitle = null;
    java.lang.String itemTitleText = null;

    // Mask 0x6 matches both a new item and a full rebind. A null item, title or subtitle leaves
    // its text null and its color 0, which as an ARGB value is fully transparent.
    if ((dirtyFlags & 0x6L) != 0) {
        if (item != null) {
            // read item.subTitle, item.title, item.image
            itemSubTitle = item.getSubTitle();
            itemTitle = item.getTitle();
            itemImage = item.getImage();
        }

        if (itemSubTitle != null) {
            itemSubTitleText = itemSubTitle.getText();
            itemSubTitleColorValue = itemSubTitle.getColorValue();
        }

        if (itemTitle != null) {
            itemTitleColorValue = itemTitle.getColorValue();
            itemTitleText = itemTitle.getText();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Called on every item change or full rebind, with a null URL when the item has no image.
        ViewBindings.loadImage(this.imageView, itemImage, null, 0.0f, false, false);
        TextViewBindingAdapter.setText(this.subtitleView, itemSubTitleText);
        this.subtitleView.setTextColor(itemSubTitleColorValue);
        TextViewBindingAdapter.setText(this.titleView, itemTitleText);
        this.titleView.setTextColor(itemTitleColorValue);
    }
  }
}
