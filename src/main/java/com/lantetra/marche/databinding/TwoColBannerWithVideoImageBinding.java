/*
 * Holds the views of a two-column banner that can show either an image or video. These are a
 * description, an outer and an inner layout, an image, a subtitle, an action text, dividers, a
 * shadow and a media3 PlayerView. It binds a LayoutContent and a Router. Both setters are
 * abstract, and only the router has a getter. bind attaches an inflated view to the
 * two_col_banner_with_video_image layout.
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
import androidx.media3.ui.PlayerView;

import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;

public abstract class TwoColBannerWithVideoImageBinding extends ViewDataBinding {

    // Bindable Views
    @NonNull
    public final TextView descriptionText;

    /**
     * Filled from the constructor parameter contentLayout, not from a parameter named mainLayout.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * A plain View used as the shadow, stored like the dividers.
     */
    @NonNull
    public final View shadow;

    /**
     * Unlike the other banners, this is a media3 PlayerView rather than CustomVideoView, though it
     * keeps the vvSbContent name.
     */
    @NonNull
    public final PlayerView vvSbContent;

    // Variables
    @Nullable
    protected LayoutContent content;

    @Nullable
    protected Router router;


    /**
     * The views arrive in a fixed order. The two ConstraintLayouts come second and third, so
     * passing them the other way round would swap mainLayout and innerLayout.
     */
    protected TwoColBannerWithVideoImageBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText, ConstraintLayout contentLayout, ConstraintLayout innerLayout, ImageView image, TextView subtitle, TextView actionText, View topDivider, View bottomDivider, View shadow, PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.mainLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.image = image;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.shadow = shadow;
        this.vvSbContent = playerView;
    }

    public abstract void setRouter(@Nullable Router aRouter);

    public Router getRouter() {
        return router;
    }
    /**
     * No getContent is declared, so the content field can only be read from subclasses or the same
     * package.
     */
    public abstract void setContent(@Nullable LayoutContent aContent);



    @NonNull
    public static TwoColBannerWithVideoImageBinding bind(@NonNull View view) {
        // Unlike the sibling binders, this passes the default component on instead of null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoColBannerWithVideoImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only for views inflated from two_col_banner_with_video_image.
        return (TwoColBannerWithVideoImageBinding) ViewDataBinding.bind(bindingComponent, view, com.lantetra.R.layout.two_col_banner_with_video_image);
    }
}
