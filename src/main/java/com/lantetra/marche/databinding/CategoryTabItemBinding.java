/*
 * Holds typed references to the views of the category_tab_item layout and the single bindable
 * CategoryPageHeaderModel that the layout reads. A caller gets an instance from bind, which asks
 * the data binding library for the binding tied to the given view and casts it to this type. The
 * two included layouts are exposed as nested bindings rather than plain views. getCategory returns
 * mCategory, the field behind the abstract setCategory.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.categories.model.CategoryPageHeaderModel;
import com.lantetra.marche.categories.view.SafeTabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class CategoryTabItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final OneColMediumStripeBannerItemBinding tabLayoutTop;
    @NonNull
    public final HpTimerItemBinding timerStrip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tabContainer;
    @NonNull
    public final SafeTabLayout tabLayout;
    @NonNull
    public final MaterialTextView tabTitle;
    /**
     * Stays null until a subclass assigns it, so getCategory can return null before setCategory
     * has run.
     */
    @Bindable
    protected CategoryPageHeaderModel mCategory;

    protected CategoryTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout root, OneColMediumStripeBannerItemBinding tabLayoutTop, HpTimerItemBinding tabLayoutBottom, androidx.constraintlayout.widget.ConstraintLayout tabContainer, SafeTabLayout tabLayout, MaterialTextView tabTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tabLayoutTop = tabLayoutTop;
        // The constructor's tabLayoutBottom argument is stored under the name timerStrip, so
        // callers reach that nested HpTimerItemBinding only through timerStrip.
        this.timerStrip = tabLayoutBottom;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
    }

    /**
     * Accepts null, so a header can be cleared as well as set.
     */
    public abstract void setCategory(@Nullable CategoryPageHeaderModel category);

    public CategoryPageHeaderModel getCategory() {
        return mCategory;
    }

    @NonNull
    public static CategoryTabItemBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        // Passing null here means the library falls back to its default binding component.
        return bind(view, null);
    }

    @NonNull
    public static CategoryTabItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The library builds the binding from the layout id passed here, so the cast holds only
        // for a view inflated from R.layout.category_tab_item.
        return (CategoryTabItemBinding) bind(bindingComponent, view, R.layout.category_tab_item);
    }
}
