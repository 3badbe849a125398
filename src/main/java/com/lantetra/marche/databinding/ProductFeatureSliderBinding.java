/*
 * Gives typed access to the views of the product_feature_slider layout: two images, three lists,
 * and a title and subtitle. It also holds one layout variable of type LayoutContent. The bind
 * methods attach this binding to an inflated view. A concrete subclass implements
 * setLayoutContent, and getLayoutContent reads the protected field back.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class ProductFeatureSliderBinding extends ViewDataBinding {

    public final ImageView imageViewLeft;
    public final ImageView imageViewRight;
    public final RecyclerView rvProducts;
    public final RecyclerView recyclerViewFirst;
    public final RecyclerView recyclerViewSecond;
    public final TextView textViewSubtitle;
    public final TextView textViewTitle;

    /**
     * This is the backing field for the layout variable and is returned as-is by getLayoutContent.
     */
    protected LayoutContent mLayoutContent;

    /**
     * The parameter named recyclerView is stored in rvProducts, and the title is passed before the
     * subtitle. Callers must follow this parameter order rather than the order in which the fields
     * are declared.
     */
    protected ProductFeatureSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageViewLeft, ImageView imageViewRight, RecyclerView recyclerViewFirst,
        RecyclerView recyclerViewSecond, RecyclerView recyclerView, TextView textViewTitle,
        TextView textViewSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.recyclerViewFirst = recyclerViewFirst;
        this.recyclerViewSecond = recyclerViewSecond;
        this.rvProducts = recyclerView;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
    }

    /**
     * Fetches the default binding component from DataBindingUtil and passes it on to the
     * two-argument bind.
     */
    public static ProductFeatureSliderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductFeatureSliderBinding bind(View view, Object bindingComponent) {
        // Resolves the binding for view against the product_feature_slider layout id and casts the
        // result to this type.
        return (ProductFeatureSliderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.product_feature_slider);
    }

    public abstract void setLayoutContent(LayoutContent layoutContent);

    public LayoutContent getLayoutContent() {
        return mLayoutContent;
    }
}
