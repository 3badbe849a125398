/*
 * Gives callers typed access to the list and the pull-to-refresh wrapper of the category_page
 * layout, binding an already inflated view through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;

public abstract class CategoryPageBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  protected CategoryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static CategoryPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryPageBinding bind(View view, Object component) {
    // The library resolves the binding for the category_page layout id, and the cast narrows its
    // result to this type.
    return (CategoryPageBinding)ViewDataBinding.bind(component, view, R.layout.category_page);
  }
}
