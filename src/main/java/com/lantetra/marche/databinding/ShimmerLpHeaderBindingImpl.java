/*
 * Holds the views of a static shimmer header placeholder, which has nothing to bind. Construction
 * maps the tree into five slots, passes them to the superclass in its own argument order and calls
 * invalidateAll. The executeBindings pass that follows only clears dirtyFlags, after which
 * hasPendingBindings reports false.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLpHeaderBindingImpl extends ShimmerLpHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 4 are fixed for these ids. Slot 0 is the ConstraintLayout root, so mapBindings is
   * sized five.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sfl_lp_header, 1);
    sViewsWithIds.put(R.id.tv_lp_header_title, 2);
    sViewsWithIds.put(R.id.b_header, 3);
    sViewsWithIds.put(R.id.rv_lp_header, 4);
  }

  /**
   * Starts with every bit set, then the constructor's invalidateAll narrows it to bit 0x2. Any
   * non-zero value means a binding pass is still due.
   */
  private long dirtyFlags = -1;
  public ShimmerLpHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ShimmerLpHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: slot 3 comes first and the root in slot 0 comes
    // second. A changed slot for an id must be updated here as well.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (ShimmerFrameLayout) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
