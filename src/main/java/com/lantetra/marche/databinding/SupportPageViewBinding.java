/*
 * Binds support_page_view to a Clickable and a Router, and exposes one MaterialButton and one
 * RecyclerView. Instances come from bind, which hands the view and layout id to the data binding
 * runtime and casts the result. The two abstract setters belong to the concrete subclass, while
 * the getters read the protected fields back.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class SupportPageViewBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final RecyclerView itemList;
    protected Clickable mClickable;
    protected Router mRouter;

    protected SupportPageViewBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.actionButton = materialButton;
        this.itemList = recyclerView;
    }

    public static SupportPageViewBinding bind(View view) {
        // The default component fetched here is dropped, and null is passed on as the component
        // instead.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setClickable(Clickable clickable);

    public Clickable getClickable() {
        return mClickable;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static SupportPageViewBinding bind(View view, Object obj) {
        return (SupportPageViewBinding) ViewDataBinding.bind(obj, view, R.layout.support_page_view);
    }
}
