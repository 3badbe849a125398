/*
 * Binds the order-tracking header of the top_header_item layout to a TrackOrderHeader. It exposes
 * an app bar binding, a container, a list, and title, subtitle and supplementary text views.
 * setHeader is abstract, so a concrete subclass applies the header, and getHeader returns mHeader,
 * which stays null until that setter assigns it. bind resolves an inflated view to that subclass
 * through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.TrackOrderHeader;

public abstract class TopHeaderItemBinding extends ViewDataBinding {
  /**
   * This field is typed as AppBarBinding rather than as a View, and it receives the constructor's
   * appBar argument.
   */
  public final AppBarBinding headerView;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView supplementaryTextView;

  public final TextView titleView;

  protected TrackOrderHeader mHeader;

  protected TopHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding appBar, ConstraintLayout container, RecyclerView recyclerView,
      TextView subtitleView, TextView supplementaryTextView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = appBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.supplementaryTextView = supplementaryTextView;
    this.titleView = titleView;
  }

  public abstract void setHeader(TrackOrderHeader header);

  public TrackOrderHeader getHeader() {
      return mHeader;
  }

  public static TopHeaderItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TopHeaderItemBinding bind(View view, Object component) {
    return (TopHeaderItemBinding)ViewDataBinding.bind(component, view, R.layout.top_header_item);
  }
}
