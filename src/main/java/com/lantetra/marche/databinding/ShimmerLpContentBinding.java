/*
 * Abstract data-binding class for the shimmer_lp_content layout. It gives access to the root, a
 * ShimmerFrameLayout, a title TextView and three plain View placeholders. It declares no bindable
 * variables, so it only exposes views, and the bind overloads attach an inflated view of this
 * layout.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLpContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The placeholders are typed as plain View, so only generic View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View placeholder1;

  /**
   * The shimmer effect is controlled on this layout directly; this class keeps no state for it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  protected ShimmerLpContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, View placeholder1, ShimmerFrameLayout shimmerLayout,
      TextView title, View placeholder2, View placeholder3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.placeholder1 = placeholder1;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
  }

  public static ShimmerLpContentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast expects the root view of shimmer_lp_content.
   */
  public static ShimmerLpContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShimmerLpContentBinding) ViewDataBinding.bind(component, view, R.layout.shimmer_lp_content);
  }
}
