/*
 * Binding holder for gift_wrap_strip_dp with four fixed views (a button, a container, an image and
 * a title) and two bound variables, a GiftWrapStrip and a Router. Values go in through the
 * abstract setters, which a concrete subclass implements. They are read back through plain getters
 * that return the protected fields. Creation goes through bind, whose one-argument form delegates
 * to the two-argument form with a null component.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.GiftWrapStrip;
import com.lantetra.marche.core.router.Router;

public abstract class GiftWrapStripDpBinding extends ViewDataBinding {
  public final Button button;

  public final ConstraintLayout container;

  public final ImageView image;

  public final TextView title;

  protected GiftWrapStrip giftWrapStrip;

  protected Router router;

  protected GiftWrapStripDpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout container, ImageView image, TextView title) {
    // The super call must come first, and each final view field is then assigned exactly once from
    // the constructor arguments in their declared order.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.image = image;
    this.title = title;
  }

  public abstract void setGiftWrapStrip(@Nullable GiftWrapStrip giftWrapStrip);

  public GiftWrapStrip getGiftWrapStrip() {
      return giftWrapStrip;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  @NonNull
  public static GiftWrapStripDpBinding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  /**
   * The cast throws ClassCastException if the binding created for gift_wrap_strip_dp is not a
   * GiftWrapStripDpBinding.
   */
  public static GiftWrapStripDpBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (GiftWrapStripDpBinding) ViewDataBinding.bind(component, root, R.layout.gift_wrap_strip_dp);
  }
}
