/*
 * Binds map_address_item to an Address and a Router, and exposes two MaterialButtons, a root
 * ConstraintLayout and a RecyclerView. Instances come from bind, which forwards the view and
 * layout id to the data binding runtime and casts the result. Data is set through the abstract
 * setAddressData and setRouter, which the concrete subclass implements.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.manageaddress.Address;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class MapAddressItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialButton trailButton;
    public final RecyclerView addressList;
    protected Address mAddress;
    protected Router mRouter;
    public final ConstraintLayout rootLayout;

    /**
     * The first MaterialButton becomes trailButton and the second becomes actionButton. A caller
     * must pass them in this order, since a swap still compiles.
     */
    protected MapAddressItemBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, ConstraintLayout constraintLayout, MaterialButton materialButton2, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.trailButton = materialButton;
        this.rootLayout = constraintLayout;
        this.actionButton = materialButton2;
        // This class attaches nothing to addressList; it only keeps a reference to the
        // RecyclerView passed in.
        this.addressList = recyclerView;
    }

    public static MapAddressItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setAddressData(Address address);

    /**
     * The accessor pair is named AddressData while the field is mAddress. This getter returns
     * mAddress, which stays null until a subclass assigns it.
     */
    public Address getAddressData() {
        return mAddress;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    /**
     * bind(View) reaches this overload with a null component.
     */
    public static MapAddressItemBinding bind(View view, Object obj) {
        return (MapAddressItemBinding) ViewDataBinding.bind(obj, view, R.layout.map_address_item);
    }
}
