/*
 * Exposes the views of the order_details_item layout and holds an OrderDetailsItem plus a Router.
 * That layout is a card with an image, rating, title, price, discount, subtitle, badge, checkbox
 * and button. A caller binds an inflated view with bind, then calls setItem and setClickHandler.
 * The concrete subclass stores each value in the protected fields that the getters read back.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.orderdetails.OrderDetailsItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class OrderDetailsItemBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final MaterialCheckBox checkBox;

  public final ConstraintLayout rootLayout;

  public final CardView card;

  public final ImageView image;

  public final RatingBar ratingBar;

  public final TextView title;

  public final MaterialTextView price;

  public final MaterialTextView discount;

  public final TextView subtitle;

  public final TextView badge;

  /**
   * Set only through the subclass's setItem. It is null until then, and getItem returns it
   * unchanged.
   */
  protected OrderDetailsItem mItem;

  protected Router mClickHandler;

  protected OrderDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, MaterialCheckBox checkBox, ConstraintLayout rootLayout, CardView card,
      ImageView image, RatingBar ratingBar, TextView title, MaterialTextView price,
      MaterialTextView discount, TextView subtitle, TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.card = card;
    this.image = image;
    this.ratingBar = ratingBar;
    this.title = title;
    this.price = price;
    this.discount = discount;
    this.subtitle = subtitle;
    this.badge = badge;
  }

  public abstract void setItem(OrderDetailsItem item);

  public OrderDetailsItem getItem() {
      return mItem;
  }

  public abstract void setClickHandler(Router clickHandler);

  public Router getClickHandler() {
      return mClickHandler;
  }

  /**
   * Unlike bind(View) in several sibling bindings, this overload forwards the default component
   * from DataBindingUtil instead of null.
   */
  public static OrderDetailsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library builds the concrete binding for this layout id over the given view. The cast holds
   * only when that layout's generated binding extends this class.
   */
  public static OrderDetailsItemBinding bind(View view, Object component) {
    return (OrderDetailsItemBinding)ViewDataBinding.bind(component, view, R.layout.order_details_item);
  }
}
