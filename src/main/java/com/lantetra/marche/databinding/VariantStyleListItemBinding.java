/*
 * Binds a variant-style list row: a container, title and subtitle text views, a divider view and a
 * nested recycler view, with two bindable strings for title and subtitle. bind resolves an
 * inflated view to the concrete subclass. setTitle and setSubtitle are implemented there, and the
 * getters return their fields, which are null until set.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class VariantStyleListItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The divider is the last argument although it is declared second. Views are matched by
     * position, so reordering these parameters would assign views to the wrong fields.
     */
    protected VariantStyleListItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2, View view2) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.divider = view2;
    }

    public static VariantStyleListItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static VariantStyleListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VariantStyleListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.variant_style_list_item);
    }

    /**
     * This class stores the value as given and does not trim or check it.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return title;
    }
}
