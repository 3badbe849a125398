/*
 * Declares the bound views of the alert dialog layout and its two variables, the alert page data
 * and a router. The implementation class supplies the setters. The static bind methods wrap a root
 * view that is already inflated.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.alert.model.AlertPageData;

public abstract class BpAlertDialogBinding extends ViewDataBinding {

  public final Button positiveButton;

  public final Button negativeButton;

  public final ImageView iconImage;

  public final ImageView closeImage;

  public final TextView titleText;

  /**
   * These fields are written by the subclass setters; the getters below only return the stored
   * values.
   */
  protected AlertPageData alertData;

  protected Router router;

  protected BpAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, ImageView iconImage, ImageView closeImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
  }

  public abstract void setData(AlertPageData alertData);

  public AlertPageData getData() {
      return alertData;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Binds a root that is already inflated, with the default component. Nothing is inflated here.
   */
  public static BpAlertDialogBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static BpAlertDialogBinding bind(View root, Object component) {
    // ViewDataBinding.bind looks up the binding for this root and layout id; the cast is needed
    // because the lookup returns the general binding type.
    return (BpAlertDialogBinding) ViewDataBinding.bind(component, root, R.layout.bp_alert_dialog);
  }
}
