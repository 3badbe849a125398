/*
 * Holds view references for the cgp_icon_text_slider layout, which has a ConstraintLayout root, a
 * RecyclerView and a title TextView, plus one bindable LayoutContent. Callers get an instance
 * through bind, which passes the view and layout id to ViewDataBinding.bind and casts the result
 * to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class CgpIconTextSliderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TextView title;

  /**
   * No getter is declared for this field, so callers supply it through setLayoutContent.
   */
  @Bindable
  protected LayoutContent mLayoutContent;

  protected CgpIconTextSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setLayoutContent(@Nullable LayoutContent layoutContent);

  public static CgpIconTextSliderBinding bind(@NonNull View view) {
    // Null, not the looked-up default component, is passed on as the component argument.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CgpIconTextSliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CgpIconTextSliderBinding) ViewDataBinding.bind(component, view, R.layout.cgp_icon_text_slider);
  }
}
