/*
 * Gives typed access to the gifting two-column banner layout: a button, image, list, title and
 * subtitle, left and right columns, a footer and a CustomVideoView. It also declares two
 * variables, a HomePageItem and a Router, that a concrete subclass binds into those views. An
 * instance comes from bind; the caller then sets the item and router, and the getters return those
 * stored values. The column and footer fields are typed only as View, so any layout-specific
 * behaviour has to go through a cast.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class GiftingTwoColBannerItemBinding extends ViewDataBinding {
    /**
     * Every view field is marked NonNull, so the subclass must pass a real view for each slot when
     * it calls the constructor below.
     */
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View leftColumn;
    @NonNull
    public final View rightColumn;
    @NonNull
    public final View footer;
    @NonNull
    public final CustomVideoView vvSbContent;

    /**
     * The protected HomePageItem and Router are written only by the subclass setters and read back
     * by the getters.
     */
    protected HomePageItem homePageItem;
    protected Router router;

    /**
     * The constructor parameters are ordered positionally and must match the order the subclass
     * uses; swapping two parameters of the same type, such as leftColumn and rightColumn, would
     * compile but wire the wrong views.
     */
    protected GiftingTwoColBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             MaterialButton button,
                                             ConstraintLayout container,
                                             ImageView bannerImage,
                                             RecyclerView recyclerView,
                                             TextView titleView,
                                             TextView subtitleView,
                                             View leftColumn,
                                             View rightColumn,
                                             View footer,
                                             CustomVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.bannerImage = bannerImage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.footer = footer;
        // The videoView parameter is stored under the field name vvSbContent, so code reading the
        // video view must use that name.
        this.vvSbContent = videoView;
    }

    /**
     * This is abstract so the subclass can store the item and refresh every dependent view in one
     * place.
     */
    public abstract void setHomePageItem(@Nullable HomePageItem homePageItem);

    public HomePageItem getHomePageItem() {
        return homePageItem;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    public static GiftingTwoColBannerItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static GiftingTwoColBannerItemBinding bind(@NonNull View rootView, @Nullable Object _bindingComponent) {
        // Resolves the binding by the gifting layout id and casts it to this type.
        return (GiftingTwoColBannerItemBinding) (ViewDataBinding.bind(_bindingComponent, rootView, R.layout.gifting_two_col_banner_item));
    }
}
