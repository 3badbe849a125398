/*
 * Binds an icon-and-label view for the icon_with_text layout to a categories Item, exposing the
 * root container, the icon and the text view. setItem is abstract, so a concrete subclass applies
 * the item. This class has no getter, so mItem can be read only by subclasses or by code in the
 * same package.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.categories.Item;

public abstract class IconWithTextBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView textView;

  protected Item mItem;

  protected IconWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.textView = textView;
  }

  public abstract void setItem(Item item);

  /**
   * Falls back to the default binding component, as the two-argument form requires one.
   */
  public static IconWithTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IconWithTextBinding bind(View view, Object component) {
    return (IconWithTextBinding)ViewDataBinding.bind(component, view, R.layout.icon_with_text);
  }
}
