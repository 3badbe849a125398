/*
 * Binds an expandable-looking info block for the more_info_view layout to a MoreInfo value,
 * exposing an outer container, a content container, an icon, a title, a subtitle and a nested
 * list. setInfo is abstract, so a concrete subclass applies the value to these views. getInfo
 * returns mInfo, which stays null until that setter assigns it.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.MoreInfo;

public abstract class MoreInfoViewBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ConstraintLayout contentContainer;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  protected MoreInfo mInfo;

  protected MoreInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout contentContainer, ImageView icon,
      RecyclerView recyclerView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentContainer = contentContainer;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setInfo(MoreInfo info);

  public MoreInfo getInfo() {
      return mInfo;
  }

  public static MoreInfoViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MoreInfoViewBinding bind(View view, Object component) {
    // The layout id tells the library which binding type to create, and the cast narrows the
    // result to this class.
    return (MoreInfoViewBinding)ViewDataBinding.bind(component, view, R.layout.more_info_view);
  }
}
