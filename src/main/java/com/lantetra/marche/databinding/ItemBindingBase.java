/*
 * Abstract base for a data-binding item view. A subclass constructor passes in the inflated views,
 * which are kept as public final references. It also declares the two binding variables, router
 * and offer, whose storage and effect on the views each concrete subclass supplies through the
 * abstract setters.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.common.Offer;
import com.lantetra.marche.core.router.Router;

public abstract class ItemBindingBase extends ViewDataBinding {

    /**
     * Null until a subclass assigns them; protected so subclass binding code can read them.
     */
    protected Router router;
    protected Offer offer;
    /**
     * Each view reference is assigned once in the constructor and stays fixed for the binding's
     * lifetime.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView bannerImage;
    public final android.widget.ImageView iconImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    protected ItemBindingBase(Object component, View root, int localFieldCount
                , androidx.constraintlayout.widget.ConstraintLayout rootLayout
                , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
                , android.widget.ImageView bannerImage
                , android.widget.ImageView iconImage
                , androidx.recyclerview.widget.RecyclerView recyclerView
                , android.widget.TextView titleView
                , android.widget.TextView subtitleView
        ) {
        // Java requires the super call first.
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        // The bannerLayout argument is exposed under the field name container.
        this.container = bannerLayout;
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Each concrete binding decides how a new offer reaches its views.
     */
    public abstract void setOffer(com.lantetra.marche.core.network.models.common.Offer Offer);
    public abstract void setRouter(com.lantetra.marche.core.router.Router Router);
}
