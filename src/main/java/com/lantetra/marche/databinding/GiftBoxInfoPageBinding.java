/*
 * Declares the binding for the gift box info page layout. It holds final references to eight views
 * plus a router and a GiftBoxInfoPopUp that generated subclasses store through the abstract
 * setters. The static bind methods attach a binding to an already inflated view of
 * R.layout.giftbox_info_page and cast the result to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public abstract class GiftBoxInfoPageBinding extends ViewDataBinding {
    public final ConstraintLayout bannerContainer;
    public final ConstraintLayout rootLayout;
    public final ImageView videoPlaceholder;
    public final RecyclerView rvInfo;
    public final RecyclerView rvSteps;
    public final TextView descriptionView;
    public final TextView titleView;
    public final CustomVideoView vvSbContent;
    /**
     * Both variables are written only by subclass setters, so the getters return null until a
     * setter runs.
     */
    protected Router mRouter;
    protected GiftBoxInfoPopUp mGiftBoxInfo;

    /**
     * Parameter names differ from the fields they fill: imageView goes to videoPlaceholder,
     * bannerList to rvInfo, giftWrapList to rvSteps and videoView to vvSbContent. Callers must
     * pass the views in this exact order.
     */
    protected GiftBoxInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bannerContainer
        , ConstraintLayout rootLayout
        , ImageView imageView
        , RecyclerView bannerList
        , RecyclerView giftWrapList
        , TextView descriptionView
        , TextView titleView
        , CustomVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.rootLayout = rootLayout;
        this.videoPlaceholder = imageView;
        this.rvInfo = bannerList;
        this.rvSteps = giftWrapList;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.vvSbContent = videoView;
    }
    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
    public abstract void setGiftBoxInfo(GiftBoxInfoPopUp giftBoxInfo);

    public GiftBoxInfoPopUp getGiftBoxInfo() {
        return mGiftBoxInfo;
    }
    public static GiftBoxInfoPageBinding bind(View view) {
        // The default component is fetched but not passed on, so this overload always binds with a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static GiftBoxInfoPageBinding bind(View view, Object bindingComponent) {
        // The layout id tells the data binding library which binding to create for the view.
        return (GiftBoxInfoPageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.giftbox_info_page);
    }
}
