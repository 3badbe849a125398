/*
 * Abstract binding for the cs_bs_content_item layout, exposing its button, container, image and
 * five text views as final fields assigned once in the constructor. A Router and a CSContentItem
 * come in through abstract setters that a concrete subclass implements, and the protected fields
 * are where that subclass can keep them. The bind overloads look up the binding for an already
 * inflated view by layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.crossselling.CSContentItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class CsBsContentItemBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout container;

  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  public final TextView price;

  public final TextView originalPrice;

  public final TextView discount;

  protected Router router;

  protected CSContentItem csContentItem;

  /**
   * The views are matched to fields only by position, so swapping two arguments of the same type,
   * such as price and originalPrice, would bind the wrong TextView to a field without any compile
   * error.
   */
  protected CsBsContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, ImageView image, TextView title,
      TextView subtitle, TextView price, TextView originalPrice, TextView discount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.originalPrice = originalPrice;
    this.discount = discount;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return router;
  }

  public abstract void setCSContentItem(CSContentItem csContentItem);

  /**
   * Same as bind(view, null).
   */
  public static CsBsContentItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast depends on the layout id naming cs_bs_content_item, so the returned binding must be
   * of this class.
   */
  public static CsBsContentItemBinding bind(View view, Object root) {
    return (CsBsContentItemBinding) ViewDataBinding.bind(root, view, R.layout.cs_bs_content_item);
  }
}
