/*
 * Declares the abstract data binding for the cancellation_footer layout, exposing its action
 * button, root constraint layout and title text as public view fields and holding three bindable
 * variables: a Clickable, a CancellationFooter and a Router. Callers get an instance from the
 * static bind methods, which pass the root view and layout id to ViewDataBinding. The setters are
 * abstract and left to a concrete subclass, while the getters only read the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter;
import com.lantetra.marche.core.router.Router;

public abstract class CancellationFooterBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView titleText;

    // variables
    protected Clickable mClickable;
    protected CancellationFooter mFooter;
    protected Router mRouter;

    protected CancellationFooterBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton cancelButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        // The view passed as cancelButton is stored as actionButton, because fields are filled by
        // argument position, not by name.
        this.actionButton = cancelButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    // binding inflaters for this view
    public static CancellationFooterBinding bind(android.view.View root) {
        // Delegates with the default component registered through DataBindingUtil, which is null
        // unless one was set.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CancellationFooterBinding bind(android.view.View root, Object bindingComponent) {
        // The cast succeeds only when root was inflated from cancellation_footer, since data
        // binding picks the concrete subclass by that layout id.
        return (CancellationFooterBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.cancellation_footer);
    }

    public abstract void setClickable(Clickable clickable);

    public Clickable getClickable() {
        return mClickable;
    }

    public abstract void setFooter(CancellationFooter footer);

    public CancellationFooter getFooter() {
        return mFooter;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }


}
