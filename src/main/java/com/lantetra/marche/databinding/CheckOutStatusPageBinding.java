/*
 * Holds fixed references to a checkout status page's button, root layout and status list, plus two
 * bindable values, a Clickable and a Router, that can be read back through getters. A subclass
 * builds it from views it has already found and implements both setters. Callers get an instance
 * from the static bind methods, which hand the view and the check_out_status_page layout id to the
 * ViewDataBinding machinery.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class CheckOutStatusPageBinding extends ViewDataBinding {
  public final MaterialButton checkoutButton;

  public final ConstraintLayout rootLayout;

  public final RecyclerView statusList;

  /**
   * Bindable marks the property for change notification; the field starts null, so getClickable
   * returns null until something assigns it.
   */
  @Bindable
  protected Clickable clickable;

  @Bindable
  protected Router router;

  /**
   * Passes the binding component, root view and count of observed local fields up to
   * ViewDataBinding, then stores each view; the fields are final, so these references never change
   * for the life of the binding.
   */
  protected CheckOutStatusPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton checkoutButton, ConstraintLayout rootLayout, RecyclerView statusList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    this.rootLayout = rootLayout;
    this.statusList = statusList;
  }

  public abstract void setClickable(@Nullable Clickable clickable);

  public Clickable getClickable() {
      return clickable;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  @NonNull
  public static CheckOutStatusPageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CheckOutStatusPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type; any other type
    // throws ClassCastException.
    return (CheckOutStatusPageBinding)bind(component, view, R.layout.check_out_status_page);
  }
}
