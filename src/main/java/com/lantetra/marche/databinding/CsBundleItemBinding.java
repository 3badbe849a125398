/*
 * Exposes a cross-selling bundle row's views (a root, two images, and title, price and discount
 * texts) along with a bindable CSContentItem and Router. The item can only be set, while the
 * router can also be read back. A subclass supplies both setters. Static bind methods attach an
 * instance to an existing view using the cs_bundle_item layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.crossselling.CSContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class CsBundleItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView discountText;

  /**
   * Has no getter in this class, so outside code reaches the item only through setItem.
   */
  @Bindable
  protected CSContentItem item;

  @Bindable
  protected Router router;

  /**
   * Stores the six views once, each into the field of the same name, after the base class receives
   * the component, root and local field count.
   */
  protected CsBundleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageOne, ImageView imageTwo, TextView titleText,
      TextView priceText, TextView discountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.titleText = titleText;
    this.priceText = priceText;
    this.discountText = discountText;
  }

  public abstract void setItem(@Nullable CSContentItem item);

  public abstract void setRouter(@Nullable Router router);

  /**
   * Returns the stored router, which is null until something assigns the field.
   */
  public Router getRouter() {
      return router;
  }

  @NonNull
  public static CsBundleItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CsBundleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for cs_bundle_item is not of this type.
    return (CsBundleItemBinding)bind(component, view, R.layout.cs_bundle_item);
  }
}
