/*
 * Holds typed references to the cross-sell vertical item's container, nested recycler view, title
 * and divider. It also keeps the item data and router that concrete subclasses receive through the
 * abstract setters. The static bind methods attach an instance to a view inflated from that
 * layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.crossselling.CSItemData;
import com.lantetra.marche.core.router.Router;

public abstract class CrossSellVerticalRvItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final View divider;

  /**
   * Unlike the router, this field has no getter here.
   */
  protected CSItemData mItem;

  protected Router mRouter;

  protected CrossSellVerticalRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, RecyclerView recyclerView, TextView title,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
    this.divider = divider;
  }

  public abstract void setItem(CSItemData item);

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  public static CrossSellVerticalRvItemBinding bind(View root) {
    // Uses the library's default binding component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds when root was inflated from the cross-sell vertical item layout.
   */
  public static CrossSellVerticalRvItemBinding bind(View root, Object component) {
    return (CrossSellVerticalRvItemBinding) ViewDataBinding.bind(component, root, R.layout.cross_sell_vertical_rv_item);
  }
}
