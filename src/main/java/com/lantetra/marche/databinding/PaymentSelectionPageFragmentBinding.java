/*
 * Abstract binding for the payment_selection_page_fragment layout, exposing a MaterialButton, a
 * container ConstraintLayout, a MaterialCardView, a RecyclerView and a title TextView. A
 * PaymentsSelectionContent reaches the binding through the abstract setPaymentsSelectionContent,
 * and the getter returns the protected field. The bind overloads attach to an already inflated
 * view by layout id and cast the result to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class PaymentSelectionPageFragmentBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout container;

  public final MaterialCardView card;

  public final RecyclerView recyclerView;

  public final TextView title;

  protected Router router;

  protected PaymentsSelectionContent paymentsSelectionContent;

  /**
   * Each parameter has a distinct type here, so a swapped argument is caught at compile time, but
   * the order must still match the superclass call and the assignments.
   */
  protected PaymentSelectionPageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, ConstraintLayout container,
      MaterialCardView card, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.card = card;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setPaymentsSelectionContent(
      PaymentsSelectionContent paymentsSelectionContent);

  public PaymentsSelectionContent getPaymentsSelectionContent() {
      return paymentsSelectionContent;
  }

  /**
   * Delegates with a null binding component.
   */
  public static PaymentSelectionPageFragmentBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Casts the binding found for payment_selection_page_fragment, with the second argument serving
   * as the binding component.
   */
  public static PaymentSelectionPageFragmentBinding bind(View view, Object root) {
    return (PaymentSelectionPageFragmentBinding) ViewDataBinding.bind(root, view,
        R.layout.payment_selection_page_fragment);
  }
}
