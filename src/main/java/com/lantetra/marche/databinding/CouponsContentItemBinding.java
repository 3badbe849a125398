/*
 * Binds the coupons_content_item layout, whose single TextView shows a bindable Text value that
 * can be read back through getText.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public abstract class CouponsContentItemBinding extends ViewDataBinding {
  public final TextView textView;

  @Bindable
  protected Text mText;

  protected CouponsContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * getText returns mText, so it reflects a new value only if the implementation of this setter
   * stores that value in the field.
   */
  public abstract void setText(@Nullable Text text);

  public Text getText() {
      return mText;
  }

  /**
   * This delegates with the default component.
   */
  public static CouponsContentItemBinding bind(@NonNull View view) {
    // Unlike the sibling bindings, this overload forwards the looked-up default component rather
    // than null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CouponsContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponsContentItemBinding) ViewDataBinding.bind(component, view, R.layout.coupons_content_item);
  }
}
