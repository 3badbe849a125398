/*
 * Binds the clickable_with_icon_text layout, exposing its icon ImageView and two variables, a
 * ClickableIconText item and a Router, whose setters a concrete subclass implements while the
 * getters read the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.ClickableIconText;
import com.lantetra.marche.core.router.Router;

public abstract class ClickableWithIconTextBinding extends ViewDataBinding {

    public final ImageView icon;

    /**
     * Both fields default to null, so getItem and getRouter return null until the matching setters
     * have run.
     */
    protected ClickableIconText mItem;
    protected Router mRouter;

    protected ClickableWithIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setItem(ClickableIconText item);

    public ClickableIconText getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static ClickableWithIconTextBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The one-argument bind passes null here; a layout tied to another binding type makes the cast
     * throw.
     */
    public static ClickableWithIconTextBinding bind(View view, Object component) {
        return (ClickableWithIconTextBinding)ViewDataBinding.bind(component, view, R.layout.clickable_with_icon_text);
    }
}
