/*
 * Binds a generic page item, with its container, title, subtitle and nested list, to a GenericItem
 * for the generic_page_item layout. setItem is abstract, so a concrete subclass applies the item
 * to the views. getItem returns mItem, which stays null until that setter assigns it. The static
 * bind methods turn an already inflated view into that subclass through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.genericpage.GenericItem;

public abstract class GenericPageItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  protected GenericItem mItem;

  protected GenericPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recyclerView, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setItem(GenericItem item);

  public GenericItem getItem() {
      return mItem;
  }

  /**
   * Passes DataBindingUtil's default component, so callers that have no custom component need not
   * supply one.
   */
  public static GenericPageItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GenericPageItemBinding bind(View view, Object component) {
    return (GenericPageItemBinding)ViewDataBinding.bind(component, view, R.layout.generic_page_item);
  }
}
