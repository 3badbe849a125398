/*
 * Binds the my_orders_view layout, exposing its RecyclerView of orders and declaring no bound
 * variables.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class MyOrdersViewBinding extends ViewDataBinding {
  public final RecyclerView ordersList;

  protected MyOrdersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ordersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ordersList = ordersList;
  }

  public static MyOrdersViewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast to this type relies on the layout id my_orders_view, so the view passed in should
   * have been inflated from that layout.
   */
  public static MyOrdersViewBinding bind(View view, Object component) {
    return (MyOrdersViewBinding)bind(component, view, R.layout.my_orders_view);
  }
}
