/*
 * Holds the views of the gift-wrap customize popup layout: a container, a video view, an image, a
 * list, two buttons and two texts. It also binds two variables, a Router and a
 * GiftWrapCustomizePopUp. Concrete subclasses implement setRouter and setPopup, while the getters
 * simply return the protected fields. bind resolves an existing view against the
 * giftwrap_costomize_popup layout, and the second overload does the cast.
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
import com.lantetra.marche.core.network.models.details.GiftWrapCustomizePopUp;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class GiftwrapCostomizePopupBinding extends ViewDataBinding {

    // Bindable Views
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomVideoView videoView;

    @NonNull
    public final ImageView image;

    /**
     * The adapter and layout manager of this list are not set here.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    // Variables
    @Nullable
    protected Router router;

    /**
     * The popup model that supplies the layout's content. It is null until setPopup runs in a
     * subclass.
     */
    @Nullable
    protected GiftWrapCustomizePopUp popup;

    /**
     * There are two roots. The View root goes to the superclass as the binding root, and root_
     * becomes the public ConstraintLayout field. Passing them in the other order would change
     * which view each one refers to.
     */
    protected GiftwrapCostomizePopupBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root_, CustomVideoView videoView, ImageView image, RecyclerView recycler, MaterialButton primaryButton, MaterialButton secondaryButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.root = root_;
        this.videoView = videoView;
        this.image = image;
        this.recycler = recycler;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setRouter(@Nullable Router aRouter);

    public Router getRouter() {
        return router;
    }

    public abstract void setPopup(@Nullable GiftWrapCustomizePopUp aPopup);

    public GiftWrapCustomizePopUp getPopup() {
        return popup;
    }

    @NonNull
    public static GiftwrapCostomizePopupBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component. The getDefaultComponent result on the line above is not used.
        return bind(view, null);
    }

    @NonNull
    public static GiftwrapCostomizePopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id must match the inflated view, or the cast throws ClassCastException.
        return (GiftwrapCostomizePopupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.giftwrap_costomize_popup);
    }
}
