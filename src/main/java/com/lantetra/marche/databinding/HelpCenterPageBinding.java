/*
 * Gives typed access to a help-center page layout: a nested app-bar binding used as the search
 * header, and a recycler view. bind resolves an inflated view to the concrete subclass registered
 * for that layout. The class has no bindable variables, so all data reaches the views through
 * these fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class HelpCenterPageBinding extends ViewDataBinding {

    @NonNull
    public final AppBarBinding searchHeader;
    @NonNull
    public final RecyclerView recyclerView;

    protected HelpCenterPageBinding(Object obj, View view, int i, AppBarBinding appBarBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.searchHeader = appBarBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Forwards whatever default component DataBindingUtil currently holds.
     */
    public static HelpCenterPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HelpCenterPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HelpCenterPageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.help_center_page_view);
    }
}
