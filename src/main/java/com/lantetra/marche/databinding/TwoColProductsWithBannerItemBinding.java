/*
 * Abstract binding for the two_col_products_with_banner_item layout, exposing a product card with
 * a wishlist button, product, badge and offer images, a brand, a priceLayout, price, original
 * price and discount texts, a rating with its count and a text badge. A ContentItem and a Router
 * come in through abstract setters, and each getter returns the matching protected field. The bind
 * overloads look up the binding for an already inflated view by layout id.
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

public abstract class TwoColProductsWithBannerItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout productCard;

  public final ImageButton wishlistButton;

  public final ImageView productImage;

  public final ImageView badgeImage;

  public final ImageView offerImage;

  public final TextView brand;

  public final ConstraintLayout priceLayout;

  public final TextView price;

  public final TextView originalPrice;

  public final TextView discount;

  public final TextView rating;

  public final TextView ratingCount;

  /**
   * A TextView badge, separate from the badgeImage ImageView above.
   */
  public final TextView badge;

  protected ContentItem contentItem;

  protected Router router;

  /**
   * Fourteen views arrive by position: three ConstraintLayouts, one ImageButton, three ImageViews
   * and seven TextViews. Neighbours of the same type, such as price, originalPrice and discount,
   * can be swapped without a compile error, so the order must match the assignments below.
   */
  protected TwoColProductsWithBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ConstraintLayout productCard,
      ImageButton wishlistButton, ImageView productImage, ImageView badgeImage,
      ImageView offerImage, TextView brand, ConstraintLayout priceLayout, TextView price,
      TextView originalPrice, TextView discount, TextView rating, TextView ratingCount,
      TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.productCard = productCard;
    this.wishlistButton = wishlistButton;
    this.productImage = productImage;
    this.badgeImage = badgeImage;
    this.offerImage = offerImage;
    this.brand = brand;
    this.priceLayout = priceLayout;
    this.price = price;
    this.originalPrice = originalPrice;
    this.discount = discount;
    this.rating = rating;
    this.ratingCount = ratingCount;
    this.badge = badge;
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
  public static TwoColProductsWithBannerItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Casts the binding found for two_col_products_with_banner_item, with the second argument
   * serving as the binding component.
   */
  public static TwoColProductsWithBannerItemBinding bind(View view, Object root) {
    return (TwoColProductsWithBannerItemBinding) ViewDataBinding.bind(root, view,
        R.layout.two_col_products_with_banner_item);
  }
}
