/*
 * Binds a tab screen made of an included app_bar layout, a TabLayout, a divider and a label. Only
 * the title reaches the views: setTitle sets bit 0x8 and requests a rebind, and executeBindings
 * copies it into labelView. The iconable and the router are stored without marking anything dirty.
 * The included header binding is registered as a contained binding, and invalidation, pending
 * checks and execution each pass through to it as well.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public class CouponsTabItemBindingImpl extends CouponsTabItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  public CouponsTabItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the label, the included header, the tab layout and the divider.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setIconable(@Nullable Iconable iconable) {
    this.iconable = iconable;
  }

  @Override
  public void setRouter(@Nullable Router router) {
    this.router = router;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
        // Bit 0x8 marks the title; here the full-rebind bit is 0x10, not 4.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String title = this.title;

    // Mask 0x18 covers the title bit 0x8 and the full-rebind bit 0x10.
    if ((dirtyFlags & 0x18L) != 0) {
        TextViewBindingAdapter.setText(this.labelView, title);
    }
      // The included header's pending bindings run on every pass, whatever this binding's flags
      // are.
      ViewDataBinding.executeBindingsOn(header);
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included header has its own work
        // outstanding.
        if (header.hasPendingBindings()) {
            return true;
        }
      return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10;
        }
      // The header is invalidated together with this binding, so a full refresh reaches both
      // layouts.
      header.invalidateAll();
        requestRebind();
    }

    private CouponsTabItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The third argument is the local field count, which is 1 here. The header binding comes
        // from slot 2, where the include table below puts it.
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[2], (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[3], (MaterialTextView) bindings[1]
            , (View) bindings[4]);
        // Registers the included binding as a child of this one, so the header is tied to this
        // binding instead of standing alone.
        setContainedBinding(header);
        this.container.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // The include table is sized to the five binding slots; it declares that the root, index
        // 0, includes the app_bar layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_coupon, 3);
        sViewsWithIds.put(R.id.v_divider_tab, 4);
        sIncludes.setIncludes(0, new String[]{"app_bar"}, new int[]{2}, new int[]{
                            R.layout.app_bar});

    }

}
