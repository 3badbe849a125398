package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterHeader;

/**
 * Help center page header. The headerView field holds the included app bar's binding, not data.
 */
public abstract class HelpCenterHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding headerView;

  @NonNull
  public final TextView titleTv;

  /**
   * The data variable is named header, distinct from the headerView field. It is set through
   * setHeader.
   */
  @Bindable
  protected HelpCenterHeader header;

  /**
   * The included app bar binding arrives already built, alongside the title view.
   */
  protected HelpCenterHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding header, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = header;
    this.titleTv = titleTv;
  }

  public abstract void setHeader(@Nullable HelpCenterHeader header);

  public HelpCenterHeader getHeader() {
      return header;
  }

  public static HelpCenterHeaderItemBinding bind(@NonNull View view) {
    // The default component is unused, and bind gets null.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static HelpCenterHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the header layout, or the cast fails.
    return (HelpCenterHeaderItemBinding) ViewDataBinding.bind(component, view, R.layout.hc_item_page_header);
  }
}
