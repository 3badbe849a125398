/*
 * Binding for an add-on list row that holds typed references to its root layout, list, title and
 * divider views, plus an AddsOn model and Router click handler. Callers get an instance through
 * bind, then call the setters, which subclasses implement; the getters return the protected
 * fields.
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
import com.lantetra.marche.core.network.models.details.AddsOn;
import com.lantetra.marche.core.router.Router;

public abstract class AddsOnItemBinding extends ViewDataBinding {

    @Nullable
    protected Router clickHandler;
    @Nullable
    protected AddsOn addsOn;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerView;

    protected AddsOnItemBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , RecyclerView recyclerView
            , TextView titleView
            , View dividerView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = (ConstraintLayout) rootLayout;
        this.recyclerView = (RecyclerView) recyclerView;
        this.titleView = (TextView) titleView;
        this.dividerView = (View) dividerView;
    }

    @NonNull
    public static AddsOnItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so the two-argument overload chooses which binding component
        // applies.
        return bind(view, null);
    }

    @NonNull
    public static AddsOnItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The layout id tells the data-binding library which binding to create; the cast holds only
      // for views from that layout.
      return (AddsOnItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.adds_on_item);
    }

    /**
     * A subclass must store the value in the protected field, since getAddsOn reads it.
     */
    public abstract void setAddsOn(@Nullable AddsOn addsOn);

    public AddsOn getAddsOn() {
        return addsOn;
    }

    public abstract void setClickHandler(@Nullable Router clickHandler);

    public Router getClickHandler() {
        return clickHandler;
    }

}
