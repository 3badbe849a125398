/*
 * Binds a Text model to the title of a layout made of a root ConstraintLayout, a title TextView
 * and a RecyclerView. setText() stores the model, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll() sets bit 0x2. executeBindings() takes and clears the flags under the lock, then
 * writes the text and its color into the title whenever either bit is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public class HpTwoColBannerItemBindingImpl extends HpTwoColBannerItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rv_two_col_banner, 2);
  }

  private long dirtyFlags = -1;
  public HpTwoColBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots: the root at 0, the title at 1, and the RecyclerView at 2 from the
    // ID table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HpTwoColBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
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
  public void setText(@Nullable Text text) {
    this.mText = text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock. A setText() that runs during this pass
      // therefore sets a bit that triggers the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Text text = this.mText;
    java.lang.String textText = null;
    int textColorValue = 0;
    // Example: after the constructor the flags are 0x2, and a setText() before the first pass
    // makes them 0x3, so one pass handles both. A null Text leaves null text and color 0, which is
    // fully transparent.
    if ((dirtyFlags & 0x3L) != 0) {



      if (text != null) {
        // read text.text
        textText = text.getText();
        // read text.colorValue
        textColorValue = text.getColorValue();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, textText);
      this.titleView.setTextColor(textColorValue);
    }
  }
}
