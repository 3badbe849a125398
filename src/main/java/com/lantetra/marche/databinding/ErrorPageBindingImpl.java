/*
 * Binds an error page: an image and a title text taken from an ErrorModel, plus a button
 * RecyclerView that is located by id but given no value here. setUiState sets bit 0x2 and
 * invalidateAll sets 0x4, and executeBindings clears the flags and reloads the image and title
 * when either bit is set. setRouter stores the router without marking anything dirty or requesting
 * a rebind, and executeBindings does not read it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.ErrorModel;

public class ErrorPageBindingImpl extends ErrorPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // rv_buttons fills slot 3, and slots 0 to 2 come from layout tags, which makes four slots in
    // all.
    sViewsWithIds.put(R.id.rv_buttons, 3);
  }

  // 0x2: uiState changed, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public ErrorPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ErrorPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    this.root.setTag(null);
    this.image.setTag(null);
    this.titleText.setTag(null);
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
  public void setUiState(ErrorModel UiState) {
    this.uiState = UiState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setRouter(Router router) {
    this.router = router;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ErrorModel uiState = this.uiState;
    java.lang.String imageUiStateImage = null;
    java.lang.String uiStateTitle = null;

    // With uiState null both strings stay null, so the pass loads a null image and clears the
    // title.
    if ((dirtyFlags & 0x6L) != 0 && uiState != null) {
        // read uiState.title, uiState.image
        uiStateTitle = uiState.getTitle();
        imageUiStateImage = uiState.getImage();
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindings.loadImage(this.image, imageUiStateImage, null, 0.0f, false, false);
        TextViewBindingAdapter.setText(this.titleText, uiStateTitle);
    }
  }
}
