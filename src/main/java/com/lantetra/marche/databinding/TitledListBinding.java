/*
 * Holds the views of a titled list: a nested AppBarBinding as the header, a RecyclerView and a
 * MaterialTextView title, plus a bindable Text value. It declares no bind or accessor methods, so
 * an instance comes only from a subclass calling the protected constructor.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.marche.core.network.models.common.Text;
import com.google.android.material.textview.MaterialTextView;

public abstract class TitledListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView title;

    /**
     * Unlike the other bindable fields in this package, this one has no m prefix, and no setter or
     * getter is declared for it here.
     */
    @Bindable
    protected Text text;

    protected TitledListBinding(
            final Object component,
            final View view,
            final int index,
            final AppBarBinding header,
            final RecyclerView recyclerView,
            final MaterialTextView title) {
        super(component, view, index);
        this.header = header;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
