/*
 * Holds a Router and a Banner for a view inflated from the image_slider_item layout. It exposes no
 * child views, so callers reach the view tree only through the inherited getRoot. Both setters are
 * abstract, and bind passes the view and this layout's id to the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.router.Router;

public abstract class ImageSliderItemBinding extends ViewDataBinding {
  protected Router mClickHandler;

  protected Banner mBanner;

  /**
   * Takes no view arguments, because this binding keeps no child view fields.
   */
  protected ImageSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRouter(@Nullable Router clickHandler);

  public Router getRouter() {
      return mClickHandler;
  }

  public abstract void setBanner(@Nullable Banner banner);

  public Banner getBanner() {
      return mBanner;
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The actual bind uses a null component.
    return bind(view, null);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageSliderItemBinding)ViewDataBinding.bind(component, view, R.layout.image_slider_item);
  }
}
