/*
 * Abstract data-binding class for the pdp_actions_item layout that only holds its root
 * ConstraintLayout and an actions RecyclerView. It declares no bindable variables, so the list's
 * content must reach it through an adapter set on the RecyclerView itself.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class PdpActionsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actionsList;

  protected PdpActionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, RecyclerView actionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.actionsList = actionsList;
  }

  public static PdpActionsItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast holds only when the view is the root of pdp_actions_item.
   */
  public static PdpActionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PdpActionsItemBinding) ViewDataBinding.bind(component, view, R.layout.pdp_actions_item);
  }
}
