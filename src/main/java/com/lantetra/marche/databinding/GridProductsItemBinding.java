/*
 * Abstract binding for the grid_products_item layout, exposing two ConstraintLayouts, a product
 * image and a badge image, and five text views for the title, price, original price, discount and
 * rating. A ContentItem and a Router are supplied through abstract setters, and each getter
 * returns the matching protected field. The bind overloads attach to an already inflated view by
 * layout id and cast to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class GridProductsItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout container;

  public final ImageView image;

  public final ImageView badgeImage;

  public final TextView title;

  public final TextView price;

  public final TextView originalPrice;

  public final TextView discount;

  public final TextView rating;

  protected ContentItem contentItem;

  protected Router router;

  /**
   * Five TextView parameters in a row (title, price, originalPrice, discount, rating) are told
   * apart only by position, so their order must stay in step with the assignments below.
   */
  protected GridProductsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout container, ImageView image, ImageView badgeImage,
      TextView title, TextView price, TextView originalPrice, TextView discount, TextView rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.image = image;
    this.badgeImage = badgeImage;
    this.title = title;
    this.price = price;
    this.originalPrice = originalPrice;
    this.discount = discount;
    this.rating = rating;
  }

  public abstract void setContentItem(ContentItem contentItem);

  public ContentItem getContentItem() {
      return contentItem;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Delegates with a null binding component.
   */
  public static GridProductsItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The second argument is the binding component handed to ViewDataBinding.bind, whatever its name
   * suggests.
   */
  public static GridProductsItemBinding bind(View view, Object root) {
    return (GridProductsItemBinding) ViewDataBinding.bind(root, view, R.layout.grid_products_item);
  }
}
