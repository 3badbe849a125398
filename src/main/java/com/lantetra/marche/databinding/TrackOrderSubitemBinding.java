/*
 * Binding holder for track_order_subitem that exposes a container and title and subtitle text
 * views, with one bound TrackOrderSubItem variable. The variable is set through the abstract
 * setTrackOrderSubItem, which a concrete subclass implements, and read through
 * getTrackOrderSubItem. bind(View) delegates to bind(View, Object) with a null component, which
 * resolves the binding by the layout id.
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
import com.lantetra.marche.core.network.models.TrackOrderSubItem;

public abstract class TrackOrderSubitemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView title;

  public final TextView subtitle;

  protected TrackOrderSubItem trackOrderSubItem;

  /**
   * title and subtitle are both TextView, so argument order alone decides which field receives
   * which view.
   */
  protected TrackOrderSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setTrackOrderSubItem(@Nullable TrackOrderSubItem trackOrderSubItem);

  public TrackOrderSubItem getTrackOrderSubItem() {
      return trackOrderSubItem;
  }

  @NonNull
  public static TrackOrderSubitemBinding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  public static TrackOrderSubitemBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (TrackOrderSubitemBinding) ViewDataBinding.bind(component, root, R.layout.track_order_subitem);
  }
}
