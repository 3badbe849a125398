/*
 * Binds the header row of an order-details list: a container, title and subtitle text views, and a
 * nested app-bar binding exposed as summaryView, driven by one bindable OrderDetailsHeader. The
 * one-argument bind forwards DataBindingUtil's default component. The two-argument form casts the
 * result for the order-details header layout to this class. setItem is implemented by the concrete
 * subclass, and getItem returns the stored header, which is null before any call.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.orderdetails.model.OrderDetailsHeader;

public abstract class OrderDetailsHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final AppBarBinding summaryView;
    @NonNull
    public final ConstraintLayout container;
    @Bindable
    protected OrderDetailsHeader item;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The nested binding comes first in the arguments and is stored as summaryView.
     */
    protected OrderDetailsHeaderItemBinding(Object obj, View view, int i, AppBarBinding appBarBinding, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.summaryView = appBarBinding;
        this.container = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static OrderDetailsHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailsHeaderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OrderDetailsHeaderItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.order_details_header_item);
    }

    public abstract void setItem(@Nullable OrderDetailsHeader item);

    public OrderDetailsHeader getItem() {
        return item;
    }
}
