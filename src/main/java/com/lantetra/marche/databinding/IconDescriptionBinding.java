/*
 * Ties the icon_description_item layout's root, icon and description views to an
 * IconWithDescription item. bind attaches this binding to an already inflated view, and the
 * concrete subclass's setItem stores the item and refreshes the views.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.IconWithDescription;

public abstract class IconDescriptionBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final TextView description;

  protected IconWithDescription mItem;

  /**
   * The view references arrive already resolved from the subclass; the local field count tells the
   * base class how many observable values it must track.
   */
  protected IconDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.description = description;
  }

  public abstract void setItem(IconWithDescription item);

  public IconWithDescription getItem() {
      return mItem;
  }

  public static IconDescriptionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static IconDescriptionBinding bind(View view, Object component) {
    return (IconDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.icon_description_item);
  }
}
