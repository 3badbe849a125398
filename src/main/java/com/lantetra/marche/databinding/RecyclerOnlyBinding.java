/*
 * Wraps a view that is itself a RecyclerView, with no data variables and no layout-id lookup,
 * unlike the data bindings in this package.
 */
package com.lantetra.marche.databinding;

import android.view.View;

public final class RecyclerOnlyBinding {

    private final androidx.recyclerview.widget.RecyclerView rootView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private RecyclerOnlyBinding(androidx.recyclerview.widget.RecyclerView rootView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerOnlyBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The same object serves as both root and recyclerView. A view that is not a RecyclerView
        // throws ClassCastException here.
        androidx.recyclerview.widget.RecyclerView view0 = (androidx.recyclerview.widget.RecyclerView) view;

        return new RecyclerOnlyBinding((androidx.recyclerview.widget.RecyclerView) view, view0);
    }
}
