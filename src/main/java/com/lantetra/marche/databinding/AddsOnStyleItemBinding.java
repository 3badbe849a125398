/*
 * Gives typed access to a view inflated from the adds_on_style_item layout: a container and a
 * frame, plus two bound values, a Router and a ProductVariant. The setters are abstract, so a
 * concrete subclass decides how a stored value reaches the views, while the getters only read back
 * the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.ProductVariant;
import com.lantetra.marche.core.router.Router;

public abstract class AddsOnStyleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  /**
   * Returned by getRouter; it stays null until a subclass stores a value.
   */
  protected Router mClickHandler;

  protected ProductVariant mVariant;

  /**
   * Stores the child views in the given order, container first and then frame; the super call
   * receives the component, the root and the local field count.
   */
  protected AddsOnStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frame = frame;
  }

  public abstract void setRouter(@Nullable Router clickHandler);

  public Router getRouter() {
      return mClickHandler;
  }

  public abstract void setVariant(@Nullable ProductVariant variant);

  public ProductVariant getVariant() {
      return mVariant;
  }

  @NonNull
  public static AddsOnStyleItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument bind with a null component.
    return bind(view, null);
  }

  @NonNull
  public static AddsOnStyleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to return the binding tied to adds_on_style_item for this view.
    return (AddsOnStyleItemBinding)ViewDataBinding.bind(component, view, R.layout.adds_on_style_item);
  }
}
