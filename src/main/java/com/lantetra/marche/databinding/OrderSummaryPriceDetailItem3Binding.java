/*
 * Binding holder for order_summary_pricedetail_item3 that holds a container, four text views
 * (label, value, subtotal and total) and two divider views, with one bound TableFeedStyle
 * variable. That variable is assigned only through the abstract setTableFeedStyle and read back
 * through getTableFeedStyle. The resource name passed to bind is spelled differently from the
 * class name, so a rename must keep both in step.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.TableFeedStyle;

public abstract class OrderSummaryPriceDetailItem3Binding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView label;

  public final TextView value;

  public final TextView subtotal;

  public final TextView total;

  public final View divider1;

  public final View divider2;

  protected TableFeedStyle tableFeedStyle;

  /**
   * Views are stored in the order received. label, value, subtotal and total are all TextView, so
   * swapped arguments would still compile but would bind the wrong views.
   */
  protected OrderSummaryPriceDetailItem3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView label, TextView value,
      TextView subtotal, TextView total, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.value = value;
    this.subtotal = subtotal;
    this.total = total;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  public abstract void setTableFeedStyle(@Nullable TableFeedStyle tableFeedStyle);

  public TableFeedStyle getTableFeedStyle() {
      return tableFeedStyle;
  }

  @NonNull
  public static OrderSummaryPriceDetailItem3Binding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  public static OrderSummaryPriceDetailItem3Binding bind(@NonNull View root,
      @Nullable Object component) {
    return (OrderSummaryPriceDetailItem3Binding) ViewDataBinding.bind(component, root, R.layout.order_summary_pricedetail_item3);
  }
}
