/*
 * Declares the views and bindable variables for the circular_item_view_v2 layout: a
 * ConstraintLayout root, a FrameLayout and a label TextView, plus a Style and a Router. Subclasses
 * provide the setters, which store the value and schedule a rebind; the getters simply return the
 * stored fields. The static bind methods attach a binding to an already inflated view of that
 * layout and cast the result to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.router.Router;

public abstract class CircularItemViewV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label;

  @Bindable
  protected Style style;

  @Bindable
  protected Router router;

  protected CircularItemViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, FrameLayout frame, TextView label) {
    // _localFieldCount is the number of observable local fields ViewDataBinding should track. The
    // implementation in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.frame = frame;
    this.label = label;
  }

  public abstract void setStyle(@Nullable Style style);

  public Style getStyle() {
      return style;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  public static CircularItemViewV2Binding bind(@NonNull View view) {
    // The component returned here is not used. Binding continues through the two-argument overload
    // with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CircularItemViewV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding mapper returning a binding generated for
    // circular_item_view_v2 for this view.
    return (CircularItemViewV2Binding) ViewDataBinding.bind(component, view, R.layout.circular_item_view_v2);
  }
}
