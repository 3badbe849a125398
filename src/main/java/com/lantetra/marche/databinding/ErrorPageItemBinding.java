/*
 * Wraps a layout whose root is itself a RecyclerView.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ErrorPageItemBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ErrorPageItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ErrorPageItemBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView, even though the
    // parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A view that is not a RecyclerView fails here with ClassCastException, and the one object
    // serves as both rootView and recyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ErrorPageItemBinding((RecyclerView) rootView, recyclerView);
  }
}
