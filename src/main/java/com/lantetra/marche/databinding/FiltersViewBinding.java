/*
 * Abstract data-binding holder for the filters_view layout with final references to its views,
 * including the nested AppBarBinding of an included layout, a tab layout, a list and the filter
 * and apply buttons. Its one exposed property is the Router, which a subclass sets and getRouter
 * reads back. Both static bind overloads attach to an existing root, and the one-argument form
 * supplies DataBindingUtil's default component.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.categories.view.SafeTabLayout;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.listingfilters.model.FilterFooter;
import com.google.android.material.button.MaterialButton;

public abstract class FiltersViewBinding extends ViewDataBinding {

    //views
    public final AppBarBinding includedLayout;
    public final MaterialButton filterButton;
    public final MaterialButton applyButton;
    public final SafeTabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final View divider;
    public final Group group;
    public final ConstraintLayout rootLayout;

    // Data Binding properties
    protected FilterFooter filter;
    protected Router router;

    /**
     * The eight views must be passed in this exact order: app bar binding, filter button, apply
     * button, root, group, list, tabs, divider.
     */
    protected FiltersViewBinding(Object bindingComponent, View root, int localFieldCount,
        AppBarBinding includedLayout, MaterialButton filterButton, MaterialButton applyButton, ConstraintLayout rootLayout,
        Group group, RecyclerView recyclerView, SafeTabLayout tabLayout, View divider) {
        super(bindingComponent, root, localFieldCount);

        this.includedLayout = includedLayout;
        this.filterButton = filterButton;
        this.applyButton = applyButton;
        this.rootLayout = rootLayout;
        this.group = group;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }

    /**
     * Returns whatever the subclass's setRouter stored, which is null before that call.
     */
    public Router getRouter() {
        return router;
    }

    public abstract void setRouter(Router router);

    /**
     * Despite the name, this binds the given root to filters_view with the default component;
     * nothing is inflated.
     */
    public static FiltersViewBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static FiltersViewBinding bind(View root, Object bindingComponent) {
        // The cast holds only when the binding registered for filters_view extends this class.
        return (FiltersViewBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.filters_view);
    }
}
