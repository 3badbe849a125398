/*
 * Exposes the views of the error_page_v1 layout, including a nested AppBarBinding for the toolbar.
 * It declares three bound variables: a Router, an ErrorModel style and a Boolean visibility flag.
 * Only the router has a getter here; the style and flag sit in protected fields for subclass code.
 * The static bind methods return the binding for an inflated view of that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.ErrorModel;

public abstract class ErrorPageV1Binding extends ViewDataBinding {
  public final AppBarBinding toolbar;

  public final ConstraintLayout root;

  public final Guideline guideline;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  protected Router mRouter;

  protected ErrorModel mUiStyle;

  /**
   * A boxed Boolean, so it can hold null as well as true or false.
   */
  protected Boolean mVisible;

  protected ErrorPageV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding toolbar, ConstraintLayout root, Guideline guideline, ImageView icon,
      TextView titleText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.root = root;
    this.guideline = guideline;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  public abstract void setUiStyle(ErrorModel uiStyle);

  public abstract void setVisible(Boolean visible);

  public static ErrorPageV1Binding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Casts the ViewDataBinding result for R.layout.error_page_v1 to this type.
   */
  public static ErrorPageV1Binding bind(View view, Object component) {
    return (ErrorPageV1Binding)bind(component, view, R.layout.error_page_v1);
  }
}
