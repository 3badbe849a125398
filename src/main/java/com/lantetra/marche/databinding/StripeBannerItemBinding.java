/*
 * Binds the hp_one_col_medium_stripe_banner_item layout. The layout has title, subtitle and button
 * TextViews, a status image, a divider, a CustomVideoView and four Guidelines inside a
 * ConstraintLayout, plus bindable HomePageItem and Router variables. bind resolves the binding for
 * that layout id through ViewDataBinding and casts it to this type. The item and router come in
 * through abstract setters that a concrete subclass implements. Only the router has a getter here,
 * so only subclasses or this package can read the item, through mItem.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public abstract class StripeBannerItemBinding extends ViewDataBinding {

    // region Binding Members
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ImageView stripeBannerStatusImg;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomVideoView vvSbContent;
    @Bindable
    protected HomePageItem mItem;
    @Bindable
    protected Router mRouter;

    // endregion
    public abstract void setItem(@Nullable HomePageItem Item);
    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return mRouter;
    }
    protected StripeBannerItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView titleText
        , @NonNull ConstraintLayout rootLayout
        , @NonNull Guideline startGuideline
        , @NonNull Guideline endGuideline
        , @NonNull Guideline topGuideline
        , @NonNull Guideline bottomGuideline
        , @NonNull ImageView bannerImage
        , @NonNull TextView subtitleText
        , @NonNull TextView buttonText
        , @NonNull View divider
        , @NonNull CustomVideoView videoView
        ) {
        // Eleven view arguments follow the three that are passed to ViewDataBinding, and each is
        // assigned once to its final field. The types alone do not stop a caller from swapping two
        // of the three TextViews or two of the four Guidelines.
        super(bindingComponent, root, localFieldCount);
            this.titleText = titleText;
            this.rootLayout = rootLayout;
            this.startGuideline = startGuideline;
            this.endGuideline = endGuideline;
            this.topGuideline = topGuideline;
            this.bottomGuideline = bottomGuideline;
            // Two arguments are renamed when stored: bannerImage goes into stripeBannerStatusImg,
            // and videoView goes into vvSbContent.
            this.stripeBannerStatusImg = bannerImage;
            this.subtitleText = subtitleText;
            this.buttonText = buttonText;
            this.divider = divider;
            this.vvSbContent = videoView;
    }
    @NonNull
    public static StripeBannerItemBinding bind(@NonNull View root) {
                DataBindingUtil.getDefaultComponent();
                return bind(root, null);
    }
    @NonNull
    public static StripeBannerItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
                return (StripeBannerItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.hp_one_col_medium_stripe_banner_item);
    }
}
