/*
 * Binding holder for a layout with a single MaterialButton and a protected buttonText string. It
 * is created only through its protected constructor, since it declares no bind method.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBinding extends ViewDataBinding {
  public final MaterialButton button;

  protected String buttonText;

  protected TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
