/*
 * Binding holder for ms_circular_list_alert_item whose only exposed view is a RecyclerView. It
 * declares no bound variables, so callers fill the list themselves through recyclerView.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class MsCircularListAlertItemBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected MsCircularListAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MsCircularListAlertItemBinding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  public static MsCircularListAlertItemBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast succeeds only when the binding made for this layout id on the given root is a
    // MsCircularListAlertItemBinding.
    return (MsCircularListAlertItemBinding) ViewDataBinding.bind(component, root, R.layout.ms_circular_list_alert_item);
  }
}
