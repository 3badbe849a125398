/*
 * Pairs a title text view with a RecyclerView list inside the top_content_item layout, keeping the
 * title as a plain String. The subclass's setTitle stores the string for getTitle and updates the
 * view. The list gets no data from this binding, so callers populate it directly.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class TopContentItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView list;

  public final TextView titleView;

  protected String mTitle;

  protected TopContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView list, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.list = list;
    this.titleView = titleView;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
      // Null until setTitle has been called, since the field starts unset.
      return mTitle;
  }

  public static TopContentItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static TopContentItemBinding bind(View view, Object component) {
    return (TopContentItemBinding)ViewDataBinding.bind(component, view, R.layout.top_content_item);
  }
}
