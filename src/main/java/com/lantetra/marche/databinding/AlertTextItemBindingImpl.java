/*
 * Shows a message on a single TextView by passing the message and a list to
 * ViewBindings.setTextWithLinks whenever either one changes or a full rebind is pending. setItems
 * marks bit 1, setMessage marks bit 2 and invalidateAll marks bit 4.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;

public class AlertTextItemBindingImpl extends AlertTextItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is located by id alone; the root TextView itself is slot 0 of the one-slot array.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public AlertTextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private AlertTextItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with the full-rebind bit, which the mask in executeBindings already
      // covers.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setItems(@Nullable java.util.ArrayList Items) {
    this.items = Items;
    synchronized(this) {
      // Bit 1 marks the items; it is ORed so any other pending bits are kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable java.lang.String message) {
    this.message = message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.ArrayList items = this.items;
    java.lang.String message = this.message;
    // Mask 7 covers all three bits, so any change resends both values together, and a null message
    // or list is passed through as is.
    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindings.setTextWithLinks(this.text, message, items, null);
    }
  }

  /* flag mapping
      flag 0 (0x1L): items
      flag 1 (0x2L): message
    flag mapping end*/
}
