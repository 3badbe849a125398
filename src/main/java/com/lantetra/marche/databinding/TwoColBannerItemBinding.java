/*
 * Abstract data-binding class for the hp_two_col_banner_2_item layout. It holds two buttons, a
 * banner image and two text views, plus a bindable LayoutContentItem and Router.
 * TwoColBannerItemBindingImpl implements the abstract setters, storing into mItem and mRouter,
 * which the getters here return. The static bind overloads attach an inflated view of this layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class TwoColBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The m prefix differs from the setter names setItem and setRouter; the subclass writes these
   * fields directly.
   */
  @Bindable
  protected LayoutContentItem mItem;

  @Bindable
  protected Router mRouter;

  protected TwoColBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, ImageView bannerImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable LayoutContentItem item);

  public LayoutContentItem getItem() {
      return mItem;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return mRouter;
  }

  /**
   * Passes a null component to the overload below.
   */
  public static TwoColBannerItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The result is cast, so the view must be the root of hp_two_col_banner_2_item.
   */
  public static TwoColBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwoColBannerItemBinding) ViewDataBinding.bind(component, view, R.layout.hp_two_col_banner_2_item);
  }
}
