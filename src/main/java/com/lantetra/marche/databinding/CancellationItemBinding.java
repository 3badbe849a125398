/*
 * Abstract view binding for one cancellation row. It holds nine view references taken from the
 * row's layout and two bound variables, a Router and a CancellationContentItem, whose setters a
 * concrete subclass implements. Callers attach it to an already inflated view through bind, which
 * resolves the concrete binding by layout id and casts it to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.cancellation.CancellationContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class CancellationItemBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView footerView;
    /**
     * Backing fields for the two bound variables. The getters below return whatever the subclass
     * setters stored, and null before any set.
     */
    protected Router router;
    protected CancellationContentItem item;

    protected CancellationItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton button
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.TextView description
        , android.widget.CheckBox checkBox
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView footerView
    ) {
        // The superclass receives the root view and the count of local observable fields it must
        // track.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
    public abstract void setItem(@Nullable CancellationContentItem item);

    public CancellationContentItem getItem() {
        return item;
    }
    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }
    @NonNull
    public static CancellationItemBinding bind(@NonNull View root) {
        // The default component returned here is discarded. The next call passes null, so no
        // binding component reaches ViewDataBinding.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }
    @NonNull
    public static CancellationItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind chooses the binding for R.layout.cancellation_item. The cast
        // requires that this concrete binding extends this abstract class.
        return (CancellationItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.cancellation_item);
    }
}
