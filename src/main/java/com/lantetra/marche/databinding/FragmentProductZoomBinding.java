/*
 * View-binding holder for the product zoom screen, built only through bind. bind looks up a close
 * ImageButton and a RecyclerView among the inflated root's children and keeps them in public final
 * fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lantetra.R;

public final class FragmentProductZoomBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView zoomList;

  private FragmentProductZoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibClose,
      @NonNull RecyclerView rvPdpZoom) {
    this.rootView = rootView;
    this.closeButton = ibClose;
    this.zoomList = rvPdpZoom;
  }

  @NonNull
  public static FragmentProductZoomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first missing
    // view's ID. ib_close is checked before rv_pdp_zoom, so if both are missing the message names
    // ib_close.
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rv_pdp_zoom;
      RecyclerView rvPdpZoom = ViewBindings.findChildViewById(rootView, id);
      if (rvPdpZoom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProductZoomBinding((ConstraintLayout) rootView, ibClose, rvPdpZoom);
    }
    // The message carries the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
