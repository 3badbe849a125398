/*
 * Binds an already-inflated two-column banner layout to a typed holder that exposes its
 * RecyclerView. bind(view) forwards with a null component to bind(view, component), which asks
 * ViewDataBinding for the concrete subclass tied to the layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class HpTwoColBannerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected HpTwoColBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static HpTwoColBannerBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static HpTwoColBannerBinding bind(View view, Object component) {
        // The cast succeeds only when the view's layout maps to a subclass of this type.
        return (HpTwoColBannerBinding) ViewDataBinding.bind(component, view, R.layout.hp_two_col_banner_2);
    }
}
