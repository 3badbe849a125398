/*
 * Holds the views of the home page banner layout and two protected variables, a HomePageItem and a
 * Router. Unlike its sibling bindings, it declares no setters, getters or static bind methods. The
 * variables can only be reached from subclasses or from code in the same package. The constructor
 * just stores each passed view in its final field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class HomePageBannerBinding extends ViewDataBinding {

    // Bindable Views
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * The banner's video view is a CustomVideoView, the same type the one-column corporate banner
     * uses.
     */
    @NonNull
    public final CustomVideoView videoView;

    // Variables
    @Nullable
    protected HomePageItem item;

    @Nullable
    protected Router router;


    /**
     * The views arrive in the same order as in the one-column corporate banner binding. Only the
     * last field is named videoView instead of vvSbContent.
     */
    protected HomePageBannerBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, ConstraintLayout layoutRoot, ImageView image, TextView title, View topDivider, View bottomDivider, CustomVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layoutRoot = layoutRoot;
        this.image = image;
        this.title = title;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.videoView = videoView;
    }


}
