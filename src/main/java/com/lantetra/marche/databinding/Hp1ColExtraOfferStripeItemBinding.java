/*
 * Gives typed access to a view inflated from the hp_1_col_extra_offer_stripe_item layout. It
 * exposes the container, four guidelines, an image, a description text, a divider and a
 * CustomVideoView, and it holds a Router and a HomePageItem. The setters for those two values are
 * abstract, so a subclass decides how they update the views. bind hands the view and this layout's
 * id to the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public abstract class Hp1ColExtraOfferStripeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * The four guidelines are layout guides inside the ConstraintLayout and are exposed so callers
   * can adjust the positions of constrained views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  /**
   * Holds the video view passed as the constructor's videoView argument.
   */
  @NonNull
  public final CustomVideoView vvSbContent;

  protected Router mClickHandler;

  protected HomePageItem mItem;

  /**
   * Arguments are matched by position, not by name: titleView is stored in description and
   * videoView in vvSbContent, so callers must keep this order even though the names differ.
   */
  protected Hp1ColExtraOfferStripeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, ImageView imageView, TextView titleView,
      View divider, CustomVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageView = imageView;
    this.description = titleView;
    this.divider = divider;
    this.vvSbContent = videoView;
  }

  public abstract void setRouter(@Nullable Router clickHandler);

  public Router getRouter() {
      return mClickHandler;
  }

  public abstract void setItem(@Nullable HomePageItem item);

  public HomePageItem getItem() {
      return mItem;
  }

  @NonNull
  public static Hp1ColExtraOfferStripeItemBinding bind(@NonNull View view) {
    // Passes the default component from DataBindingUtil straight through as the component
    // argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Hp1ColExtraOfferStripeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for hp_1_col_extra_offer_stripe_item to this type.
    return (Hp1ColExtraOfferStripeItemBinding)ViewDataBinding.bind(component, view, R.layout.hp_1_col_extra_offer_stripe_item);
  }
}
