/*
 * Gives typed access to the views of the review-success popup layout and declares the four
 * variables that layout binds: a popup model, an icon source, a router and a click handler. The
 * static bind methods attach this binding to an already inflated view of that layout. Each
 * variable has an abstract setter, implemented by a concrete subclass, and a getter that returns
 * the matching protected field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.details.WriteReviewSuccessPopup;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;

public abstract class ReviewSuccessPopupBinding extends ViewDataBinding {
  public final MaterialButton doneButton;

  public final ConstraintLayout popupContainer;

  public final Group actionGroup;

  public final ImageButton closeButton;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView messageView;

  protected WriteReviewSuccessPopup mPopup;

  protected Iconable mIcon;

  protected Router mRouter;

  protected Clickable mClickable;

  /**
   * The component, root and count of observable local fields go to ViewDataBinding; the seven view
   * arguments become the public final fields unchanged.
   */
  protected ReviewSuccessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton doneButton, ConstraintLayout popupContainer, Group actionGroup,
      ImageButton closeButton, ImageView imageView, TextView titleView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.popupContainer = popupContainer;
    this.actionGroup = actionGroup;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  /**
   * The two-argument overload does the work; this one passes it no binding component.
   */
  public static ReviewSuccessPopupBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ReviewSuccessPopupBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the binding for this view and layout resource, and the cast
    // succeeds only if that binding is a ReviewSuccessPopupBinding.
    return (ReviewSuccessPopupBinding) ViewDataBinding.bind(component, view, R.layout.review_sucess_page_bs);
  }

  public abstract void setPopup(WriteReviewSuccessPopup popup);

  /**
   * This class never assigns mPopup, so the getter returns null until the subclass's setter stores
   * a value.
   */
  public WriteReviewSuccessPopup getPopup() {
      return mPopup;
  }

  public abstract void setIconable(Iconable iconable);

  public Iconable getIconable() {
    return mIcon;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  public abstract void setClickable(Clickable clickable);

  public Clickable getClickable() {
    return mClickable;
  }
}
