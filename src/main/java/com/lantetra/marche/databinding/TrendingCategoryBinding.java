/*
 * Gives typed access to the title, RecyclerView and spacer view of the trending_category layout.
 * One CategoryPageData variable comes in through setCategory. A concrete subclass implements it by
 * storing the value in mCategory, which getCategory returns. bind resolves a view to that subclass
 * via R.layout.trending_category.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.categories.CategoryPageData;

public abstract class TrendingCategoryBinding extends ViewDataBinding {
    protected CategoryPageData mCategory;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View spacerView;

    protected TrendingCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView titleView, View spacerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.spacerView = spacerView;
    }
    /**
     * The concrete subclass stores the category in mCategory and updates the views; null is
     * accepted.
     */
    public abstract void setCategory(@Nullable CategoryPageData category);

    public CategoryPageData getCategory() {
        return mCategory;
    }

    public static TrendingCategoryBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static TrendingCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding the library returns for this layout id is a subclass of
        // this class.
        return (TrendingCategoryBinding)bind(bindingComponent, view, R.layout.trending_category);
    }
}
