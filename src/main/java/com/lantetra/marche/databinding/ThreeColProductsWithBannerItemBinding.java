/*
 * Binds a three-column product tile with a banner and keeps references to two layouts, left and
 * right images, and title, price, discount and rating texts. A ContentItem and a Router come in
 * through abstract setters that a subclass implements, and both can be read back through getters.
 * Static bind methods attach an instance to a view using the three_col_products_with_banner_item
 * layout id.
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
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class ThreeColProductsWithBannerItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView discountText;

  public final TextView ratingText;

  @Bindable
  protected ContentItem item;

  @Bindable
  protected Router router;

  /**
   * Stores the eight views in declaration order after handing the component, root and local field
   * count to ViewDataBinding.
   */
  protected ThreeColProductsWithBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      ImageView imageLeft, ImageView imageRight, TextView titleText, TextView priceText,
      TextView discountText, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
  }

  public abstract void setItem(@Nullable ContentItem item);

  /**
   * Returns the stored ContentItem, or null when none has been assigned.
   */
  public ContentItem getItem() {
      return item;
  }

  public abstract void setRouter(@Nullable Router router);

  /**
   * Returns the stored router, which is null until assigned.
   */
  public Router getRouter() {
      return router;
  }

  @NonNull
  public static ThreeColProductsWithBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ThreeColProductsWithBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding for this layout id is of this type; otherwise it throws
    // ClassCastException.
    return (ThreeColProductsWithBannerItemBinding)bind(component, view, R.layout.three_col_products_with_banner_item);
  }
}
