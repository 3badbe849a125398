/*
 * Binds the product_focus_slider_item layout to a Router and a Banner, and declares no view
 * fields, only these two bindable variables.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.router.Router;

public abstract class ProductFocusSliderItemBinding extends ViewDataBinding {
  @Bindable
  protected Router mRouter;

  @Bindable
  protected Banner mBanner;

  /**
   * Only the component, the root and the local field count are passed up, because there are no
   * views to store.
   */
  protected ProductFocusSliderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return mRouter;
  }

  /**
   * getBanner returns mBanner, so the setter's implementation must store the value there for the
   * getter to see it.
   */
  public abstract void setBanner(@Nullable Banner banner);

  public Banner getBanner() {
      return mBanner;
  }

  public static ProductFocusSliderItemBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ProductFocusSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductFocusSliderItemBinding) ViewDataBinding.bind(component, view, R.layout.product_focus_slider_item);
  }
}
