/*
 * Binds the lanyard popup layout to a LanyardPopup model and a Router and exposes seventeen final
 * view references, including a RecyclerView, a ShimmerFrameLayout placeholder and a Media3
 * PlayerView. Views arrive through the constructor in a fixed order and are stored once. bind
 * resolves an already inflated view through the data-binding library with layout lanyard_popup.
 * Both setters are abstract, and only the Router has a getter here.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.LanyardPopup;
import com.lantetra.marche.core.router.Router;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LanyardPopupBinding extends ViewDataBinding {

    /**
     * Neither read nor written within this class, so only a subclass or same-package code can set
     * it.
     */
    protected LanyardPopup mLanyardPopup;
    protected Router mRouter;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final Button actionButton;

    public final ImageView closeIcon;

    public final ImageView logoImage;

    public final RecyclerView itemList;

    public final View topDivider;

    public final View middleDivider;

    public final View separatorOne;

    public final View separatorTwo;

    public final ShimmerFrameLayout shimmerLayout;

    public final View overlay;

    public final ScrollView scrollContainer;

    public final TextView titleText;

    public final TextView messageText;

    public final View footerDivider;

    /**
     * Receives the constructor's videoPlayer argument, so the field and parameter names differ
     * when tracing player use.
     */
    public final PlayerView vvSbContent;

    /**
     * Arguments are positional and several share the View or ConstraintLayout type, so swapping
     * two of the same type still compiles but wires the wrong view to the field.
     */
    protected LanyardPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout contentLayout
        , Button actionButton
        , ImageView closeIcon
        , ImageView logoImage
        , RecyclerView itemList
        , View topDivider
        , View middleDivider
        , View separatorOne
        , View separatorTwo
        , ShimmerFrameLayout shimmerLayout
        , View overlay
        , ScrollView scrollContainer
        , TextView titleText
        , TextView messageText
        , View footerDivider
        , PlayerView videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.logoImage = logoImage;
        this.itemList = itemList;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.shimmerLayout = shimmerLayout;
        this.overlay = overlay;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerDivider = footerDivider;
        this.vvSbContent = videoPlayer;
    }

    /** Binds to an already inflated view hierarchy. */
    public static LanyardPopupBinding bind(View view) {
        // Passes the default component along, which is null unless one has been registered
        // app-wide.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** Binds to an already inflated view hierarchy with the given binding component. */
    public static LanyardPopupBinding bind(View view, Object _bindingComponent) {
        // The cast relies on the library mapping lanyard_popup to this class.
        return (LanyardPopupBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.lanyard_popup);
    }

    public abstract void setLanyardPopup(LanyardPopup LanyardPopup);
    public abstract void setRouter(Router Router);

    public Router getRouter() {
        return mRouter;
    }
}
