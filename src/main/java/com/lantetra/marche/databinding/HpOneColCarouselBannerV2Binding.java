/*
 * Plain view-binding holder for the carousel banner layout, built without the data-binding
 * framework. bind looks up the pager, the two arrow images and the reference view under the given
 * root by id, and returns a holder only when all four are found. If a lookup fails, it throws with
 * the resource name of the first missing id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lantetra.R;
import com.lantetra.marche.details.view.AutoScrollPager;

public final class HpOneColCarouselBannerV2Binding  {
  public final AutoScrollPager aspCarousel;

  public final ImageView backwardArrow;

  public final ImageView forwardArrow;

  public final View referenceView;

  private final ConstraintLayout rootView;

  private HpOneColCarouselBannerV2Binding(ConstraintLayout rootView, AutoScrollPager pager,
      ImageView backwardArrow, ImageView forwardArrow,
      View referenceView) {
    this.rootView = rootView;
    this.aspCarousel = pager;
    this.backwardArrow = backwardArrow;
    this.forwardArrow = forwardArrow;
    this.referenceView = referenceView;
  }

  public static HpOneColCarouselBannerV2Binding bind(View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and reaching the
    // throw; e.g. if the pager is found but backward_arrow is not, id holds backward_arrow's id
    // and the later two are never looked up.
    missingId: {
      id = R.id.asp_carousel;
      AutoScrollPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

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

      id = R.id.v_ref;
      View referenceView = ViewBindings.findChildViewById(rootView, id);
      if (referenceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children exist.
      return new HpOneColCarouselBannerV2Binding((ConstraintLayout) rootView, pager, backwardArrow,
          forwardArrow, referenceView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
