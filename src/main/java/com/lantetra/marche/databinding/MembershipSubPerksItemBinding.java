/*
 * Binds a membership perk row: a container with a title text view and a value text view, fed by
 * two bindable variables, a LabeledValue item and a Router. After bind maps an inflated view to
 * the concrete subclass, callers set both variables through the abstract setters. Each getter
 * returns the field the subclass stored, or null if its setter has not run.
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
import com.lantetra.marche.core.network.models.common.LabeledValue;
import com.lantetra.marche.core.router.Router;

public abstract class MembershipSubPerksItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @Bindable
    protected LabeledValue item;
    @Bindable
    protected Router router;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    /**
     * The first text view becomes titleView and the second valueView, so swapping the arguments
     * would swap the labels.
     */
    protected MembershipSubPerksItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.titleView = textView;
        this.valueView = textView2;
    }

    public static MembershipSubPerksItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static MembershipSubPerksItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MembershipSubPerksItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.membership_sub_perks_item);
    }

    public abstract void setItem(@Nullable LabeledValue item);

    public LabeledValue getItem() {
        return item;
    }

    /**
     * Implemented by the concrete subclass; this class only declares the setter and reads back the
     * field.
     */
    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }
}
