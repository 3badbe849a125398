/*
 * Abstract data-binding class for the one_col_products_with_banner_v2 layout. It exposes the root
 * and content ConstraintLayouts, a Guideline, two images, four text views and a product
 * LinearLayout. It also carries a bindable LayoutContent and a Router whose setters a subclass
 * implements; the getters return the stored fields, and the bind overloads attach an inflated
 * view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;

public abstract class OneColProductsBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline is an invisible ConstraintLayout positioning aid; it draws nothing and only
   * anchors the constraints of other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout productContainer;

  @Bindable
  protected LayoutContent content;

  @Bindable
  protected Router router;

  /**
   * Views are assigned in parameter order. title, subtitle, price and discount share the TextView
   * type, so passing them in a different order would compile but swap their roles.
   */
  protected OneColProductsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, ConstraintLayout contentLayout, Guideline guideline,
      ImageView image1, ImageView image2, TextView title, TextView subtitle, TextView price,
      TextView discount, LinearLayout productContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.image1 = image1;
    this.image2 = image2;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.discount = discount;
    this.productContainer = productContainer;
  }

  public abstract void setContent(@Nullable LayoutContent content);

  public LayoutContent getContent() {
      return content;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Passes a null binding component to the overload below.
   */
  public static OneColProductsBannerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static OneColProductsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (OneColProductsBannerBinding) ViewDataBinding.bind(component, view, R.layout.one_col_products_with_banner_v2);
  }
}
