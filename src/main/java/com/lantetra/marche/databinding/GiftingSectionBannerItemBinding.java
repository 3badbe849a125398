/*
 * Gives typed access to the title and RecyclerView inside the root ConstraintLayout of the
 * gifting_section_banner_item layout. A HomePageItem and a Router come in through abstract setters
 * that a concrete subclass implements. The subclass keeps them in mHomePageItem and mRouter, and
 * the matching getters return those fields. bind creates or fetches the binding for a view by its
 * layout id.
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
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;

public abstract class GiftingSectionBannerItemBinding extends ViewDataBinding {
    protected Router mRouter;
    protected HomePageItem mHomePageItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    protected GiftingSectionBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    /**
     * The concrete subclass stores the item and updates the views; null is allowed.
     */
    public abstract void setHomePageItem(@Nullable HomePageItem homePageItem);

    public HomePageItem getHomePageItem() {
        return mHomePageItem;
    }

    /**
     * Keeps the Router in mRouter so the subclass can use it for the item's views.
     */
    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static GiftingSectionBannerItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static GiftingSectionBannerItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (GiftingSectionBannerItemBinding)bind(bindingComponent, view, R.layout.gifting_section_banner_item);
    }
}
