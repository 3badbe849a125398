/*
 * Abstract binding for a slider item with an action button below it. It holds a container, a
 * horizontal-or-other list named sliderList and a material button. It keeps a PrimaryButton model
 * and a router as variables with abstract setters and plain getters. The bind methods attach it to
 * a root inflated from hp_slider_with_button_item.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class SliderWithButtonBinding extends ViewDataBinding {

  public final MaterialButton actionButton;

  public final ConstraintLayout container;

  public final RecyclerView sliderList;

  /**
   * This is the model behind the widget actionButton, not a view. The two share nothing except
   * related names.
   */
  protected PrimaryButton button;

  protected Router router;

  protected SliderWithButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout container, RecyclerView sliderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.sliderList = sliderList;
  }

  public abstract void setButton(PrimaryButton button);

  public PrimaryButton getButton() {
      return button;
  }

  /**
   * Like setButton, this is abstract, so getRouter returns null until a subclass stores a value in
   * router.
   */
  public abstract void setRouter(Router router);

  public Router getRouter() {
      return router;
  }

  public static SliderWithButtonBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static SliderWithButtonBinding bind(View root, Object component) {
    // The cast expects the binding type that is registered for the hp_slider_with_button_item
    // layout.
    return (SliderWithButtonBinding) ViewDataBinding.bind(component, root, R.layout.hp_slider_with_button_item);
  }
}
