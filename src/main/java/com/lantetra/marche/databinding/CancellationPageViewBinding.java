/*
 * Exposes the cancellation page layout as a typed binding with one RecyclerView that is fixed at
 * construction. It has three bindable inputs, a Clickable, a CancellationFooter and a Router, each
 * with an abstract setter and a getter over its protected field. Callers get an instance through
 * bind, which resolves the view against R.layout.cancellation_page_view.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter;
import com.lantetra.marche.core.router.Router;

public abstract class CancellationPageViewBinding extends ViewDataBinding {

    @Bindable
    protected Clickable mClickable;

    @Bindable
    protected CancellationFooter mCancellationFooter;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected Router mRouter;

    protected CancellationPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
    }

    public abstract void setClickable(@Nullable Clickable Clickable);

    public Clickable getClickable() {
        return mClickable;
    }

    public abstract void setCancellationFooter(@Nullable CancellationFooter CancellationFooter);

    public CancellationFooter getCancellationFooter() {
        return mCancellationFooter;
    }

    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return mRouter;
    }

    /**
     * Delegates to the two-argument overload with a null component.
     */
    @NonNull
    public static CancellationPageViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static CancellationPageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the binding found for the view is not this type.
        return (CancellationPageViewBinding)bind(component, view, R.layout.cancellation_page_view);
    }
}
