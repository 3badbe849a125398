/*
 * Exposes the single list of the vertical_recycler_view layout as a typed field. The one-argument
 * bind passes the default binding component to the two-argument form, which asks the data binding
 * library for this layout's binding and casts the result to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class VerticalRecyclerViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected VerticalRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static VerticalRecyclerViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VerticalRecyclerViewBinding bind(View view, Object component) {
    return (VerticalRecyclerViewBinding)ViewDataBinding.bind(component, view, R.layout.vertical_recycler_view);
  }
}
