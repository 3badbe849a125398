/*
 * Abstract data-binding class for the csp_header_item layout. It exposes the root ConstraintLayout
 * and a title TextView, and holds one bindable CSPContentItem named model. A subclass supplies
 * setModel and getModel returns the stored field, while the static bind overloads attach an
 * already inflated view of this layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.checkoutstatus.model.CSPContentItem;

public abstract class CspHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @Bindable
  protected CSPContentItem model;

  protected CspHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.title = title;
  }

  public abstract void setModel(@Nullable CSPContentItem model);

  public CSPContentItem getModel() {
      return model;
  }

  public static CspHeaderItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Delegates to the library's lookup by layout ID and casts the result, so the view passed should
   * be the root of csp_header_item.
   */
  public static CspHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CspHeaderItemBinding) ViewDataBinding.bind(component, view, R.layout.csp_header_item);
  }
}
