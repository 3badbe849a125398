/*
 * Exposes the views of the hp_1_col_offer_h131_stripe_item layout as final fields and holds two
 * bindable variables for that layout, a HomePageItem and a Router. A subclass supplies the views
 * through the protected constructor and implements the two setters. Callers get an instance from
 * inflate or bind, both of which end in ViewDataBinding.bind with this layout id, then set the
 * item and router and read them back through the getters.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;

public abstract class HomeOfferStripeItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView badge;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline guideBottom;
    @NonNull
    public final Guideline guideEnd;
    @NonNull
    public final Guideline guideStart;
    @NonNull
    public final Guideline guideTop;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView oldPrice;
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;
    @NonNull
    public final PlayerView player;

    @Bindable
    protected HomePageItem mItem;

    @Bindable
    protected Router mRouter;

    /**
     * Views arrive in the constructor's parameter order, which differs from the field declaration
     * order (guideTop comes before guideBottom here). A subclass must therefore match parameters
     * by position, not by the field list. obj and localFieldCount are passed unchanged to
     * ViewDataBinding.
     */
    protected HomeOfferStripeItemBinding(
            final Object obj,
            final View view,
            final int localFieldCount,
            final TextView badge,
            final ConstraintLayout container,
            final Guideline guideTop,
            final Guideline guideBottom,
            final Guideline guideStart,
            final Guideline guideEnd,
            final ImageView image,
            final TextView price,
            final TextView oldPrice,
            final View divider,
            final View spacer,
            final PlayerView player
    ) {
        super(obj, view, localFieldCount);
        this.badge = badge;
        this.container = container;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.image = image;
        this.price = price;
        this.oldPrice = oldPrice;
        this.divider = divider;
        this.spacer = spacer;
        this.player = player;
    }

    @NonNull
    public static HomeOfferStripeItemBinding inflate(@NonNull final View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static HomeOfferStripeItemBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The layout id selects which binding ViewDataBinding.bind builds, and the cast relies on
        // that layout mapping to a subclass of HomeOfferStripeItemBinding.
        return (HomeOfferStripeItemBinding) ViewDataBinding.bind(component, view, R.layout.hp_1_col_offer_h131_stripe_item);
    }

    public abstract void setItem(@Nullable final HomePageItem item);

    /**
     * Returns mItem as last stored; it is null until a setItem implementation assigns it, because
     * nothing here initializes it.
     */
    public final HomePageItem getItem() {
        return mItem;
    }

    public abstract void setRouter(@Nullable final Router router);

    public final Router getRouter() {
        return mRouter;
    }
}
