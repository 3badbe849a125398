/*
 * Abstract data-binding class for the rating_page_view layout. It holds a submit button, a card
 * view and a rating RecyclerView, plus three bindable fields. Clickable and Router have abstract
 * setters and public getters; a subclass implements the setters, and the bind overloads attach an
 * inflated view of this layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.address.AddressInputFields;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class RatingPageViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialCardView ratingCv;

  @NonNull
  public final RecyclerView ratingList;

  @Bindable
  protected AddressInputFields addressFields;

  @Bindable
  protected Clickable clickable;

  @Bindable
  protected Router router;

  /**
   * Parameter names differ from the field names: submitBtn becomes submitButton and ratingRv
   * becomes ratingList.
   */
  protected RatingPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitBtn, MaterialCardView ratingCv, RecyclerView ratingRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitBtn;
    this.ratingCv = ratingCv;
    this.ratingList = ratingRv;
  }

  public abstract void setClickable(@Nullable Clickable clickable);

  public Clickable getClickable() {
      return clickable;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Hands a null binding component to the overload below.
   */
  public static RatingPageViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast expects a view rooted in rating_page_view.
   */
  public static RatingPageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatingPageViewBinding) ViewDataBinding.bind(component, view, R.layout.rating_page_view);
  }
}
