/*
 * Declares the binding for the product listing page layout. It keeps four views, a scroll-to-top
 * control, a floating filter button, the product list and its swipe-refresh wrapper, along with
 * FilterIcon and Router variables stored by subclass setters. The static bind methods attach it to
 * an inflated view of R.layout.layout_product_listing_page.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listingfilters.FilterIcon;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.home.view.ScrollToTopBottom;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ProductListingPageBinding extends ViewDataBinding {
    public final ScrollToTopBottom scrollToTop;
    public final FloatingActionButton filterLayout;
    public final RecyclerView rvLpContent;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Both fields stay null until a subclass setter stores a value, and the getters return them
     * unchanged.
     */
    protected FilterIcon mFilterIcon;
    protected Router mRouter;

    /**
     * floatingButton is stored as filterLayout and productList as rvLpContent, so the argument
     * order must match this list.
     */
    protected ProductListingPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollToTopBottom scrollToTopView
        , FloatingActionButton floatingButton
        , RecyclerView productList
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollToTop = scrollToTopView;
        this.filterLayout = floatingButton;
        this.rvLpContent = productList;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setFilterIcon(FilterIcon filterIcon);

    public FilterIcon getFilterIcon() {
        return mFilterIcon;
    }
    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
    public static ProductListingPageBinding bind(View view) {
        // This overload binds with a null component, whatever the default component is.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static ProductListingPageBinding bind(View view, Object bindingComponent) {
        // The cast relies on the layout id mapping to a subclass of this binding.
        return (ProductListingPageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_product_listing_page);
    }
}
