/*
 * Exposes the verify_otp_view screen: a nested AppBarBinding toolbar, an OtpInputField inside a
 * TextInputLayout, verify and resend buttons, and timer, error, help and title texts. Data comes
 * from a VerifyOtpModel and a Router, set through setModel and setClickHandler. The concrete
 * subclass stores both in the protected fields that the getters return, so each getter yields null
 * before its setter runs.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.authentication.model.VerifyOtpModel;
import com.lantetra.marche.authentication.view.OtpInputField;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class VerifyOtpBinding extends ViewDataBinding {
  /**
   * The toolbar is the binding of an included layout rather than a view, so its own views are
   * reached through it.
   */
  public final AppBarBinding toolbar;

  public final MaterialButton verifyButton;

  public final MaterialButton resendButton;

  public final ConstraintLayout rootLayout;

  public final OtpInputField otpInput;

  public final TextInputLayout inputLayout;

  public final TextView timerText;

  public final TextView errorText;

  public final TextView helpText;

  public final MaterialTextView title;

  protected VerifyOtpModel mModel;

  protected Router mClickHandler;

  /**
   * Receives every view and the nested toolbar binding already resolved. After handing the
   * component, root and observable count to the base class, the constructor only stores them.
   */
  protected VerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding toolbar, MaterialButton verifyButton, MaterialButton resendButton,
      ConstraintLayout rootLayout, OtpInputField otpInput, TextInputLayout inputLayout,
      TextView timerText, TextView errorText, TextView helpText, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.verifyButton = verifyButton;
    this.resendButton = resendButton;
    this.rootLayout = rootLayout;
    this.otpInput = otpInput;
    this.inputLayout = inputLayout;
    this.timerText = timerText;
    this.errorText = errorText;
    this.helpText = helpText;
    this.title = title;
  }

  public VerifyOtpModel getModel() {
    return mModel;
  }

  public abstract void setModel(VerifyOtpModel model);

  public abstract void setClickHandler(Router clickHandler);

  public Router getClickHandler() {
      return mClickHandler;
  }

  public static VerifyOtpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VerifyOtpBinding bind(View view, Object component) {
    return (VerifyOtpBinding)ViewDataBinding.bind(component, view, R.layout.verify_otp_view);
  }
}
