/*
 * Declares the views and bound values for a help-center list item: the root layout, title,
 * subtitle and icon, plus the item and router that a subclass binds to them through setItem and
 * setRouter.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.helpcenter.HelpCenterItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds four views plus item and router fields. It declares no bind methods, so all binding is
 * left to subclasses.
 */
public abstract class HcItemPageItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView title;

    public final MaterialTextView subtitle;

    public final ImageView icon;

    /**
     * Protected so the concrete binding can read the latest values both when binding views and
     * when handling clicks.
     */
    protected HelpCenterItem mItem;
    protected Router mRouter;

    protected HcItemPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView title, MaterialTextView subtitle, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public abstract void setItem(@Nullable HelpCenterItem item);

    public abstract void setRouter(@Nullable Router router);
}
