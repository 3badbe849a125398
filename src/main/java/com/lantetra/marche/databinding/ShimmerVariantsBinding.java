/*
 * Holds the views of the shimmer_pdp_variants_item layout: a ShimmerFrameLayout, a RecyclerView
 * list, a placeholder and a footer. It carries no data variables, so it has no setters and callers
 * work on the views directly. bind attaches it to an inflated view.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerVariantsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View placeholder;

  public final RecyclerView list;

  public final ShimmerFrameLayout shimmer;

  public final View footer;

  /**
   * Only stores the view references; the base constructor receives the component, the root and the
   * observable count.
   */
  protected ShimmerVariantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View placeholder, RecyclerView list, ShimmerFrameLayout shimmer,
      View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.placeholder = placeholder;
    this.list = list;
    this.shimmer = shimmer;
    this.footer = footer;
  }

  public static ShimmerVariantsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ShimmerVariantsBinding bind(View view, Object component) {
    return (ShimmerVariantsBinding)ViewDataBinding.bind(component, view, R.layout.shimmer_pdp_variants_item);
  }
}
