/*
 * Holds typed references to the views of the csp_address_item layout, which are a card, name and
 * phone text views and two address-line text views. It also exposes AddressInfo and Router
 * variables for the layout. A static bind wraps an already-inflated view in its binding. A
 * subclass implements setAddress and setRouter, and getAddress and getRouter read protected fields
 * that this class itself never writes.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.checkoutstatus.AddressInfo;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.card.MaterialCardView;

public abstract class CspAddressItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView line1View;

    @NonNull
    public final TextView line2View;

    protected Router mRouter;

    protected AddressInfo mAddress;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView phoneView;

    protected CspAddressItemBinding(@Nullable Object bindingComponent, @NonNull View view, int intValue,
                                    @NonNull ConstraintLayout constraintLayout,
                                    @NonNull MaterialCardView materialCardView, @NonNull TextView textView,
                                    @NonNull TextView textView2, @NonNull TextView textView3,
                                    @NonNull TextView textView4) {
        // The third argument goes to ViewDataBinding as its count of observed local fields.
        super(bindingComponent, view, intValue);
        this.root = constraintLayout;
        this.card = materialCardView;
        this.nameView = textView;
        this.phoneView = textView2;
        this.line1View = textView3;
        this.line2View = textView4;
    }

    public static CspAddressItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static CspAddressItemBinding bind(@NonNull View view,
                                             @Nullable Object bindingComponent) {
        // The cast relies on the binding registered for csp_address_item being a subclass of this
        // class.
        return (CspAddressItemBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.csp_address_item);
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        // Null unless a subclass has set mRouter.
        return mRouter;
    }

    public abstract void setAddress(@Nullable AddressInfo addressInfo);

    public AddressInfo getAddress() {
        // Null unless a subclass has set mAddress, so callers reading the address must allow for
        // null.
        return mAddress;
    }
}
