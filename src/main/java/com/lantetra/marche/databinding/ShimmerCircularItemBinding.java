/*
 * Binding for the shimmer_circular_item layout, exposing a root ConstraintLayout, a
 * CircleImageView, a ShimmerFrameLayout and a placeholder View. It declares no variables to set,
 * so callers only read these views, for example to start or stop the shimmer. The bind overloads
 * attach to an already inflated view by layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShimmerCircularItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final CircleImageView image;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Typed as plain View, so any view class in the layout fits this field.
   */
  public final View placeholder;

  protected ShimmerCircularItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CircleImageView image, ShimmerFrameLayout shimmerLayout,
      View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.shimmerLayout = shimmerLayout;
    this.placeholder = placeholder;
  }

  /**
   * Delegates with a null binding component.
   */
  public static ShimmerCircularItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The second argument is the binding component handed to ViewDataBinding.bind.
   */
  public static ShimmerCircularItemBinding bind(View view, Object root) {
    return (ShimmerCircularItemBinding) ViewDataBinding.bind(root, view, R.layout.shimmer_circular_item);
  }
}
