/*
 * Data-binding class for the page_title layout, holding its toolbar binding and title TextView as
 * final fields set by the constructor. A subclass's setTitle stores the title that getTitle
 * returns, and the static bind methods attach an already inflated view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class PageTitleBinding extends ViewDataBinding {
  public final AppBarBinding toolbar;

  public final TextView titleText;

  protected String mTitle;

  protected PageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
      return mTitle;
  }

  public static PageTitleBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the two-argument bind below, and the result of
    // getDefaultComponent is discarded.
    return bind(view, null);
  }

  public static PageTitleBinding bind(View view, Object component) {
    // The three arguments select the inherited ViewDataBinding.bind. The cast throws
    // ClassCastException if the view holds a binding of another type.
    return (PageTitleBinding)bind(component, view, R.layout.page_title);
  }
}
