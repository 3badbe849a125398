/*
 * Binds a gift-wrap strip layout to a GiftWrapStrip model and a Router, exposing its button, two
 * containers, two images and title as final view references. Instances come from the static bind
 * methods, which hand the view and layout id to the data-binding library. The two setters are
 * abstract and left to a concrete subclass, while the getters only return the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.GiftWrapStrip;
import com.lantetra.marche.core.router.Router;

public abstract class GiftWrapStripBinding extends ViewDataBinding {

    /**
     * Read back by getStateUpdater. It is null until assigned, since nothing in this class writes
     * it.
     */
    protected Router mRouter;
    protected GiftWrapStrip mGift_wrap_strip;

    public final Button button;

    public final ConstraintLayout container;

    public final ConstraintLayout stripLayout;

    public final ImageView iconImage;

    public final ImageView closeIcon;

    public final TextView titleText;

    protected GiftWrapStripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ConstraintLayout container
        , ConstraintLayout stripLayout
        , ImageView iconImage
        , ImageView closeIcon
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.stripLayout = stripLayout;
        this.iconImage = iconImage;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
    }

    /** Binds to an already inflated view hierarchy. */
    public static GiftWrapStripBinding bind(View view) {
        // Uses the library's default binding component, which is null unless one has been
        // registered app-wide.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** Binds to an already inflated view hierarchy with the given binding component. */
    public static GiftWrapStripBinding bind(View view, Object _bindingComponent) {
        // The cast relies on the library mapping gift_wrap_strip_bp to this class, so the view
        // must come from that layout.
        return (GiftWrapStripBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.gift_wrap_strip_bp);
    }

    public abstract void setGiftWrapStrip(GiftWrapStrip Gift_wrap_strip);

    public GiftWrapStrip getGiftWrapStrip() {
        return mGift_wrap_strip;
    }
    public abstract void setStateUpdater(Router Router);

    public Router getStateUpdater() {
        return mRouter;
    }
}
