/*
 * Holds typed references to the placeholder views of a loading shimmer. These are the
 * ShimmerFrameLayout root, an image with its own shimmer block, a title block and three further
 * blocks. The class declares no bound variables and no bind methods, only view fields that the
 * constructor sets once.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
  public final View firstShimmer;

  public final ImageView image;

  public final View imageShimmer;

  public final ShimmerFrameLayout root;

  public final View secondShimmer;

  public final View thirdShimmer;

  public final View title;

  protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstShimmer, ImageView image, View imageShimmer, ShimmerFrameLayout root,
      View secondShimmer, View thirdShimmer, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstShimmer = firstShimmer;
    this.image = image;
    this.imageShimmer = imageShimmer;
    this.root = root;
    this.secondShimmer = secondShimmer;
    this.thirdShimmer = thirdShimmer;
    this.title = title;
  }
}
