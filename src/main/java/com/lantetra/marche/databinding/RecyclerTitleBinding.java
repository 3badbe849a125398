/*
 * Holds final references to a RecyclerView and a TextView named emptyView. Unlike the other
 * bindings here it declares no variables, setters or bind helpers, so it only exposes these two
 * views to whoever constructs its subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView emptyView;

    protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView recyclerView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

}
