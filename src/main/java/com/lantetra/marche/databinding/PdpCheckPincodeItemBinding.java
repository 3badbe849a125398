/*
 * Binds the pdp_check_pincode_item layout to one DPDeliveryCheck: a pincode text input with a
 * check button, a RecyclerView list, a divider and a spacer. The concrete subclass's
 * setDeliveryCheck stores the value that getDeliveryCheck later returns, so reads before that call
 * yield null.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.DPDeliveryCheck;

public abstract class PdpCheckPincodeItemBinding extends ViewDataBinding {
  public final Button checkButton;

  public final ConstraintLayout rootLayout;

  public final EditText pincodeInput;

  public final RecyclerView list;

  public final View divider;

  public final View spacer;

  protected DPDeliveryCheck mDeliveryCheck;

  protected PdpCheckPincodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkButton, ConstraintLayout rootLayout, EditText pincodeInput, RecyclerView list,
      View divider, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.rootLayout = rootLayout;
    this.pincodeInput = pincodeInput;
    this.list = list;
    this.divider = divider;
    this.spacer = spacer;
  }

  public abstract void setDeliveryCheck(DPDeliveryCheck deliveryCheck);

  public DPDeliveryCheck getDeliveryCheck() {
      return mDeliveryCheck;
  }

  public static PdpCheckPincodeItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Hands the view and the pdp_check_pincode_item layout id to the data binding library, which
   * returns the concrete binding for that layout. The cast holds only when that generated binding
   * extends PdpCheckPincodeItemBinding.
   */
  public static PdpCheckPincodeItemBinding bind(View view, Object component) {
    return (PdpCheckPincodeItemBinding)ViewDataBinding.bind(component, view, R.layout.pdp_check_pincode_item);
  }
}
