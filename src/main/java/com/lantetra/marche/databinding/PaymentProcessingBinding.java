/*
 * Abstract data-binding type for the payment_processing layout, holding its circular progress
 * indicator and message text view. A subclass implements the title and message setters, and the
 * getters return the protected title and message fields. The static bind methods attach the
 * binding to a view from that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class PaymentProcessingBinding extends ViewDataBinding {

  public final CircularProgressIndicator progressIndicator;

  public final TextView messageText;

  protected String title;

  protected String message;

  protected PaymentProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.messageText = messageText;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
      return title;
  }

  public abstract void setMessage(String message);

  public String getMessage() {
      return message;
  }

  /**
   * Delegates to the two-argument overload with a null binding component.
   */
  public static PaymentProcessingBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static PaymentProcessingBinding bind(View root, Object component) {
    return (PaymentProcessingBinding) ViewDataBinding.bind(component, root, R.layout.payment_processing);
  }
}
