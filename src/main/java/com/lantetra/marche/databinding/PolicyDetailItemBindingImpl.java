/*
 * Binds a PolicyDetailItem to an image view and a title text view inside a ConstraintLayout that
 * also holds a RecyclerView, which is mapped but never bound here. setItem, or setVariable with id
 * 34, stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under the lock. If either bit was set, it reads the
 * image, title and visibility from the item and pushes them to the views.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.policydetail.Image;
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailItem;

public class PolicyDetailItemBindingImpl extends PolicyDetailItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id and placed in slot 3 of the four slots mapBindings fills;
    // slots 0 to 2 hold the root, text and image, as the constructor casts them.
    sViewsWithIds.put(R.id.rv_policies, 3);
  }

  private final ConstraintLayout rootView;

  /**
   * Starts at -1 so all bits are dirty until the constructor's invalidateAll sets exactly 0x2.
   */
  private long mDirtyFlags = -1L;

  public PolicyDetailItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PolicyDetailItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        );
    this.image.setTag(null);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 34 is accepted and routed to setItem; any other id returns false and
    // changes nothing.
    if (34 == variableId) {
      setItem((PolicyDetailItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable PolicyDetailItem item) {
    this.policyDetailItem = item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so one pass serves both requests.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing in one synchronized block means a setItem that lands during the pass
      // sets its bit again and causes another pass rather than being lost.
      mDirtyFlags = 0;
    }
    PolicyDetailItem item = policyDetailItem;
    String image1 = null;
    Image pImageImageString = null;
    java.lang.String pImageTitle = null;
    int pImageImageVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item the defaults stand: visibility 0 (View.VISIBLE), a null image string and
      // a null title.
      if (item != null) {
        // read item.image
        pImageImageString = item.getImage();
        // read item.title
        pImageTitle = item.getTitle();
        // read item.imageVisibility
        pImageImageVisibility = item.getImageVisibility();
      }

      // The image string comes from the nested Image object, which may be null even when the item
      // is not.
      if ((pImageImageString) != null) {
        // read item.image.image
        image1 = pImageImageString.getImage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.image.setVisibility(pImageImageVisibility);
      ViewBindings.loadImage(this.image, image1, null, 0.0f, false, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, pImageTitle);
    }
  }

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
