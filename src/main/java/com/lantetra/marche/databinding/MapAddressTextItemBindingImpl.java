/*
 * Binds one address line to a TextView, with a Text supplying both the string and its color.
 * setAddressData sets bit 1 and invalidateAll sets bit 2, and executeBindings applies text and
 * color when either bit is pending (mask 3), after copying and clearing the flags under the lock.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.Text;

public class MapAddressTextItemBindingImpl extends MapAddressTextItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Stays -1 until the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;

  public MapAddressTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MapAddressTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    // The only slot, 0, is the root TextView itself.
    this.addressView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setAddressData(Text Address) {
    this.mAddress = Address;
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
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String addressValue = null;
    int addressColor = 0;
    Text address = this.mAddress;

    // For example, setAddressData(null) leaves flags at 1, and 1 & 3 is nonzero, so the text is
    // cleared and the color set to 0, which is transparent.
    if ((dirtyFlags & 0x3L) != 0) {
        if (address != null) {
            // read address.value
            addressValue = address.getValue();
            // read address.color
            addressColor = address.getColorValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.addressView, addressValue);
        this.addressView.setTextColor(addressColor);
    }
  }
}
