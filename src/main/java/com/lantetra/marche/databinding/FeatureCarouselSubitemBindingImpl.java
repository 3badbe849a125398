/*
 * Shows an image in a container, loaded from a single string variable called Text. setText marks
 * bit 0x1 and invalidateAll marks bit 0x2. Either bit causes executeBindings to pass the current
 * string to ViewBindings.loadImage.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;

public class FeatureCarouselSubitemBindingImpl extends FeatureCarouselSubitemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, both views are located from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout container;

  private final ImageView image;

  private long dirtyFlags = -1L;

  public FeatureCarouselSubitemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FeatureCarouselSubitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (ConstraintLayout) bindings[0];
    // Clearing the binding tag once the view is captured keeps it from being mapped again.
    this.container.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-rebind bit; it is included in the 0x3 mask in executeBindings.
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
    // The string is used as the image source, not as displayed text.
    this.mText = Text;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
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
    // A null string is still passed on to loadImage, so it decides what a missing source shows.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.loadImage(this.image, text, null, 0f, false, false);
    }
  }
}
