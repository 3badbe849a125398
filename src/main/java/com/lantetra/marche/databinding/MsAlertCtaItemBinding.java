/*
 * Gives typed access to a view inflated from the ms_alert_cta_item layout: two MaterialButtons
 * inside a container, plus a Router and an MSAlertContent. The setters are abstract, so a concrete
 * subclass decides how the content and the router reach the buttons. The getters return the stored
 * fields, and bind looks up the binding for this layout's id through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent;
import com.google.android.material.button.MaterialButton;

public abstract class MsAlertCtaItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ConstraintLayout container;

  protected Router mClickHandler;

  protected MSAlertContent mContent;

  /**
   * The views must be passed in the order button1, button2, container; this differs from the order
   * of the other item bindings, which put the container first.
   */
  protected MsAlertCtaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button1, MaterialButton button2, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.container = container;
  }

  public abstract void setRouter(@Nullable Router clickHandler);

  public Router getRouter() {
      return mClickHandler;
  }

  public abstract void setContent(@Nullable MSAlertContent content);

  public MSAlertContent getContent() {
      return mContent;
  }

  @NonNull
  public static MsAlertCtaItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return bind(view, null);
  }

  @NonNull
  public static MsAlertCtaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for ms_alert_cta_item to this binding type.
    return (MsAlertCtaItemBinding)ViewDataBinding.bind(component, view, R.layout.ms_alert_cta_item);
  }
}
