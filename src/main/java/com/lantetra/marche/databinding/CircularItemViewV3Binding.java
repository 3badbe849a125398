/*
 * Abstract data binding for the circular_item_view_v3 layout. It keeps final references to four
 * views and holds one bindable Style variable. Subclasses supply setStyle, while getStyle returns
 * the stored field. Both static bind overloads attach the binding to an already inflated view.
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

public abstract class CircularItemViewV3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  @Bindable
  protected Style mStyle;

  protected CircularItemViewV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout content, FrameLayout frame, TextView title) {
    // The base class receives the local field count it uses to track observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.frame = frame;
    this.title = title;
  }

  /**
   * Abstract, so how a Style reaches the views is decided by the implementing subclass.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public static CircularItemViewV3Binding bind(@NonNull View view) {
    // the default component is looked up, but the view is bound without one
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CircularItemViewV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this class.
    return (CircularItemViewV3Binding)bind(component, view, R.layout.circular_item_view_v3);
  }
}
