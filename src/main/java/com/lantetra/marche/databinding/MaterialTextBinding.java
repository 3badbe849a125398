/*
 * Wraps a data-bound layout whose only referenced view is a MaterialTextView. It passes the
 * binding component, root and field count to ViewDataBinding and keeps the text view in a final
 * field.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextBinding extends ViewDataBinding {
  public final MaterialTextView materialText;

  protected MaterialTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView materialText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialText = materialText;
  }
}
