/*
 * Holds the views of the listing filter bottom sheet: confirm, reset and close buttons, a tab
 * layout, an options RecyclerView and a Group. It also keeps three nullable variables: an
 * Iconable, a Router and a FilterFooter. bind resolves the concrete subclass for the layout id,
 * and the abstract setters feed the variables. Each getter returns the matching protected field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.listingfilters.model.FilterFooter;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ListingFilterBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final ConstraintLayout filterView;
    @NonNull
    public final Group circleView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View divider;
    // variables
    @Nullable
    protected Iconable iconable;
    @Nullable
    protected Router router;
    @Nullable
    protected FilterFooter filter;

    /**
     * Parameter names differ from field names: root fills filterView, group fills circleView and
     * optionsRecycler fills recyclerView. So the argument position, not the name, decides which
     * view lands in which field.
     */
    protected ListingFilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton confirmButton, MaterialButton resetButton, ConstraintLayout root, Group group, ImageButton closeButton, LinearLayout optionsLayout, RecyclerView optionsRecycler, TabLayout tabLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.filterView = root;
        this.circleView = group;
        this.closeButton = closeButton;
        this.optionsLayout = optionsLayout;
        this.recyclerView = optionsRecycler;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }

    @NonNull
    public static ListingFilterBottomSheetBinding bind(@NonNull View view) {
        // Unlike the one-argument bind in the other bindings here, this passes the default
        // component straight to the two-argument bind instead of null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListingFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the binding mapped to R.layout.listing_filter_bottom_sheet
        // extends this class.
        return (ListingFilterBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.listing_filter_bottom_sheet);
    }

    public abstract void setIconable(@Nullable Iconable Iconable);

    public Iconable getIconable() {
        return iconable;
    }

    /**
     * The footer lives in the field named filter, so setFooter and getFooter must both go through
     * that field.
     */
    public abstract void setFooter(@Nullable FilterFooter filter);

    public FilterFooter getFooter() {
        return filter;
    }

    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return router;
    }
}
