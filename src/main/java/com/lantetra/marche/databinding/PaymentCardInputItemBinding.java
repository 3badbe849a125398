/*
 * Binding base for the payment_card_input_item layout. It gives direct access to a card, four text
 * inputs for number, name, expiry and CVV, each with its own TextInputLayout, plus a card icon and
 * an error text view. A Text title and a PaymentInputField model are handed in through abstract
 * setters that a subclass implements. The static bind methods turn a view inflated from that
 * layout into this binding.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.payments.paymentinput.model.PaymentInputField;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentCardInputItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * Each TextInputEditText is the inner editable field, while the TextInputLayout of the same name
   * is its outer wrapper, which carries the hint and error state.
   */
  @NonNull
  public final TextInputEditText numberInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText expiryInput;

  @NonNull
  public final TextInputEditText cvvInput;

  /**
   * Separate from the inputs so the icon can be changed without touching the number field.
   */
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final TextInputLayout cvvLayout;

  /**
   * A standalone TextView for an error message, apart from the per-field error support of the
   * TextInputLayouts.
   */
  @NonNull
  public final TextView error;

  /**
   * Both variables are protected and null until their setters run; getTitle and getModel return
   * them as stored.
   */
  protected Text title;

  protected PaymentInputField model;

  protected PaymentCardInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, TextInputEditText numberInput, TextInputEditText nameInput,
      TextInputEditText expiryInput, TextInputEditText cvvInput, ImageView cardIcon,
      TextInputLayout numberLayout, TextInputLayout nameLayout, TextInputLayout expiryLayout,
      TextInputLayout cvvLayout, TextView error) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.numberInput = numberInput;
    this.nameInput = nameInput;
    this.expiryInput = expiryInput;
    this.cvvInput = cvvInput;
    this.cardIcon = cardIcon;
    this.numberLayout = numberLayout;
    this.nameLayout = nameLayout;
    this.expiryLayout = expiryLayout;
    this.cvvLayout = cvvLayout;
    this.error = error;
  }

  public abstract void setTitle(@Nullable Text title);

  public Text getTitle() {
      return title;
  }

  @Nullable
  public PaymentInputField getModel() {
    return model;
  }

  /**
   * A subclass implements this and must store the value in model, since getModel reads only that
   * field.
   */
  public abstract void setModel(@Nullable PaymentInputField model);

  @NonNull
  public static PaymentCardInputItemBinding bind(@NonNull View inflater) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return bind(inflater, null);
  }

  @NonNull
  public static PaymentCardInputItemBinding bind(@NonNull View inflater,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding that matches the payment_card_input_item layout id
    // for this view, and the result is cast to this type.
    return (PaymentCardInputItemBinding) ViewDataBinding.bind(component, inflater, R.layout.payment_card_input_item);
  }
}
