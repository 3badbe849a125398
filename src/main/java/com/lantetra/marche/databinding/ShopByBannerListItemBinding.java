/*
 * Binds the shop_by_banner_list_item layout, whose root container, RecyclerView and title TextView
 * are held as public fields. It carries one bindable Text value. The abstract setText is its
 * setter, and getText returns the protected text field directly. bind asks the data binding
 * library for the binding tied to a view and casts it to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class ShopByBannerListItemBinding extends ViewDataBinding {
    /**
     * Receives the constructor's root argument, so the layout's root ConstraintLayout is reached
     * through this name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout productContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected com.lantetra.marche.core.network.models.common.Text text;

    protected ShopByBannerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout root, androidx.recyclerview.widget.RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productContainer = root;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setText(@Nullable com.lantetra.marche.core.network.models.common.Text text);

    public com.lantetra.marche.core.network.models.common.Text getText() {
        return text;
    }

    @NonNull
    public static ShopByBannerListItemBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so the library's default component applies.
        return bind(view, null);
    }

    @NonNull
    public static ShopByBannerListItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds for a view inflated from R.layout.shop_by_banner_list_item, the layout id
        // the library uses to build the binding.
        return (ShopByBannerListItemBinding) bind(bindingComponent, view, R.layout.shop_by_banner_list_item);
    }
}
