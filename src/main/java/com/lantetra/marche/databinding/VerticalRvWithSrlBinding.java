/*
 * Gives typed access to three views of the vertical_rv_with_srl_view layout: a RecyclerView, a
 * SwipeRefreshLayout and a ScrollToTopBottom view. The bind methods attach to an inflated root and
 * return the binding the library builds for that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.home.view.ScrollToTopBottom;

public abstract class VerticalRvWithSrlBinding extends ViewDataBinding {
  @NonNull
  public final ScrollToTopBottom scrollToTopBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three views must be passed in field order; each final field is assigned once, after the
   * superclass constructor.
   */
  protected VerticalRvWithSrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollToTopBottom scrollToTopBottom, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollToTopBottom = scrollToTopBottom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static VerticalRvWithSrlBinding bind(@NonNull android.view.View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerticalRvWithSrlBinding bind(@NonNull android.view.View root,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding found for root is not of this type.
    return (VerticalRvWithSrlBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.vertical_rv_with_srl_view);
  }
}
