/*
 * Binds a tappable row that shows the icon and label of a ClickableWithIcon, and routes that
 * item's link through the Router when the root layout is tapped. The bits are 0x1 router, 0x2
 * clickable and 0x4 full rebind. executeBindings rewrites icon and text on 0x2 or 0x4, and
 * attaches the click listener only on 0x4. The router is read only at tap time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.textview.MaterialTextView;

public class PdpButtonItemBindingImpl extends PdpButtonItemBinding implements ClickCallbackListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The divider has no binding of its own and is found by id into slot 3.
    sViewsWithIds.put(R.id.v_divider_actions_bottom, 3);
  }

  // listeners
  private final android.view.View.OnClickListener clickListener;

  /**
   * -1 keeps hasPendingBindings() true until the first pass; invalidateAll() then sets only 0x4.
   */
  private long dirtyFlags = -1;
  public PdpButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PdpButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (MaterialTextView) bindings[1]
        , (View) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // Id 1 comes back as sourceId in onItemClicked, which does not read it since the row is the
    // only click source.
    this.clickListener = new ClickCallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x4L;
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
  public void setClickable(@Nullable ClickableWithIcon ClickableWithIcon) {
    this.mClickable = ClickableWithIcon;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setRouter(@Nullable Router router) {
    this.mRouter = router;
    synchronized(this) {
      // Bit 0x1 is tested by no mask in executeBindings, so a new router changes no view and takes
      // effect at the next tap.
      dirtyFlags |= 0x1L;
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
    ClickableWithIcon clickable = this.mClickable;
    java.lang.String clickableText = null;
    java.lang.String clickableIcon = null;
    // Example: after setClickable alone the flags are 0x2, so 0x6 matches, text and icon are
    // re-read and rewritten, and the listener stays as attached. A null clickable writes a null
    // icon and text.
    if ((dirtyFlags & 0x6L) != 0) {



      if (clickable != null) {
        // read clickable.text
        clickableText = clickable.getText();
        // read clickable.icon
        clickableIcon = clickable.getIcon();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindings.loadImage(this.iconView, clickableIcon, null, 0.0f, false, false);
      TextViewBindingAdapter.setText(this.textView, clickableText);
    }
  }

  @Override
  public final void onItemClicked(int sourceId, android.view.View view) {
    // localize variables for thread safety
    Router router = this.mRouter;
    ClickableWithIcon clickable = this.mClickable;

    // A tap does nothing until both the router and the clickable are set.
    if (router != null && clickable != null) {
      router.route(clickable.getLink());
    }
  }
}
