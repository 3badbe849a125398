/*
 * Abstract data-binding class for the psp_header layout. It holds an app-bar sub-binding and two
 * text views passed to its constructor, plus a PaymentsSelectionContent read through getContent.
 * Both static bind methods end in ViewDataBinding.bind with the psp_header layout id, and
 * setContent is left to a subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent;

public abstract class PspHeaderBinding extends ViewDataBinding {
  protected PaymentsSelectionContent mContent;

  public final AppBarBinding mAppBar;

  public final TextView mPrimaryText;

  public final TextView mSecondaryText;

  protected PspHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding AppBar, TextView PrimaryText, TextView SecondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAppBar = AppBar;
    this.mPrimaryText = PrimaryText;
    this.mSecondaryText = SecondaryText;
  }

  public abstract void setContent(PaymentsSelectionContent Content);

  public PaymentsSelectionContent getContent() {
      return mContent;
  }

  public static PspHeaderBinding bind(View root) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static PspHeaderBinding bind(View root, Object component) {
    // Passes the component on as given, including the null sent by the one-argument overload.
    return (PspHeaderBinding) ViewDataBinding.bind(component, root, R.layout.psp_header);
  }
}
