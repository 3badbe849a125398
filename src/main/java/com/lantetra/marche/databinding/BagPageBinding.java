/*
 * Holds typed references to the views of the bag_page_view layout and declares two layout
 * variables: a bag footer model and a router. The static bind methods attach this binding to a
 * view that has already been inflated from that layout. A concrete subclass implements the
 * abstract setters, and getRouter reads the protected mRouter field back.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.bag.model.BagPageFooter;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BagPageBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout container;
    public final MaterialCardView cardView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ItemBindingBase toolbar;

    /**
     * These are the backing fields for the layout variables. Only the router has a getter here, so
     * the bag model is reached from outside only through setBagModel.
     */
    protected BagPageFooter mBagModel;
    protected Router mRouter;

    /**
     * The views arrive in a different order from the field declarations: toolbar comes before
     * recyclerView. A caller must follow this parameter order, not the field order.
     */
    protected BagPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, ConstraintLayout container, MaterialCardView cardView,
        ItemBindingBase toolbar, RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.cardView = cardView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Ends up binding with a null component, because it delegates to the two-argument overload
     * with null.
     */
    public static BagPageBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Looks up the binding for view under the bag_page_view layout id and casts it to this type.
     * The view is expected to be the root of that layout.
     */
    public static BagPageBinding bind(View view, Object bindingComponent) {
        return (BagPageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.bag_page_view);
    }

    public abstract void setBagModel(BagPageFooter bagModel);

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
}
