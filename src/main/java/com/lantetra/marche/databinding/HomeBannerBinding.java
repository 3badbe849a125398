/*
 * Wraps the root of the hp_collections_banner_with_subtext layout, exposing its root
 * ConstraintLayout, a RecyclerView and a title TextView, and holds the LayoutContent the layout
 * binds. A caller binds a view, then calls setItem. The concrete subclass stores the item in the
 * protected field that getItem reads.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class HomeBannerBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    protected LayoutContent item;

    protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
            , RecyclerView recyclerView
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public static HomeBannerBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The component argument goes straight to the library's bind, and the result is cast to this
     * type, so the view must come from the banner layout.
     */
    public static HomeBannerBinding bind(View view, Object component) {
        return (HomeBannerBinding) bind(component, view, R.layout.hp_collections_banner_with_subtext);
    }

    public abstract void setItem(LayoutContent item);

    public LayoutContent getItem() {
        return item;
    }

}
