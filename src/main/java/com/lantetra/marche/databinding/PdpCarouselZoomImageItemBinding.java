/*
 * Wraps a full-screen zoomable image item made of one PhotoView and a bindable url string. bind
 * resolves an inflated view to the concrete subclass for this layout. setUrl is implemented there,
 * and getUrl returns the last stored url or null.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class PdpCarouselZoomImageItemBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView sdvFullscreenImage;
    /**
     * Held as a plain string; this class neither parses nor validates it.
     */
    @Bindable
    protected String url;

    /**
     * Only one child view is captured, the PhotoView.
     */
    protected PdpCarouselZoomImageItemBinding(Object obj, View view, int i, PhotoView photoView) {
        super(obj, view, i);
        this.sdvFullscreenImage = photoView;
    }

    public static PdpCarouselZoomImageItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static PdpCarouselZoomImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PdpCarouselZoomImageItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.pdp_carousel_zoom_image_item);
    }

    public abstract void setUrl(@Nullable String url);

    public String getUrl() {
        return url;
    }
}
