/*
 * Holds typed references to the views of the banner layout, together with two data binding
 * variables: a home page item and a router. The view references are set once in the constructor
 * and stay final. Concrete subclasses must implement setItem and setRouter, and the getters return
 * whatever those setters stored in the protected fields. The static bind methods attach a binding
 * to a view already inflated from R.layout.banner.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class BannerBinding extends ViewDataBinding {

    // region Binding Members
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final PlayerView vvSbContent;
    @NonNull
    public final WebView ytView;
    @Bindable
    protected HomePageItem mItem;
    @Bindable
    protected Router mRouter;

    // endregion
    public abstract void setItem(@Nullable HomePageItem Item);

    public HomePageItem getItem() {
        return mItem;
    }
    /**
     * Abstract like setItem and also accepts null. getRouter reads back the protected mRouter
     * field.
     */
    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return mRouter;
    }
    /**
     * The binding component, root view and localFieldCount go straight to ViewDataBinding. The
     * player view argument is stored as vvSbContent and the web view argument as ytView.
     */
    protected BannerBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MaterialButton actionButton
        , @NonNull ConstraintLayout rootLayout
        , @NonNull ConstraintLayout infoLayout
        , @NonNull ConstraintLayout bannerLayout
        , @NonNull ImageView bannerImage
        , @NonNull TextView titleText
        , @NonNull View divider
        , @NonNull PlayerView playerView
        , @NonNull WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
            this.actionButton = actionButton;
            this.rootLayout = rootLayout;
            this.infoLayout = infoLayout;
            this.bannerLayout = bannerLayout;
            this.bannerImage = bannerImage;
            this.titleText = titleText;
            this.divider = divider;
            this.vvSbContent = playerView;
            this.ytView = webView;
    }
    @NonNull
    public static BannerBinding bind(@NonNull View root) {
                // Delegates with the default binding component.
                return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id R.layout.banner tells ViewDataBinding which binding to create, so root should
     * come from inflating that layout.
     */
    @NonNull
    public static BannerBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
                // The cast fails with ClassCastException if the binding created for this layout is
                // not a BannerBinding.
                return (BannerBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.banner);
    }
}
