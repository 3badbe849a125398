/*
 * Exposes typed references to the products_item layout's root constraint layout, product list,
 * title, price and divider views, along with one bound SimilarProductsContent value. A concrete
 * subclass supplies setContent, while getContent only reads the protected field. The static bind
 * methods attach an already inflated view through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class ProductsItemBinding extends ViewDataBinding {
    public final View divider;
    public final RecyclerView productList;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView priceText;
    /**
     * Stays null until setContent stores a value, so getContent returns null before the first set.
     */
    protected com.lantetra.marche.core.network.models.SimilarProductsContent mContent;

    /**
     * The parameter order differs from the field declaration order. Title and price share the
     * TextView type, so swapping those two arguments still compiles but assigns each view to the
     * other field.
     */
    protected ProductsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , RecyclerView productList
        , android.widget.TextView titleText
        , android.widget.TextView priceText
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.productList = productList;
        this.titleText = titleText;
        this.priceText = priceText;
        this.divider = divider;
    }
    public abstract void setContent(com.lantetra.marche.core.network.models.SimilarProductsContent content);

    public com.lantetra.marche.core.network.models.SimilarProductsContent getContent() {
        return mContent;
    }

    public static ProductsItemBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static ProductsItemBinding bind(android.view.View view, Object component) {
        // The layout id selects the generated binding built for this view, and the cast returns it
        // as this abstract type.
        return (ProductsItemBinding) ViewDataBinding.bind(component, view, R.layout.products_item);
    }
}
