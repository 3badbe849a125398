/*
 * Abstract binding for the membership page, holding a button, a card and a list. It also holds a
 * clickable and a router variable. Each variable has an abstract setter for subclasses and a plain
 * getter that returns the stored field. The bind methods attach it to a root inflated from the
 * member_ship_page layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class MemberShipBinding extends ViewDataBinding {

  public final MaterialButton button;

  public final MaterialCardView card;

  public final RecyclerView recyclerView;

  protected Clickable clickable;

  protected Router router;

  protected MemberShipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, MaterialCardView card, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so whether the value is kept in clickable, which getClickable reads, depends on the
   * subclass.
   */
  public abstract void setClickable(Clickable clickable);

  public Clickable getClickable() {
      return clickable;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return router;
  }

  public static MemberShipBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static MemberShipBinding bind(View root, Object component) {
    // The layout id is member_ship_page, not the class name, and the cast expects that layout's
    // binding type.
    return (MemberShipBinding) ViewDataBinding.bind(component, root, R.layout.member_ship_page);
  }
}
