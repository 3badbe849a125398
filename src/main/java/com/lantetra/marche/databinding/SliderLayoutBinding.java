/*
 * Finds four child views of a slider layout by id and wraps them with the ConstraintLayout root:
 * two arrow images, a ViewPager2 and a SafeTabLayout of indicators. This class uses plain view
 * binding, not data binding. The private constructor makes bind the only way to build it, and bind
 * fails if any view is absent.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lantetra.R;
import com.lantetra.marche.categories.view.SafeTabLayout;

public final class SliderLayoutBinding {
  private final ConstraintLayout rootView;

  public final ImageView backwardArrow;

  public final ImageView forwardArrow;

  public final ViewPager2 sliderPager;

  public final SafeTabLayout indicatorsLayout;

  private SliderLayoutBinding(ConstraintLayout rootView, ImageView backwardArrow,
      ImageView forwardArrow, ViewPager2 sliderPager,
      SafeTabLayout indicatorsLayout) {
    this.rootView = rootView;
    this.backwardArrow = backwardArrow;
    this.forwardArrow = forwardArrow;
    this.sliderPager = sliderPager;
    this.indicatorsLayout = indicatorsLayout;
  }

  public static SliderLayoutBinding bind(View rootView) {
    // After a break, id still holds the id that was searched last, so it names the view that was
    // not found.
    int id;
    // The lookups run in order, and the first null jumps out of this block. For example, if the
    // forward arrow is absent, the pager and indicators are never searched.
    missingId: {
      id = R.id.backward_arrow;
      ImageView backwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (backwardArrow == null) {
        break missingId;
      }

      id = R.id.forward_arrow;
      ImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.slider_view;
      ViewPager2 sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      id = R.id.tl_indicators;
      SafeTabLayout indicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SliderLayoutBinding((ConstraintLayout) rootView, backwardArrow, forwardArrow,
          sliderPager, indicatorsLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
