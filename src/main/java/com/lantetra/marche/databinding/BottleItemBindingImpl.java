/*
 * Uses a single text value as the source of an image. setText stores it, marks bit 0x1 and
 * requests a rebind. executeBindings passes the value to the image loader when bit 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;

public class BottleItemBindingImpl extends BottleItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, both views are found only by their binding tags, which the constructor then
   * clears.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout container;

  private final ImageView image;

  private long dirtyFlags = -1L;

  public BottleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BottleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the full-rebind bit, and the constructor ends with this call, so the first pass
        // always loads the image, even when the text is still null.
        dirtyFlags = 2;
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

  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String text = this.mText;
    // 0x3 covers setText (0x1) and invalidateAll (0x2); for example, flags of 0x1 give 0x1 & 0x3 =
    // 1, so the image is reloaded.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.loadImage(this.image, text, null, 0f, false, false);
    }
  }
}
