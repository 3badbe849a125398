/*
 * Declares the base of a video item binding: the view fields are final and are set once in the
 * constructor from the views the subclass maps. The item and router are kept in protected fields.
 * VideoItemBindingImpl implements the two setters, which store a value, mark it dirty and request
 * a rebind, and its click handlers read both fields when a click happens.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds six view references plus the mHomePageItem and mRouter variables, which are set through
 * setHomePageItem and setRouter.
 */
public abstract class VideoItemBinding extends ViewDataBinding {

    protected HomePageItem mHomePageItem;

    public final MaterialButton button;

    public final ConstraintLayout container;

    public final ImageView image;

    public final TextView title;

    public final View overlay;

    public final CustomVideoView videoView;

    protected Router mRouter;

    protected VideoItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   MaterialButton button,
                                   ConstraintLayout container,
                                   ImageView image,
                                   TextView title,
                                   View overlay,
                                   CustomVideoView videoView) {

        // localFieldCount goes straight to ViewDataBinding; VideoItemBindingImpl passes 0, so no
        // observable fields are tracked.
        super(bindingComponent, root, localFieldCount);

        this.button = button;
        this.container = container;
        this.image = image;
        this.title = title;
        this.overlay = overlay;
        this.videoView = videoView;
    }

    /**
     * A null item is accepted; VideoItemBindingImpl then leaves every item-driven view property at
     * its default of visible, empty text and color 0.
     */
    public abstract void setHomePageItem(@Nullable HomePageItem homePageItem);

    /**
     * With a null router, VideoItemBindingImpl ignores clicks on the banner and the button.
     */
    public abstract void setRouter(@Nullable Router router);

}
