/*
 * Exposes the views of the desk_col_banner_item layout: a shop button, a banner image, an item
 * list, a title and subtitle, three dividers, a video view and a web view. Two bindable values
 * feed it, a Router and a HomePageItem, each with an abstract setter and a getter that returns its
 * protected field. bind asks the data binding library for the binding tied to a view and casts it
 * to this type. Several constructor arguments are stored under field names that differ from their
 * parameter names.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public abstract class DeskColBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton shopButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    /**
     * Assigned from the constructor's videoView argument.
     */
    @NonNull
    public final CustomVideoView vvSbContent;
    /**
     * Assigned from the constructor's webView argument.
     */
    @NonNull
    public final WebView ytView;
    /**
     * mRouter and mHomePageItem stay null until subclass code assigns them, so both getters can
     * return null.
     */
    @Bindable
    protected Router mRouter;
    @Bindable
    protected HomePageItem mHomePageItem;

    /**
     * The view arguments are assigned one by one to the public fields, so each argument must match
     * the field it lands in; videoView becomes vvSbContent and webView becomes ytView.
     */
    protected DeskColBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton shopButton, androidx.constraintlayout.widget.ConstraintLayout root, androidx.constraintlayout.widget.ConstraintLayout contentLayout, ImageView bannerImage, androidx.recyclerview.widget.RecyclerView itemList, TextView titleView, TextView subtitleView, View dividerTop, View dividerMiddle, View dividerBottom, CustomVideoView videoView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopButton = shopButton;
        this.root = root;
        this.contentLayout = contentLayout;
        this.bannerImage = bannerImage;
        this.itemList = itemList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.vvSbContent = videoView;
        this.ytView = webView;
    }

    /**
     * Accepts null; getHomePageItem then reports whatever mHomePageItem holds.
     */
    public abstract void setHomePageItem(@Nullable HomePageItem homePageItem);

    public HomePageItem getHomePageItem() {
        return mHomePageItem;
    }

    /**
     * Accepts null as well; getRouter returns mRouter unchanged.
     */
    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return mRouter;
    }

    @NonNull
    public static DeskColBannerItemBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so the library's default binding component is used.
        return bind(view, null);
    }

    @NonNull
    public static DeskColBannerItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The library builds the binding from R.layout.desk_col_banner_item, so the view must come
        // from that layout for this cast to hold.
        return (DeskColBannerItemBinding) bind(bindingComponent, view, R.layout.desk_col_banner_item);
    }
}
