/*
 * Abstract binding for the membership_alert_dialog layout, exposing a close ImageButton and a
 * RecyclerView. An Iconable and a Router come in through abstract setters, and their getters read
 * back the protected fields. The bind overloads attach to an already inflated view by layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;

public abstract class MembershipAlertDialogBinding extends ViewDataBinding {
  public final ImageButton closeIcon;

  public final RecyclerView recyclerView;

  protected Iconable iconable;

  protected Router router;

  /**
   * The iconButton parameter is the view kept as closeIcon.
   */
  protected MembershipAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton iconButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = iconButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setIconable(Iconable iconable);

  public Iconable getIconable() {
    return iconable;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Delegates with a null binding component.
   */
  public static MembershipAlertDialogBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Casts the binding found for membership_alert_dialog to this class.
   */
  public static MembershipAlertDialogBinding bind(View view, Object root) {
    return (MembershipAlertDialogBinding) ViewDataBinding.bind(root, view, R.layout.membership_alert_dialog);
  }
}
