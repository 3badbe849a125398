/*
 * Declares the view references and bindable model fields for the collection banner item layout.
 * The generated subclass maps the inflated views and passes them to the constructor, which keeps
 * them as final fields for the binding's lifetime.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class CollectionBannerItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final View bannerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final View infoLayout;
    /**
     * The home page item whose layout content fills the banner; the subclass reads it both during
     * binding and on click.
     */
    @Bindable
    protected HomePageItem item;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Receives the action button's link when the button is clicked.
     */
    @Bindable
    protected Router router;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CustomVideoView videoView;

    /**
     * The argument order differs from the field order: the two text views arrive title first, then
     * subtitle, and the three plain views arrive as info layout, banner layout, then divider.
     */
    protected CollectionBannerItemBinding(Object obj, View view, int i, MaterialButton materialButton, ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, View view2, View view3, View view4, CustomVideoView customVideoView) {
        super(obj, view, i);
        this.actionButton = materialButton;
        this.rootLayout = constraintLayout;
        this.bannerImage = imageView;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.infoLayout = view2;
        this.bannerLayout = view3;
        this.divider = view4;
        this.videoView = customVideoView;
    }

}
