/*
 * Abstract data-binding holder for the coupons header layout, keeping references to its button,
 * container, text input, input layout and title view, plus the CouponsHeader model. A concrete
 * subclass implements setCouponsHeader to accept the model and apply it to these views. Callers
 * get an instance through the static bind methods, which pass the root view and this layout's id
 * to the data-binding framework and cast what it returns.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listingcoupons.CouponsHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CouponsHeaderItemBinding extends ViewDataBinding {
  public final Button button;

  public final ConstraintLayout root;

  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  public final TextView title;

  /**
   * Backing field for getCouponsHeader; it stays null unless the subclass's setter assigns it.
   */
  protected CouponsHeader mCouponsHeader;

  protected CouponsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout root, TextInputEditText input, TextInputLayout inputLayout,
      TextView title) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.root = root;
    this.input = input;
    this.inputLayout = inputLayout;
    this.title = title;
  }

  public abstract void setCouponsHeader(CouponsHeader couponsHeader);

  public CouponsHeader getCouponsHeader() {
      return mCouponsHeader;
  }

  /**
   * The default component is looked up and binding runs with that
   * component.
   */
  public static CouponsHeaderItemBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static CouponsHeaderItemBinding bind(View root, Object component) {
    // The cast requires the framework to return a subclass of this type for this layout id; any
    // other binding would throw ClassCastException here.
    return (CouponsHeaderItemBinding) ViewDataBinding.bind(component, root, R.layout.coupons_header_item);
  }
}
