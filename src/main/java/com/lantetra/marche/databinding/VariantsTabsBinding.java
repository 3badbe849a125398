/*
 * Binds a variants tab strip by looking up its views by id under a ConstraintLayout root. Unlike
 * the other bindings, it holds no bound values and has no setters. bind either returns an instance
 * with every field set or throws, naming the first id it could not find.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lantetra.R;
import com.lantetra.marche.categories.view.SafeTabLayout;

public final class VariantsTabsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SafeTabLayout tabLayout;

  @NonNull
  public final View divider;

  private VariantsTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SafeTabLayout tabLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.divider = divider;
  }

  @NonNull
  public static VariantsTabsBinding bind(@NonNull View rootView) {
    // The root itself serves as the container, so the cast throws ClassCastException if the view
    // is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each lookup records its id before searching, so when a break leaves the block, id still
    // holds the view that was not found. For example, if the tab layout is found but
    // v_divider_variants_top is missing, id holds the divider's id when the block is left.
    missingId: {
      id = R.id.tl_dp_variants_tabs;
      SafeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_divider_variants_top;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The same root is stored twice, once as the private rootView and once as the public
      // container.
      return new VariantsTabsBinding((ConstraintLayout) rootView, container, tabLayout, divider);
    }
    // The id is turned into its resource name for the message, and the method throws instead of
    // returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
