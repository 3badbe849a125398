/*
 * Holds typed references to the views of the bag page item layout, plus two bound variables: a
 * Router and a CartProduct. The setters are abstract, so a concrete data binding subclass
 * implements them. The getters return protected fields that only subclass code can assign. Callers
 * get an instance through bind, which asks ViewDataBinding for the binding of an inflated
 * bagpage_content_item_view layout and casts it to this type.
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
import com.lantetra.marche.core.network.models.bag.CartProduct;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.card.MaterialCardView;

public abstract class BagpageContentItemViewBinding extends ViewDataBinding {
  public final ImageButton minusButton;

  public final ImageButton plusButton;

  public final ConstraintLayout root;

  public final MaterialCardView cardView;

  public final ImageButton deleteButton;

  public final ImageView productImage;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView quantityText;

  public final TextView sellerText;

  public final TextView discountText;

  public final View topDivider;

  public final View bottomDivider;

  protected Router mRouter;

  protected CartProduct mCartProduct;

  /**
   * Receives every view already found by the caller and passes the binding component, root view
   * and local field count on to ViewDataBinding. Each view field is final, so these references
   * stay fixed for the life of the binding.
   */
  protected BagpageContentItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton minusButton, ImageButton plusButton, ConstraintLayout root, MaterialCardView cardView,
      ImageButton deleteButton, ImageView productImage, TextView titleText, TextView priceText,
      TextView quantityText, TextView sellerText, TextView discountText, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.root = root;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.productImage = productImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.sellerText = sellerText;
    this.discountText = discountText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  public abstract void setCartProduct(CartProduct cartProduct);

  public CartProduct getCartProduct() {
      return mCartProduct;
  }

  /**
   * Delegates with the default component.
   */
  public static BagpageContentItemViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BagpageContentItemViewBinding bind(View view, Object component) {
    // Passes the layout id to ViewDataBinding's static bind and casts the result to this type. The
    // view is therefore expected to come from the bagpage_content_item_view layout.
    return (BagpageContentItemViewBinding)bind(component, view, R.layout.bagpage_content_item_view);
  }
}
