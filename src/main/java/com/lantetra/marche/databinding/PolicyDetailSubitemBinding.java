/*
 * Abstract data-binding class for the policy_detail_subitem layout. It exposes that layout's
 * container, icon, spacer, separator and two divider views as final fields, and keeps a text item,
 * an untyped list and a router as bindable variables. The static bind methods turn an inflated
 * view into this binding, while a concrete subclass implements the three setters and the getters
 * return the protected fields directly.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailTextItem;
import com.lantetra.marche.core.router.Router;

import java.util.List;

public abstract class PolicyDetailSubitemBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final ImageView iconImage;
    public final View spacerView;
    public final View separatorView;
    public final View topDivider;
    public final View bottomDivider;
    protected PolicyDetailTextItem item;
    protected List items;
    protected Router router;

    /**
     * The views arrive already resolved from the root, and each is stored once in a final field.
     */
    protected PolicyDetailSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout containerLayout
            , ImageView iconImage
            , View spacerView
            , View separatorView
            , View topDivider
            , View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.spacerView = spacerView;
        this.separatorView = separatorView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public static PolicyDetailSubitemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Binding with a null component means no custom binding component is supplied for this
        // view.
        return bindWithComponent(view, null);
    }

    public static PolicyDetailSubitemBinding bindWithComponent(View view, Object component) {
        // The layout id tells the data-binding library which binding to build, so the cast holds
        // only for views inflated from policy_detail_subitem.
        return (PolicyDetailSubitemBinding) ViewDataBinding.bind
                (component, view, R.layout.policy_detail_subitem);
    }

    public abstract void setItem(PolicyDetailTextItem item);

    public PolicyDetailTextItem getItem() {
        return item;
    }

    public abstract void setItems(List Items);

    public List getItems() {
        return items;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return router;
    }

}
