/*
 * Holds typed references to the views of a timer strip row: a ConstraintLayout, an icon and nine
 * text views. It also holds two bound variables, a TimerStrip and a Router. The class only stores
 * these references; no method here reads or sets the bound variables.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.listing.TimerStrip;
import com.lantetra.marche.core.router.Router;

public abstract class TimerStripBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView titleView;

    public final TextView valueView;

    public final TextView captionView;

    public final TextView detailView;

    public final TextView footerView;

    public final TextView badgeView;

    public final TextView extraView;

    public final TextView highlightView;

    public final TextView actionView;

    /**
     * With no setter or getter declared here, only subclasses or same-package code can read or
     * write these fields.
     */
    protected TimerStrip mTimerStrip;

    protected Router mRouter;

    /**
     * Nine of the parameters are TextView, so passing two of them in swapped order would still
     * compile but tie each field to the wrong view.
     */
    protected TimerStripBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout container, ImageView iconView, TextView titleView,
                                 TextView valueView, TextView captionView, TextView detailView,
                                 TextView footerView, TextView badgeView, TextView extraView,
                                 TextView highlightView, TextView actionView
                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;

        this.valueView = valueView;

        this.captionView = captionView;

        this.detailView = detailView;

        this.footerView = footerView;

        this.badgeView = badgeView;

        this.extraView = extraView;

        this.highlightView = highlightView;

        this.actionView = actionView;
    }
}
