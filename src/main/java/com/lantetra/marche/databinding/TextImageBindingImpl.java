/*
 * Loads the image URL held by the base binding into its single ImageView through
 * ViewBindings.loadImage during each rebind pass that finds dirty bits. No setter raises a bit in
 * this class, so invalidateAll is the only source of pending work here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;

public class TextImageBindingImpl extends TextImageBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
   * the first pass.
   */
  private long dirtyFlags = -1;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }
  public TextImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TextImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (ImageView) bindings[0]);
    imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String text = this.imageUrl;
    // The 0x2 bit from invalidateAll falls inside this mask, so every full invalidation reloads
    // the image, even when imageUrl is null.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.loadImage(this.imageView, text, null, 0.0f, false, false);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
