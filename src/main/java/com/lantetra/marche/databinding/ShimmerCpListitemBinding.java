/*
 * Holds a placeholder list row's circular avatar, shimmer frame and plain placeholder view. It has
 * no bindable data, so there are no setters or getters. Static bind methods attach an instance to
 * a view using the shimmer_cp_listitme layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShimmerCpListitemBinding extends ViewDataBinding {
  public final CircleImageView avatarImage;

  public final ShimmerFrameLayout shimmerLayout;

  public final View placeholder;

  /**
   * Stores the three views once; they are final and stay fixed for the life of the binding.
   */
  protected ShimmerCpListitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ShimmerFrameLayout shimmerLayout, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.shimmerLayout = shimmerLayout;
    this.placeholder = placeholder;
  }

  @NonNull
  public static ShimmerCpListitemBinding bind(@NonNull View view) {
    // The one-argument form always passes a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ShimmerCpListitemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding for this layout id is of another type.
    return (ShimmerCpListitemBinding)bind(component, view, R.layout.shimmer_cp_listitme);
  }
}
