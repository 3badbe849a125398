/*
 * Binding base for the manage_address_page layout, exposing an add button and a list. It also
 * carries a Router and a Clickable variable that subclasses store through their abstract setters
 * and the getters read back. Either bind overload yields the binding for a view inflated from that
 * layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class ManageAddressPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both variable fields stay null until the matching setter runs, so getRouter and getClickable
   * can return null.
   */
  protected Router router;

  protected Clickable clickable;

  protected ManageAddressPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  public abstract void setClickable(@Nullable Clickable clickable);

  public Clickable getClickable() {
      return clickable;
  }

  @NonNull
  public static ManageAddressPageBinding bind(@NonNull View inflater) {
    // the default component is looked up and passed on
    return bind(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManageAddressPageBinding bind(@NonNull View inflater, @Nullable Object component
      ) {
    // ViewDataBinding.bind builds the binding for the view according to the layout id, and the
    // result is cast to this type.
    return (ManageAddressPageBinding) ViewDataBinding.bind(component, inflater, R.layout.manage_address_page
        );
  }
}
