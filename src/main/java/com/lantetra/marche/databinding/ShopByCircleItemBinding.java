/*
 * Binds a circular shop-by item layout: a root container, a circle-cropped image, and title and
 * subtitle text. The static bind methods attach this binding to an inflated view of that layout.
 * The item and router variables are set through abstract setters and read back from protected
 * fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.ClickableImage;
import com.lantetra.marche.core.router.Router;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShopByCircleItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final CircleImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  protected ClickableImage mItem;

  protected Router mRouter;

  /**
   * Hands the component, root and observable-field count to ViewDataBinding, then keeps the four
   * views in public final fields.
   */
  protected ShopByCircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CircleImageView imageView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static ShopByCircleItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ShopByCircleItemBinding bind(View view, Object component) {
    return (ShopByCircleItemBinding) ViewDataBinding.bind(component, view, R.layout.shop_by_circle_item);
  }

  public abstract void setItem(ClickableImage item);

  /**
   * mItem is never assigned in this class, so getItem returns null until a subclass's setItem
   * stores a value.
   */
  public ClickableImage getItem() {
      return mItem;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }
}
