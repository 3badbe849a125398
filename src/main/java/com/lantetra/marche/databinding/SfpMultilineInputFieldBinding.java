/*
 * Holds typed references to a multiline input field's edit text and surrounding text input layout,
 * and keeps the field value and router that subclasses set through the abstract setters and the
 * getters return.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.support.FieldValue;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SfpMultilineInputFieldBinding extends ViewDataBinding {
  public final TextInputEditText editText;

  /**
   * Filled from the constructor's inputLayout argument.
   */
  public final TextInputLayout tilInputFieldSfp;

  protected FieldValue mFieldValue;

  protected Router mRouter;

  protected SfpMultilineInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.tilInputFieldSfp = inputLayout;
  }

  /**
   * getFieldValue only returns mFieldValue, so it reflects this setter only if the implementation
   * writes that field.
   */
  public abstract void setFieldValue(FieldValue fieldValue);

  public FieldValue getFieldValue() {
    return mFieldValue;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
    return mRouter;
  }

  /**
   * Passes a null binding component.
   */
  public static SfpMultilineInputFieldBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  /**
   * The cast holds when root was inflated from the multiline input field layout.
   */
  public static SfpMultilineInputFieldBinding bind(View root, Object component) {
    return (SfpMultilineInputFieldBinding) ViewDataBinding.bind(component, root, R.layout.sfp_multiline_input_field);
  }
}
