/*
 * Holds the single ImageView of a trending category item and keeps a categories Item and a Router
 * as nullable variables. bind resolves the concrete subclass for the layout id, and the abstract
 * setters supply the values that the getters read from the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.categories.Item;
import com.lantetra.marche.core.router.Router;

public abstract class TrendingCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    // variables
    @Nullable
    protected Item item;
    @Nullable
    protected Router router;

    /**
     * Only the image view is passed in; any other views in the layout get no field here.
     */
    protected TrendingCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static TrendingCategoryItemBinding bind(@NonNull View view) {
        // The default component's result is dropped, and null goes to the two-argument bind.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static TrendingCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TrendingCategoryItemBinding) ViewDataBinding.bind(component, view, R.layout.trending_category_item);
    }

    /**
     * Implemented by the concrete subclass; getItem returns the item field, which is null until a
     * value is stored.
     */
    public abstract void setItem(@Nullable Item Item);

    public Item getItem() {
        return item;
    }

    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return router;
    }
}
