/*
 * Typed binding for a button item made of a root layout, an icon ImageView, a MaterialTextView and
 * a button view. It has two bindable inputs, a ClickableWithIcon and a Router. Setters are
 * abstract, getters return the protected fields, and bind resolves the view against
 * R.layout.pdp_button_item.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

public abstract class PdpButtonItemBinding extends ViewDataBinding {

    /**
     * Holds a ClickableWithIcon, though its setter and getter are named after Clickable.
     */
    @Bindable
    protected ClickableWithIcon mClickable;

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected Router mRouter;

    public final ConstraintLayout rootLayout;

    public final View buttonView;

    @NonNull
    public final MaterialTextView textView;

    /**
     * The constructor takes rootLayout, iconView, textView, then buttonView, which differs from
     * the field declaration order.
     */
    protected PdpButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView iconView
        , MaterialTextView textView
        , View buttonView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.textView = textView;
        this.buttonView = buttonView;
    }

    public abstract void setClickable(@Nullable ClickableWithIcon Clickable);

    public ClickableWithIcon getClickable() {
        return mClickable;
    }

    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return mRouter;
    }

    /**
     * Passes a null component to the overload below.
     */
    @NonNull
    public static PdpButtonItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static PdpButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PdpButtonItemBinding)bind(component, view, R.layout.pdp_button_item);
    }
}
