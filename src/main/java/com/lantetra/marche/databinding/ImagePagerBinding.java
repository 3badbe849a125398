/*
 * Binds the image_pager layout with the view binding library instead of data binding. bind looks
 * up each required child by its id and builds the binding only when every lookup succeeds. The
 * root view serves as both the private root and the public container, and the view found under the
 * backward id is stored in the field named images.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lantetra.R;

public final class ImagePagerBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView images;

  public final ImageView cross;

  public final ImageView forward;

  public final ViewPager2 pager;

  private ImagePagerBinding(ConstraintLayout rootView, ConstraintLayout container,
      ImageView backward, ImageView cross, ImageView forward,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.container = container;
    this.images = backward;
    this.cross = cross;
    this.forward = forward;
    this.pager = pager;
  }

  public static ImagePagerBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that was
    // missing. For example, if iv_cross is absent, id is R.id.iv_cross, and the message built
    // below ends with that id's resource name.
    missingId: {
      // The cast assumes the root is a ConstraintLayout, and any other root type throws
      // ClassCastException before any lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.vp2_images;
      ViewPager2 vp2Images = ViewBindings.findChildViewById(rootView, id);
      if (vp2Images == null) {
        break missingId;
      }

      return new ImagePagerBinding(constraintLayout, constraintLayout, backward, cross,
          forward, vp2Images);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
