/*
 * Abstract binding for a single form field item, pairing a text input with its surrounding layout
 * and a Field model variable. The bind overloads attach it to a root inflated from the field_item
 * layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.corporate.Field;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FieldItemBinding extends ViewDataBinding {

  public final TextInputEditText etField;

  public final TextInputLayout inputLayout;

  protected Field field;

  protected FieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor argument named input is stored as etField.
    this.etField = input;
    this.inputLayout = inputLayout;
  }

  /**
   * Left to subclasses. getField returns whatever they store in field, and null before that.
   */
  public abstract void setField(Field field);

  public Field getField() {
      return field;
  }

  public static FieldItemBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static FieldItemBinding bind(View root, Object component) {
    // The cast assumes the binding registered for field_item is of this type.
    return (FieldItemBinding) ViewDataBinding.bind(component, root, R.layout.field_item);
  }
}
