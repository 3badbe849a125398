/*
 * Holds typed references to the views of the cancellation_selection_item layout (a container, a
 * spinner, and title and subtitle text) plus the footer model and router the row uses. A caller
 * gets an instance through bind and then passes data through setFooter and setRouter, which
 * subclasses implement. The getters only read mFooter and mRouter, so they return whatever a
 * subclass has stored there, or null by default.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.cancellation.CancellationBodyFooter;
import com.lantetra.marche.core.router.Router;

public abstract class CancellationSelectionItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final Spinner spinner;
    public final TextView subtitleView;
    public final TextView titleView;
    protected CancellationBodyFooter mFooter;
    protected Router mRouter;

    /**
     * Views are assigned by position: the first text view becomes titleView and the second becomes
     * subtitleView, so swapping them at a call site swaps the two labels.
     */
    protected CancellationSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, Spinner spinner, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = constraintLayout;
        this.spinner = spinner;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static CancellationSelectionItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so the two-argument overload does the actual lookup.
        return bind(view, null);
    }

    public static CancellationSelectionItemBinding bind(View view, Object component) {
        return (CancellationSelectionItemBinding) ViewDataBinding.bind(component, view, R.layout.cancellation_selection_item);
    }

    public abstract void setFooter(CancellationBodyFooter cancellationBodyFooter);

    public CancellationBodyFooter getFooter() {
        return mFooter;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
}
