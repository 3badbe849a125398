/*
 * Two-way binds a card payment form. The form has four text inputs, the TextInputLayouts that show
 * their errors, an icon taken from the card-number field, and a title. setModel and setTitle set
 * dirty bits 0x1 and 0x2. executeBindings reads each FieldValue's value and validation error and
 * pushes them into the views. The reverse direction runs through four InverseBindingListeners that
 * are attached as text watchers on a full rebind. Each listener copies the edited text into the
 * matching FieldValue of the current model and sets no dirty bit, so typing by itself requests no
 * rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.address.FieldValidation;
import com.lantetra.marche.core.network.models.address.FieldValue;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.payments.paymentinput.model.PaymentInputField;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PaymentCardInputItemBindingImpl
  extends PaymentCardInputItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Two-way bindings write the edited text back into the model's fields. The inputs serve as CardInputItem
  // uses them: numberInput the card number, cvvInput the expiry date, nameInput the CVV, expiryInput the name.
  private InverseBindingListener cardNumberTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // Text typed while the model is null, or while the model lacks this field, is dropped.
      String text = TextViewBindingAdapter.getTextString(PaymentCardInputItemBindingImpl.this.numberInput);
      PaymentInputField model = PaymentCardInputItemBindingImpl.this.model;
      if (model != null)
      {
        FieldValue value = model.getCardNumber();
        if (value != null)
        {
          value.setValue(text);
        }
      }
    }
  };
  private InverseBindingListener cvvTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(PaymentCardInputItemBindingImpl.this.nameInput);
      PaymentInputField model = PaymentCardInputItemBindingImpl.this.model;
      if (model != null)
      {
        FieldValue value = model.getCvv();
        if (value != null)
        {
          value.setValue(text);
        }
      }
    }
  };
  private InverseBindingListener nameOnCardTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(PaymentCardInputItemBindingImpl.this.expiryInput);
      PaymentInputField model = PaymentCardInputItemBindingImpl.this.model;
      if (model != null)
      {
        FieldValue value = model.getNameOnCard();
        if (value != null)
        {
          value.setValue(text);
        }
      }
    }
  };
  private InverseBindingListener cardValidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(PaymentCardInputItemBindingImpl.this.cvvInput);
      PaymentInputField model = PaymentCardInputItemBindingImpl.this.model;
      if (model != null)
      {
        FieldValue value = model.getCardValid();
        if (value != null)
        {
          value.setValue(text);
        }
      }
    }
  };
  // Bit 1: model, bit 2: title, bit 4: invalidate all
  private long mDirtyFlags = -1L;
  /**
   * Root and title views are kept in this class; the title that setTitle writes to is this slot-10
   * TextView.
   */
  private final ConstraintLayout rootLayout;
  private final TextView titleView;
  
  static
  {
    // These ids give the superclass its card view (slot 12) and the TextView in slot 11; neither
    // has a binding expression.
    sViewsWithIds.put(R.id.tv_card_input_title, 11);
    sViewsWithIds.put(R.id.cv_payment_card_input, 12);
  }
  
  public PaymentCardInputItemBindingImpl(DataBindingComponent bindingComponent, View view)
  {
    // Thirteen slots in all, counting the root in slot 0.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void setModel(PaymentInputField model)
  {
    this.model = model;
    synchronized (this)
    {
      // Bit 1 is ORed in so that a pending title or full-rebind bit survives.
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  @Override
  public void setTitle(Text title)
  {
    this.title = title;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PaymentInputField model = this.model;
    Text title = this.title;
    // 5 matches a model change (1) or a full rebind (4); for example, flags of 2 after only
    // setTitle give 0, and the inputs are left alone.
    long modelChanged = 5L & dirtyFlags;
    String cvvText = null;
    String cardNumberText = null;
    String cardValidText = null;
    String cvvError = null;
    String cardNumberError = null;
    String nameOnCardError = null;
    String nameOnCardText = null;
    String cardIcon = null;
    String cardValidError = null;
    if (modelChanged != 0L)
    {
      FieldValue cvv = null;
      FieldValue cardNumber = null;
      FieldValue cardValid = null;
      FieldValue nameOnCard = null;
      if (model != null)
      {
        cvv = model.getCvv();
        cardNumber = model.getCardNumber();
        cardValid = model.getCardValid();
        nameOnCard = model.getNameOnCard();
      }
      FieldValidation cvvValidation = null;
      if (cvv != null)
      {
        cvvText = cvv.getValue();
        cvvValidation = cvv.getValidation();
      }
      FieldValidation cardNumberValidation = null;
      if (cardNumber != null)
      {
        cardNumberText = cardNumber.getValue();
        cardIcon = cardNumber.getIcon();
        cardNumberValidation = cardNumber.getValidation();
      }
      FieldValidation cardValidValidation = null;
      if (cardValid != null)
      {
        cardValidValidation = cardValid.getValidation();
        cardValidText = cardValid.getValue();
      }
      FieldValidation nameOnCardValidation = null;
      if (nameOnCard != null)
      {
        nameOnCardText = nameOnCard.getValue();
        nameOnCardValidation = nameOnCard.getValidation();
      }
      // An error is null when its field or its validation is missing, and
      // ViewBindings.setErrorText receives that null.
      cvvError = cvvValidation != null ? cvvValidation.getError() : null;
      cardNumberError = cardNumberValidation != null ? cardNumberValidation.getError() : null;
      cardValidError = cardValidValidation != null ? cardValidValidation.getError() : null;
      if (nameOnCardValidation != null)
      {
        nameOnCardError = nameOnCardValidation.getError();
      }
    }
    // 6 matches a title change (2) or a full rebind (4). A changed but null title gives null text
    // and colour 0, which as an ARGB value is transparent.
    long titleChanged = dirtyFlags & 6L;
    int titleColor;
    String titleText;
    if (titleChanged != 0L && title != null)
    {
      titleText = title.getText();
      titleColor = title.getColorValue();
    }
    else
    {
      titleColor = 0;
      titleText = null;
    }
    if (modelChanged != 0L)
    {
      // On the first pass the text is filled before the watchers are attached further down, so
      // this initial fill does not pass through the inverse listeners.
      TextViewBindingAdapter.setText(this.numberInput, cardNumberText);
      TextViewBindingAdapter.setText(this.nameInput, cvvText);
      TextViewBindingAdapter.setText(this.expiryInput, nameOnCardText);
      TextViewBindingAdapter.setText(this.cvvInput, cardValidText);
      ViewBindings.loadImage(this.cardIcon, cardIcon, null, 0.0F, false, false);
      ViewBindings.setErrorText(this.numberLayout, cvvError);
      ViewBindings.setErrorText(this.nameLayout, nameOnCardError);
      ViewBindings.setErrorText(this.expiryLayout, cardNumberError);
      ViewBindings.setErrorText(this.cvvLayout, cardValidError);
    }
    if ((dirtyFlags & 4L) != 0L)
    {
      // Runs only when bit 4 is set, that is after the constructor's invalidateAll or a later
      // invalidateAll call.
      TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, this.cardNumberTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.cvvTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.expiryInput, null, null, null, this.nameOnCardTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.cvvInput, null, null, null, this.cardValidTextAttrChanged);
    }
    if (titleChanged != 0L)
    {
      TextViewBindingAdapter.setText(this.titleView, titleText);
      this.titleView.setTextColor(titleColor);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit, including bit 4 alone after invalidateAll, counts as pending.
      if (this.mDirtyFlags == 0L)
      {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the flags with 4, which is inside both the model mask and the title mask and also
      // triggers attaching the watchers.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  private PaymentCardInputItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Each slot is cast to the type the superclass constructor expects at that position; a slot
    // whose view has another type would throw ClassCastException here.
    super(bindingComponent, view, 0, (MaterialCardView)bindings[12], (TextInputEditText)bindings[2], (TextInputEditText)bindings[7], (TextInputEditText)bindings[9], (TextInputEditText)bindings[5], (ImageView)bindings[3], (TextInputLayout)bindings[6], (TextInputLayout)bindings[8], (TextInputLayout)bindings[1], (TextInputLayout)bindings[4], (TextView)bindings[11]);
    this.numberInput.setTag(null);
    this.cvvInput.setTag(null);
    this.nameInput.setTag(null);
    this.error.setTag(null);
    this.cardIcon.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.titleView = ((TextView)bindings[10]);
    this.titleView.setTag(null);
    this.cvvLayout.setTag(null);
    this.nameLayout.setTag(null);
    this.numberLayout.setTag(null);
    this.expiryLayout.setTag(null);
    setRootTag(view);
    // Called last, after every view field is assigned and its tag cleared, because it requests the
    // rebind that reads those fields.
    invalidateAll();
  }
}
