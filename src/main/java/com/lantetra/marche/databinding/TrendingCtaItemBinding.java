/*
 * Binds the trending_cta_item layout, holding its Button and two bindable variables, a Router and
 * a HomePageItem, with abstract setters and with getters over the backing fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;

public abstract class TrendingCtaItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected Router mRouter;

  @Bindable
  protected HomePageItem mHomePageItem;

  protected TrendingCtaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * getRouter reads mRouter directly, so it shows a new router only once this setter's
   * implementation has stored it.
   */
  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return mRouter;
  }

  public abstract void setHomePageItem(@Nullable HomePageItem homePageItem);

  public HomePageItem getHomePageItem() {
      return mHomePageItem;
  }

  public static TrendingCtaItemBinding bind(@NonNull View view) {
    // As in the other bindings that make this call, the default component is looked up but null is
    // what reaches ViewDataBinding.bind.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static TrendingCtaItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrendingCtaItemBinding) ViewDataBinding.bind(component, view, R.layout.trending_cta_item);
  }
}
