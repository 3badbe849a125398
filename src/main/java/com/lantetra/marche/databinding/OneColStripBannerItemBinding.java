/*
 * Binding base for the hp_one_col_strip_banner_item layout. It keeps references to a button,
 * container, image, title, subtitle, a divider view and three guidelines. It takes a Router and a
 * HomePageItem through abstract setters. Only the router has a getter, so the stored item can be
 * read only inside subclasses. Two static bind methods turn a view inflated from that layout into
 * this binding.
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
import com.google.android.material.button.MaterialButton;

public abstract class OneColStripBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The start, center and end guidelines are ConstraintLayout positioning anchors with no visible
   * content, exposed like the other views.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as a plain View because the divider only needs to be shown or hidden, not given content.
   */
  @NonNull
  public final View divider;

  /**
   * Protected state written by the subclass setters; it stays null until setRouter or setItem
   * runs.
   */
  protected Router router;

  protected HomePageItem item;

  protected OneColStripBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, Guideline startGuideline,
      Guideline centerGuideline, Guideline endGuideline, ImageView image, TextView title,
      TextView subtitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * No getItem counterpart exists here, so the item stored by this setter is reachable only
   * through the protected field.
   */
  public abstract void setItem(@Nullable HomePageItem item);

  @NonNull
  public static OneColStripBannerItemBinding bind(@NonNull View inflater) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return bind(inflater, null);
  }

  @NonNull
  public static OneColStripBannerItemBinding bind(@NonNull View inflater,
      @Nullable Object component) {
    // The binding that ViewDataBinding.bind builds for this layout id is cast down to
    // OneColStripBannerItemBinding.
    return (OneColStripBannerItemBinding) ViewDataBinding.bind(component, inflater, R.layout.hp_one_col_strip_banner_item);
  }
}
