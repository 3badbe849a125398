/*
 * Gives typed access to a view inflated from the order_summary_address_item layout, which shows
 * one address. It exposes a selection checkbox, two card views (plain and selected), an icon, text
 * views for name, phone, two address lines, city, state, pincode and country, edit and delete
 * buttons, and two dividers. The bound values are a Router and an AddressSection. Their setters
 * are abstract, so a concrete subclass maps the address fields onto these views, and the getters
 * read the stored values back. bind resolves an instance from a view through the data binding
 * library, using this layout's id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.ordersummary.AddressSection;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderSummaryAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Paired with selectedCardView; both are exposed, so callers can pick or style whichever card
   * shows the current selection state.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView selectedCardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  /**
   * The address is split across addressLine1View and addressLine2View, followed by separate city,
   * state, pincode and country views.
   */
  @NonNull
  public final TextView addressLine1View;

  @NonNull
  public final TextView addressLine2View;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView pincodeView;

  @NonNull
  public final TextView countryView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final View divider;

  /**
   * A second divider view, kept apart from divider so each can be shown or hidden on its own.
   */
  @NonNull
  public final View bottomDivider;

  protected Router mClickHandler;

  /**
   * Returned by getAddress; it is null until a subclass stores a section.
   */
  protected AddressSection mAddress;

  /**
   * There are eighteen view arguments, and they are assigned strictly by position. Two arguments
   * of the same type in swapped positions, such as nameView and phoneView or the two
   * MaterialCardViews, would still compile but would bind the wrong views.
   */
  protected OrderSummaryAddressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout container,
      ConstraintLayout contentLayout, MaterialCardView cardView, MaterialCardView selectedCardView,
      ImageView iconView, TextView nameView, TextView phoneView, TextView addressLine1View,
      TextView addressLine2View, TextView cityView, TextView stateView, TextView pincodeView,
      TextView countryView, MaterialButton editButton, MaterialButton deleteButton, View divider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.selectedCardView = selectedCardView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.addressLine1View = addressLine1View;
    this.addressLine2View = addressLine2View;
    this.cityView = cityView;
    this.stateView = stateView;
    this.pincodeView = pincodeView;
    this.countryView = countryView;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setRouter(@Nullable Router clickHandler);

  public Router getRouter() {
      return mClickHandler;
  }

  public abstract void setAddress(@Nullable AddressSection address);

  public AddressSection getAddress() {
      return mAddress;
  }

  @NonNull
  public static OrderSummaryAddressItemBinding bind(@NonNull View view) {
    // Passes the default component from DataBindingUtil on as the component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderSummaryAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for order_summary_address_item.
    return (OrderSummaryAddressItemBinding)ViewDataBinding.bind(component, view, R.layout.order_summary_address_item);
  }
}
