/*
 * Holds the views of the collection page product item layout, namely a container, a recycler view
 * and title and subtitle text views, together with a primary button, a text and a router value.
 * Concrete subclasses implement the abstract setters and keep the values in the protected fields.
 * Getters return the router and the primary button. The static bind methods attach this binding to
 * an already inflated view through the collection_page_product_item layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;

public abstract class CollectionPageProductItemBinding extends ViewDataBinding {
    /**
     * These fields are set only through the subclasses' setter code. Of the three values, only
     * router and primary button have getters in this class.
     */
    protected PrimaryButton mPrimaryButton;
    protected Text mText;
    protected Router mRouter;
    @NonNull
    public final ConstraintLayout productContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The container argument is stored in productContainer, so the parameter name and the field
     * name differ.
     */
    protected CollectionPageProductItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout container, RecyclerView recyclerView,
            TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productContainer = container;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return mRouter;
    }

    public abstract void setPrimaryButton(@Nullable PrimaryButton primaryButton);

    public PrimaryButton getPrimaryButton() {
        return mPrimaryButton;
    }

    public abstract void setText(@Nullable Text text);

    public static CollectionPageProductItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on to the two-argument overload.
        return bind(view, null);
    }

    public static CollectionPageProductItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The binding that ViewDataBinding builds for this view and layout id is cast to this
        // type.
        return (CollectionPageProductItemBinding)bind(component, view, R.layout.collection_page_product_item);
    }
}
