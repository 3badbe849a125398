/*
 * Holds typed references to the views of the circular_item_view layout and exposes Style and
 * Router variables for the layout's expressions. A static bind wraps an already-inflated view in
 * its binding. A subclass supplies the two setters, and getStyle and getRouter read the protected
 * fields behind them.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.router.Router;

public abstract class CircularItemViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final ConstraintLayout root;

    protected Style mStyle;

    protected Router mRouter;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout container;

    protected CircularItemViewBinding(@Nullable Object bindingComponent, @NonNull View view, int intValue,
                                      @NonNull ConstraintLayout constraintLayout,
                                      @NonNull ConstraintLayout container, @NonNull FrameLayout iconFrame,
                                      @NonNull TextView titleView) {
        // The third argument goes to ViewDataBinding as its count of observed local fields.
        super(bindingComponent, view, intValue);
        // The two ConstraintLayout arguments differ only by position, with the first becoming root
        // and the second container, so swapping them at a call site still compiles but mixes up
        // the views.
        this.root = constraintLayout;
        this.container = container;
        this.iconFrame = iconFrame;
        this.titleView = titleView;
    }

    public static CircularItemViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static CircularItemViewBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // ViewDataBinding.bind looks up the binding registered for the given layout id, and the
        // cast relies on that binding being a subclass of this class.
        return (CircularItemViewBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.circular_item_view);
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        // This class never assigns mRouter or mStyle, so both stay null unless a subclass sets
        // them.
        return mRouter;
    }

    public abstract void setStyle(@Nullable Style style);

    public Style getStyle() {
        return mStyle;
    }
}
