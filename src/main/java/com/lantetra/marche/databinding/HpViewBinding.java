/*
 * Holds typed references to the views of an inflated home-page layout, including a
 * swipe-to-refresh layout, a shimmer placeholder, a recycler view and a ScrollToTopBottom target.
 * It declares no bindable variables. Callers therefore drive the layout only through these fields
 * after bind resolves an inflated view to the concrete subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.home.view.ScrollToTopBottom;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HpViewBinding extends ViewDataBinding {

    public final View bannerView;
    public final View offerView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ScrollView scrollContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final ScrollToTopBottom swipeTarget;

    /**
     * Parameters arrive in a different order from the field declarations. Each is assigned by its
     * type and name, so the ScrollToTopBottom view becomes swipeTarget and the ScrollView becomes
     * scrollContainer.
     */
    protected HpViewBinding(Object obj, View view, int i, ScrollToTopBottom scrollToTop, View bannerView, View offerView, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout, SwipeRefreshLayout swipeRefreshLayout, ScrollView scrollView) {
        super(obj, view, i);
        this.swipeTarget = scrollToTop;
        this.bannerView = bannerView;
        this.offerView = offerView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerFrameLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.scrollContainer = scrollView;
    }

    public static HpViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static HpViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HpViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.hp_view);
    }
}
