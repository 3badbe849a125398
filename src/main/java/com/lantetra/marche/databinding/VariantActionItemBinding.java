/*
 * Binds the variant_action_item layout: the root ConstraintLayout, icon and title views are fixed
 * at construction, and a ClickableWithIcon item plus a Router are variables whose setters a
 * concrete subclass provides.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.router.Router;

public abstract class VariantActionItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView icon;

    public final TextView title;

    /**
     * Unlike the other item bindings here, the item is a ClickableWithIcon rather than a
     * ClickableIconText; both fields stay null until their setters run.
     */
    protected ClickableWithIcon mItem;
    protected Router mRouter;

    protected VariantActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView icon, TextView title) {
        // Java requires the super call first, and the view fields are final, so this constructor
        // is their only assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(ClickableWithIcon item);

    public ClickableWithIcon getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static VariantActionItemBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static VariantActionItemBinding bind(View view, Object component) {
        return (VariantActionItemBinding)ViewDataBinding.bind(component, view, R.layout.variant_action_item);
    }
}
