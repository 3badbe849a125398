/*
 * Abstract data-binding holder for the product variant item layout. It keeps references to the add
 * and favorite buttons, two containers, the image and thumbnail, and the title, price, mrp,
 * discount, size and stock text views. It also holds two bound variables, a ContentItem and a
 * Router. A concrete subclass implements setItem and setRouter to apply them, and the static bind
 * methods obtain the binding for this layout from the framework.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class ProductItemVariantBinding extends ViewDataBinding {
  public final MaterialButton addButton;

  public final ConstraintLayout root;

  public final ConstraintLayout content;

  public final ImageButton favoriteButton;

  public final ImageView image;

  public final ImageView thumbnail;

  public final TextView titleView;

  public final TextView priceView;

  public final TextView mrpView;

  public final TextView discountView;

  public final TextView sizeView;

  public final TextView stockView;

  /**
   * Backing field for getItem; it stays null unless the subclass's setItem assigns it.
   */
  protected ContentItem mItem;

  /**
   * Backing field for getRouter; it is set independently of mItem, so either may be null while the
   * other is set.
   */
  protected Router mRouter;

  /**
   * Arguments are stored in the order given. Both ConstraintLayouts and all six TextViews share a
   * type, so swapped arguments would still compile but wire fields to the wrong views.
   */
  protected ProductItemVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, ConstraintLayout root, ConstraintLayout content,
      ImageButton favoriteButton, ImageView image, ImageView thumbnail, TextView titleView,
      TextView priceView, TextView mrpView, TextView discountView, TextView sizeView,
      TextView stockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.root = root;
    this.content = content;
    this.favoriteButton = favoriteButton;
    this.image = image;
    this.thumbnail = thumbnail;
    this.titleView = titleView;
    this.priceView = priceView;
    this.mrpView = mrpView;
    this.discountView = discountView;
    this.sizeView = sizeView;
    this.stockView = stockView;
  }

  public abstract void setItem(ContentItem item);

  public ContentItem getItem() {
      return mItem;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  public static ProductItemVariantBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static ProductItemVariantBinding bind(View root, Object component) {
    // The cast requires the framework to map this layout id to a subclass of this type; otherwise
    // it throws ClassCastException.
    return (ProductItemVariantBinding) ViewDataBinding.bind(component, root, R.layout.product_item_variant);
  }
}
