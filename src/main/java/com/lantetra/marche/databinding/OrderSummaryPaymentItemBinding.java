/*
 * Binds the order_summary_payment_item layout, holding its seven views as final fields, with a
 * PaymentSection and a Router as the layout's bindable variables. A subclass passes the views
 * through the protected constructor and implements setSection and setRouter. Callers get an
 * instance from either bind overload, which resolves through ViewDataBinding.bind with the layout
 * id, and the getters return whatever the fields currently hold.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.ordersummary.PaymentSection;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderSummaryPaymentItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView methodList;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView amount;

    @Bindable
    protected PaymentSection mSection;

    @Bindable
    protected Router mRouter;

    /**
     * The parameter order (title first, label last) does not follow the field order, so a subclass
     * must pass each view in exactly this position. Title, amount and label are all TextViews, so
     * mixing them up still compiles and simply puts the wrong widget in a field.
     */
    protected OrderSummaryPaymentItemBinding(
            final Object obj,
            final View view,
            final int localFieldCount,
            final TextView title,
            final ConstraintLayout container,
            final MaterialCardView card,
            final ImageView icon,
            final RecyclerView methodList,
            final TextView amount,
            final TextView label
    ) {
        super(obj, view, localFieldCount);
        this.title = title;
        this.container = container;
        this.card = card;
        this.icon = icon;
        this.methodList = methodList;
        this.amount = amount;
        this.label = label;
    }

    @NonNull
    public static OrderSummaryPaymentItemBinding bind(@NonNull final View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static OrderSummaryPaymentItemBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Casts the binding produced for the layout id; the one-argument bind above reaches here
        // with a null component.
        return (OrderSummaryPaymentItemBinding) ViewDataBinding.bind(component, view, R.layout.order_summary_payment_item);
    }

    public abstract void setSection(@Nullable final PaymentSection section);

    /**
     * Null before setSection has stored a value in mSection.
     */
    public final PaymentSection getSection() {
        return mSection;
    }

    public abstract void setRouter(@Nullable final Router router);

    /**
     * mRouter stays null until setRouter assigns it, so callers that read it early must expect
     * null.
     */
    public final Router getRouter() {
        return mRouter;
    }
}
