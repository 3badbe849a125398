/*
 * Holds typed references to a content item's container, icon and label, and keeps the clickable
 * model and router that subclasses set through the abstract setters and the getters return.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.router.Router;

public abstract class GlpContentItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView label;

  protected ClickableWithIcon mClickable;

  protected Router mRouter;

  protected GlpContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  /**
   * getClickable only returns mClickable, so it reflects this setter only if the implementation
   * writes that field.
   */
  public abstract void setClickable(ClickableWithIcon clickable);

  public ClickableWithIcon getClickable() {
      return mClickable;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  /**
   * Passes a null binding component.
   */
  public static GlpContentItemBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  /**
   * The cast holds when root was inflated from the content item layout.
   */
  public static GlpContentItemBinding bind(View root, Object component) {
    return (GlpContentItemBinding) ViewDataBinding.bind(component, root, R.layout.glp_content_item);
  }
}
