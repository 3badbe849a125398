/*
 * Base binding for the description_item layout: it holds the layout's MaterialTextView as a final
 * field and a protected Text variable that a concrete subclass fills through setText. The bind
 * methods attach it to an already inflated root view.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.google.android.material.textview.MaterialTextView;

public abstract class DescriptionItemBinding extends ViewDataBinding {
  protected Text text;

  public final MaterialTextView titleView;

  protected DescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setText(Text text);

  public static DescriptionItemBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static DescriptionItemBinding bind(View root, Object component) {
    // Root must be the top view of an inflated description_item layout, because the inherited bind
    // looks up the binding by that layout id.
    return (DescriptionItemBinding) bind(component, root, R.layout.description_item);
  }
}
