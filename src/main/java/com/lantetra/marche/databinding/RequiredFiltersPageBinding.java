/*
 * Typed binding for a required filters page that exposes only its RecyclerView. It has no bindable
 * variables, so it carries no model state of its own. bind resolves the view against
 * R.layout.required_filters_page.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class RequiredFiltersPageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected RequiredFiltersPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RequiredFiltersPageBinding bind(@NonNull View view) {
        // Passes a null component to the two-argument overload.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static RequiredFiltersPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the binding found for the view is not this type.
        return (RequiredFiltersPageBinding)bind(component, view, R.layout.required_filters_page);
    }
}
