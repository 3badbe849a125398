/*
 * Holds the views of the category tab section layout (a button, a container, an image, two
 * RecyclerViews, a subtitle TextView and a divider) along with three bindable values: a Router, a
 * Text title and a LayoutContentItem. The static bind methods turn a View into an instance by
 * resolving the binding for R.layout.category_tab_section. Callers then push values in through the
 * setters and read them back through the getters.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class CategoryTabSectionBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvTabs;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View divider;

    @Bindable
    protected Router router;

    @Bindable
    protected Text title;

    @Bindable
    protected LayoutContentItem item;

    /**
     * Each view reference is assigned once here and is final afterwards. The first three arguments
     * go straight to the ViewDataBinding constructor in the same order.
     */
    protected CategoryTabSectionBinding(Object localFieldCount,
                                        View root, int i, Button button, ConstraintLayout container,
                                        ImageView image, RecyclerView recyclerView,
                                        RecyclerView innerRecyclerView, TextView subtitleView,
                                        View divider) {
        super(localFieldCount, root, i);
        this.button = button;
        this.container = container;
        this.image = image;
        // The first RecyclerView argument becomes rvContent and the second becomes rvTabs, so
        // callers must pass them in that order.
        this.rvContent = recyclerView;
        this.rvTabs = innerRecyclerView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    /**
     * This setter is abstract, so a concrete subclass stores the value in the protected field that
     * getRouter returns. setTitle and setItem follow the same pattern, and each getter returns
     * null until its setter has run with a value.
     */
    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }
    public abstract void setTitle(@Nullable Text title);

    public Text getTitle() {
        return title;
    }
    public abstract void setItem(@Nullable LayoutContentItem item);

    public LayoutContentItem getItem() {
        return item;
    }


    @NonNull
    public static CategoryTabSectionBinding bind(@NonNull View view) {
        // The returned component is not used; the overload below is then called with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static CategoryTabSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the category_tab_section layout.
        return (CategoryTabSectionBinding) ViewDataBinding.bind(component, view, R.layout.category_tab_section);
    }
}
