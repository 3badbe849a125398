/*
 * Binds the home collections banner layout to a LayoutContent model and a Router, holding final
 * references to its root, collection list, divider, banner container and title. The two-argument
 * bind passes a view and binding component to the data-binding library for layout
 * hp_collections_banner and casts the result. The setters are abstract, and the getters return the
 * protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;

public abstract class HpCollectionsBannerBinding extends ViewDataBinding {

    /**
     * Returned by getLayoutContent. It stays null until assigned, as this class never writes it.
     */
    protected LayoutContent mLayoutContent;
    protected Router mRouter;

    public final ConstraintLayout root;

    public final RecyclerView collectionList;

    public final View divider;

    public final RelativeLayout bannerContainer;

    public final TextView titleText;

    protected HpCollectionsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , RecyclerView collectionList
        , View divider
        , RelativeLayout bannerContainer
        , TextView titleText
    ) {
        // The superclass keeps the binding component, root view and count of observed local
        // fields. The view fields below are set once here and, being final, never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.collectionList = collectionList;
        this.divider = divider;
        this.bannerContainer = bannerContainer;
        this.titleText = titleText;
    }

    /** Binds to an already inflated view hierarchy. */
    public static HpCollectionsBannerBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /** Binds to an already inflated view hierarchy with the given binding component. */
    public static HpCollectionsBannerBinding bind(View view, Object _bindingComponent) {
        return (HpCollectionsBannerBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.hp_collections_banner);
    }

    public abstract void setLayoutContent(LayoutContent LayoutContent);

    public LayoutContent getLayoutContent() {
        return mLayoutContent;
    }
    public abstract void setRouter(Router Router);

    public Router getRouter() {
        return mRouter;
    }
}
