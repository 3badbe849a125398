/*
 * Holds view references for the gifting_shop_by_banner layout, which has a MaterialButton, an
 * ImageView, and title and subtitle TextViews inside a ConstraintLayout root, plus two bindable
 * variables, a Router and a ClickableImage. Each variable has an abstract setter paired with a
 * getter that returns its backing field, and bind resolves the binding for the layout id through
 * ViewDataBinding.bind.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.ClickableImage;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class GiftingShopByBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected Router mRouter;

  @Bindable
  protected ClickableImage mClickableImage;

  /**
   * The view arguments come in the order button, rootLayout, imageView, titleView, subtitleView
   * and are kept as final fields, so an implementing class must pass them in that order.
   */
  protected GiftingShopByBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout rootLayout, ImageView imageView, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return mRouter;
  }

  public abstract void setClickableImage(@Nullable ClickableImage clickableImage);

  public ClickableImage getClickableImage() {
      return mClickableImage;
  }

  public static GiftingShopByBannerBinding bind(@NonNull View view) {
    // The result of the default component lookup is dropped, and null is forwarded as the
    // component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static GiftingShopByBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (GiftingShopByBannerBinding) ViewDataBinding.bind(component, view, R.layout.gifting_shop_by_banner);
  }
}
