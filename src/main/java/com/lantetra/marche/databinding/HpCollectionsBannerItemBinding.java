/*
 * Declares the base binding for the collections banner item layout: public fields for the
 * container, image, title and subtitle views, plus protected sliderItem and router values that the
 * generated subclass sets and the getters return. The setters are abstract so the subclass can
 * mark its dirty bits and request a rebind. The static helpers obtain an instance for an existing
 * view through the binding registered for the layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;

public abstract class HpCollectionsBannerItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  /**
   * Written by the subclass's setSliderItem and stays null until then; the getter returns it as
   * is.
   */
  protected SliderItem sliderItem;

  protected Router router;

  protected HpCollectionsBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setSliderItem(@Nullable SliderItem sliderItem);

  public SliderItem getSliderItem() {
      return sliderItem;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Does not inflate a layout: it binds the already inflated root view with a null component.
   */
  @NonNull
  public static HpCollectionsBannerItemBinding inflate(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  /**
   * The cast throws ClassCastException if the binding created for hp_collections_banner_item is
   * not a HpCollectionsBannerItemBinding.
   */
  public static HpCollectionsBannerItemBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (HpCollectionsBannerItemBinding) ViewDataBinding.bind(component, root, R.layout.hp_collections_banner_item);
  }
}
