/*
 * Binds a listing filter group layout: a title TextView and a RecyclerView of items, with one
 * bound FiltersItems variable. The abstract setter is implemented by subclass code, while
 * getFiltersItems returns the protected mFiltersItems field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listingfilters.FiltersItems;

public abstract class ListingFiltersItemViewBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final RecyclerView itemsList;

  public final TextView titleText;

  protected FiltersItems mFiltersItems;

  protected ListingFiltersItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, RecyclerView itemsList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.itemsList = itemsList;
    this.titleText = titleText;
  }

  public abstract void setFiltersItems(FiltersItems filtersItems);

  public FiltersItems getFiltersItems() {
      return mFiltersItems;
  }

  public static ListingFiltersItemViewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Looks up the binding through ViewDataBinding for the listingfilters_item_view layout and casts
   * it to this type. The view passed in should therefore come from that layout.
   */
  public static ListingFiltersItemViewBinding bind(View view, Object component) {
    return (ListingFiltersItemViewBinding)bind(component, view, R.layout.listingfilters_item_view);
  }
}
