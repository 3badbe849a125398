/*
 * Binds a FilterFooter to two footer buttons, routes their links through a Router when tapped, and
 * drives an included app bar binding. Setters and invalidateAll OR bits into dirtyFlags and
 * request a rebind. executeBindings swaps the flags to zero under the lock and copies button text
 * and visibility only when the footer or full-refresh bits are set. It always rebinds the included
 * layout. The router is read only inside onItemClicked, so changing it never rewrites the views.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.categories.view.SafeTabLayout;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.listingfilters.model.FilterFooter;
import com.google.android.material.button.MaterialButton;

public class FiltersViewBindingImpl extends FiltersViewBinding implements ClickCallbackListener.ClickHandler {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1;

  private final View.OnClickListener callback2;

  private final View.OnClickListener callback1;

  static  {
    // There are eight bound views. The app_bar layout is included into the root at index 0, and
    // its binding lands at index 3.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[]{"app_bar"}, new int[]{3}, new int[]{R.layout.app_bar});
    sViewsWithIds = new SparseIntArray();
    // Indices 4 to 7 are views found by id. Indices 1 and 2 are the two buttons, which mapBindings
    // resolves without an id entry.
    sViewsWithIds.put(R.id.tl_filters, 4);
    sViewsWithIds.put(R.id.v_divider_tab, 5);
    sViewsWithIds.put(R.id.rv_filters, 6);
    sViewsWithIds.put(R.id.group, 7);
  }
  public FiltersViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FiltersViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
          , (AppBarBinding) bindings[3]
          , (MaterialButton) bindings[1]
          , (MaterialButton) bindings[2]
          , (ConstraintLayout) bindings[0]
          , (Group) bindings[7]
          , (RecyclerView) bindings[6]
          , (SafeTabLayout) bindings[4]
          , (View) bindings[5]
          );
    // Registers the app bar binding as contained by this one, so that executeBindingsOn and
    // invalidateAll below can drive it.
    setContainedBinding(this.includedLayout);
    this.filterButton.setTag(null);
    this.applyButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Each listener calls onItemClicked with its own id. They are built before invalidateAll, so
    // they exist when the first executeBindings attaches them.
    callback2 = new ClickCallbackListener(this, 2);
    callback1 = new ClickCallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setRouter(Router router) {
    this.router = router;
    synchronized(this) {
      // Bit 2 lies outside every mask in executeBindings: 0x2 & 0xc = 0. A new router therefore
      // only triggers a pass that rebinds the app bar.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FilterFooter filter = this.filter;
    int filterRightVisibility = 0;
    String filterRightText = null;
    String filterLeftText = null;
    Clickable filterRight = null;
    Clickable filterLeft = null;
    int filterLeftVisibility = 0;

    // Mask 0xc is the footer bit 4 plus the full-refresh bit 8. A null filter leaves both texts
    // null and both visibilities 0.
    if ((dirtyFlags & 0xcL) != 0) {
        if (filter != null) {
          filterLeft = filter.getLeftButton();
          filterLeftVisibility = filter.getLeftVisibility();
          filterRight = filter.getRightButton();
          filterRightVisibility = filter.getRightVisibility();
        }

        // read filter.leftButton.text
        if (filterLeft != null) {
          filterLeftText = filterLeft.getText();
        }

        // read filter.rightButton.text
        if (filterRight != null) {
          filterRightText = filterRight.getText();
        }
    }
    // Bit 8 is set only by invalidateAll. The listeners and underline are therefore applied on the
    // first pass and after each full refresh, not on every footer change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.filterButton.setOnClickListener(callback1);
      ViewBindings.setButtonUnderline(this.filterButton, true);
      this.applyButton.setOnClickListener(callback2);
      ViewBindings.setButtonUnderline(this.applyButton, true);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.filterButton, filterLeftText);
      this.filterButton.setVisibility(filterLeftVisibility);
      TextViewBindingAdapter.setText(this.applyButton, filterRightText);
      this.applyButton.setVisibility(filterRightVisibility);
    }
    // This runs on every pass, so the included app bar gets its pending bindings even when none of
    // this binding's bits were set.
    executeBindingsOn(includedLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included app bar also counts as pending for this binding.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    // A full refresh also invalidates the app bar before this binding requests its own rebind.
    includedLayout.invalidateAll();
    requestRebind();
  }

  // Routes the link of the left (1) or right (2) footer button
  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        Router router = this.router;
        FilterFooter filter = this.filter;
        // The router and filter are read at tap time. A tap before either is set, or on a button
        // without a Clickable, does nothing.
        if (router != null && filter != null) {
          Clickable filterRightButton = filter.getRightButton();
          if (filterRightButton != null) {
            router.route(filterRightButton.getLink());
          }
        }
        break;
      }
      case 1: {
        Router router = this.router;
        FilterFooter filter = this.filter;
        if (router != null && filter != null) {
          Clickable filterLeftButton = filter.getLeftButton();
          if (filterLeftButton != null) {
            router.route(filterLeftButton.getLink());
          }
        }
        break;
      }
    }
  }
}
