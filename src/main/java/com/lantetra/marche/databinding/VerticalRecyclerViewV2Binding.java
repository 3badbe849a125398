/*
 * Binds the vertical_recycler_view_v2 layout by hand, without the data binding library. The
 * layout's root is itself the RecyclerView, so rootView and recyclerView refer to the same object.
 * inflate creates the view and hands it to bind, which checks it and wraps it.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantetra.R;

public final class VerticalRecyclerViewV2Binding {
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rootView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private VerticalRecyclerViewV2Binding(@NonNull androidx.recyclerview.widget.RecyclerView rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static VerticalRecyclerViewV2Binding bind(@NonNull View rootView) {
        // A null view stops here with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RecyclerView; any other view type fails this cast with a
        // ClassCastException.
        final androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) rootView;

        return new VerticalRecyclerViewV2Binding((androidx.recyclerview.widget.RecyclerView) rootView
                , recyclerView
        );
    }

    @NonNull
    public static VerticalRecyclerViewV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater apply the parent's layout parameters
        // without attaching the view; it is added below only when attachToParent is true.
        final View root = inflater.inflate(R.layout.vertical_recycler_view_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public androidx.recyclerview.widget.RecyclerView getRoot() {
        // Returns the same RecyclerView that the public recyclerView field holds.
        return rootView;
    }
}
