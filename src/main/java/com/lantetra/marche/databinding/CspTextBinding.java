/*
 * Binds the csp_text layout, keeping its root ConstraintLayout, icon ImageView and TextView as
 * final fields set once in the constructor. A concrete subclass implements setItem and setRouter
 * for the ClickableIconText and Router variables, while getItem and getRouter read the protected
 * fields back. The static bind methods look up this binding for an already inflated view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.ClickableIconText;
import com.lantetra.marche.core.router.Router;

public abstract class CspTextBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView icon;

    public final TextView text;

    protected ClickableIconText mItem;
    protected Router mRouter;

    protected CspTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView icon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.text = text;
    }

    public abstract void setItem(ClickableIconText item);

    public ClickableIconText getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static CspTextBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Throws ClassCastException if the layout's binding is of another type.
     */
    public static CspTextBinding bind(View view, Object component) {
        return (CspTextBinding)ViewDataBinding.bind(component, view, R.layout.csp_text);
    }
}
