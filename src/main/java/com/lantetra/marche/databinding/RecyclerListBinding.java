/*
 * Wraps a layout whose root view is itself the RecyclerView, so rootView and recyclerView refer to
 * the same object.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private RecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding bind(View rootView) {
        // A null view raises NullPointerException with the message rootView, and a view that is
        // not a RecyclerView fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new RecyclerListBinding(recyclerView, recyclerView);
        }
    }
}
