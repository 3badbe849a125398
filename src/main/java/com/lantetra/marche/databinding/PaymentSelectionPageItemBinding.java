/*
 * Exposes a payment option row's two icons and its name, description, title and footer texts,
 * together with bindable Payment, Router and Text values. Each value has an abstract setter and a
 * getter. The router's pair is named setStateUpdater and getStateUpdater even though it carries a
 * Router. A subclass implements the setters, and static bind methods attach an instance via the
 * payment_selection_page_item layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.payments.Payment;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentSelectionPageItemBinding extends ViewDataBinding {
  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final TextView nameText;

  public final TextView descriptionText;

  /**
   * Unlike the other texts, titleText is typed as MaterialTextView.
   */
  public final MaterialTextView titleText;

  public final TextView footerText;

  @Bindable
  protected Payment payment;

  /**
   * Read and written through the StateUpdater accessors; there is no getRouter or setRouter pair.
   */
  @Bindable
  protected Router router;

  @Bindable
  protected Text text;

  /**
   * After the base arguments, stores the six views in the same order as they are declared as
   * fields.
   */
  protected PaymentSelectionPageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconLeft, ImageView iconRight, TextView nameText,
      TextView descriptionText, MaterialTextView titleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  public abstract void setPayment(@Nullable Payment payment);

  public Payment getPayment() {
      return payment;
  }

  public abstract void setStateUpdater(@Nullable Router router);

  /**
   * Returns the router field, which is null until assigned.
   */
  public Router getStateUpdater() {
      return router;
  }

  public abstract void setText(@Nullable Text text);

  /**
   * Returns the Text value held in the text field, or null if none has been assigned.
   */
  public Text getText() {
      return text;
  }

  @NonNull
  public static PaymentSelectionPageItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static PaymentSelectionPageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A binding of another type for this layout id makes the cast throw ClassCastException.
    return (PaymentSelectionPageItemBinding)bind(component, view, R.layout.payment_selection_page_item);
  }
}
