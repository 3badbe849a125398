/*
 * Abstract data-binding holder for a layout with a container, an image, a RecyclerView, a divider
 * view and a title, plus layout-content and router variables. Subclasses implement the setters,
 * and the getters return the protected fields. The static bind overloads attach an existing
 * inflated view to this binding type through the products_with_banner_item layout id.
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
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;

public abstract class ProductsWithBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View secondVDivider;

  @NonNull
  public final TextView title;

  protected LayoutContent mLayoutContent;

  protected Router mRouter;

  /**
   * Stores each view reference passed in after the base class has taken the root view and the
   * local field count.
   */
  protected ProductsWithBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image, RecyclerView recyclerView, View secondVDivider,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.recyclerView = recyclerView;
    this.secondVDivider = secondVDivider;
    this.title = title;
  }

  /**
   * Abstract, so storing the value in mLayoutContent is left to the subclass; getLayoutContent
   * returns null until it is set.
   */
  public abstract void setLayoutContent(@Nullable LayoutContent layoutContent);

  public LayoutContent getLayoutContent() {
      return mLayoutContent;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return mRouter;
  }

  /**
   * Delegates to the two-argument overload with a null component.
   */
  public static ProductsWithBannerItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ProductsWithBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited ViewDataBinding helper binds the view for the given layout id; the cast throws
    // ClassCastException if the returned binding is not this type.
    return (ProductsWithBannerItemBinding)bind(component, view, R.layout.products_with_banner_item);
  }
}
