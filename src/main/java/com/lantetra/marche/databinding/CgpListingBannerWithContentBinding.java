/*
 * Typed handle over an already inflated cgp_listing_banner_with_content layout, exposing its root
 * ConstraintLayout and RecyclerView as final fields; the bind overloads turn an existing View into
 * this binding through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class CgpListingBannerWithContentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    protected CgpListingBannerWithContentBinding(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }

    public static CgpListingBannerWithContentBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The library chooses the concrete binding from the layout id, and the cast holds as long as
     * the view was inflated from this layout.
     */
    public static CgpListingBannerWithContentBinding bind(View view, Object bindingComponent) {
        return (CgpListingBannerWithContentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.cgp_listing_banner_with_content);
    }
}
