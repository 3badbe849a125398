/*
 * Binds a horizontal list with a text view and a separator for the horizontal_rv_with_title
 * layout, and carries a title and a subtitle string as bound variables. Both setters are abstract,
 * so a concrete subclass applies the strings to the views and stores them for the getters. bind
 * resolves an inflated view to that subclass through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class HorizontalRvWithTitleBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView textView;

  public final View separator;

  /**
   * mTitle and mSubtitle back the getters and stay null until the matching abstract setter assigns
   * them.
   */
  protected String mTitle;

  protected String mSubtitle;

  protected HorizontalRvWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.separator = separator;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
      return mTitle;
  }

  public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
      return mSubtitle;
  }

  public static HorizontalRvWithTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HorizontalRvWithTitleBinding bind(View view, Object component) {
    return (HorizontalRvWithTitleBinding)ViewDataBinding.bind(component, view, R.layout.horizontal_rv_with_title);
  }
}
