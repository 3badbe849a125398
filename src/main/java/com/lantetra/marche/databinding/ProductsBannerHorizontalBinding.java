/*
 * Abstract data-binding holder for a horizontal product banner. It keeps final references to the
 * layout's views and a LayoutContent model, and its static bind methods attach it to an already
 * inflated view. The content field is protected so that a subclass's setContent can fill it, while
 * getContent only reads it.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class ProductsBannerHorizontalBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final View topSeparator;
    public final View bottomSeparator;
    protected LayoutContent content;

    /**
     * The view references are assigned once here and, being final, cannot be replaced later.
     */
    protected ProductsBannerHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ImageView imageView
            , RecyclerView recyclerView, TextView titleView, View topSeparator, View bottomSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;

    }

    @NonNull
    public static ProductsBannerHorizontalBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with a null component.
        return bind(view, null);
    }

    public static ProductsBannerHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for the products_banner_horizontal_v2 layout
        // id, so the cast holds only for a view inflated from that layout.
        return (ProductsBannerHorizontalBinding) ViewDataBinding.bind(component, view, R.layout.products_banner_horizontal_v2);
    }

    public abstract void setContent(@Nullable LayoutContent Content);

    /**
     * Returns null until content has been assigned.
     */
    public LayoutContent getContent() {
        return content;
    }

}
