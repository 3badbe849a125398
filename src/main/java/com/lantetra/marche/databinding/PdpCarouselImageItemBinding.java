/*
 * Abstract data-binding class for the pdp_carousel_image_item layout. It exposes two
 * ConstraintLayouts, a main ImageView, an optional overlay ImageView and a caption TextView, plus
 * a CarouselItem and a string as bindable variables. A subclass hands in the views and implements
 * setItem and setTitle. The title accessors are backed by the field named source: setTitle takes a
 * parameter named source, and getTitle returns that field. bind attaches to an existing view of
 * R.layout.pdp_carousel_image_item.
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

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.CarouselItem;

public abstract class PdpCarouselImageItemBinding extends ViewDataBinding{
  // views
    @NonNull
    public final TextView captionView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView ivDpCarouselImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ImageView overlayImage;
  // variables
    @Nullable
    protected CarouselItem item;
    @Nullable
    protected String source;

    /**
     * The parameter names differ from the fields. container goes to containerLayout, imageView to
     * ivDpCarouselImage and secondaryImage to overlayImage, which may be null, so callers must
     * check it before use.
     */
    protected PdpCarouselImageItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout container, @NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @Nullable ImageView secondaryImage, @NonNull TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = container;
        this.rootLayout = rootLayout;
        this.ivDpCarouselImage = imageView;
        this.overlayImage = secondaryImage;
        this.captionView = captionView;
    }

    public abstract void setItem(@Nullable CarouselItem item);

    public CarouselItem getItem() {
        return item;
    }

    public abstract void setTitle(@Nullable String source);

    public String getTitle() {
        return source;
    }

    @NonNull
    public static PdpCarouselImageItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static PdpCarouselImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PdpCarouselImageItemBinding) ViewDataBinding.bind(component, view, R.layout.pdp_carousel_image_item);
    }
}
