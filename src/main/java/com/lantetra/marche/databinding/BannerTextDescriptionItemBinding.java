/*
 * Binding base for the banner_text_description_item layout. The constructor stores the button,
 * container, image, list and title views. Subclasses implement three setters that push a
 * description string, a Router and a HomePageItem into the layout's variables. The static bind
 * methods turn a view inflated from that layout into this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class BannerTextDescriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * The three variable fields are protected so the implementing subclass stores them inside its
   * setters; each getter returns the last stored value, or null before any set.
   */
  protected String description;

  protected Router router2;

  protected HomePageItem item2;

  protected BannerTextDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, ImageView image, RecyclerView recyclerView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.image = image;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setDescription(@Nullable String description);

  public String getDescription() {
      return description;
  }

  public abstract void setRouter2(@Nullable Router router2);

  public Router getRouter2() {
      return router2;
  }

  /**
   * The setter is named setItem although it backs the field item2, and getItem reads that same
   * field.
   */
  public abstract void setItem(@Nullable HomePageItem item2);

  public HomePageItem getItem() {
      return item2;
  }

  @NonNull
  public static BannerTextDescriptionItemBinding bind(@NonNull View view) {
    // the default component is looked up and passed on
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerTextDescriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the result
    // is cast down to this abstract type.
    return (BannerTextDescriptionItemBinding) ViewDataBinding.bind(component, view, R.layout.banner_text_description_item);
  }
}
