/*
 * Binds a zoomable PhotoView to a single image URL. setUrl stores the URL and sets bit 2,
 * invalidateAll sets the full-rebind bit 4, and executeBindings reloads the image when either bit
 * is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;

public class PdpCarouselZoomImageItemBindingImpl extends PdpCarouselZoomImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout is held here because the superclass constructor takes only the PhotoView.
     */
    private final ConstraintLayout container;
    private long dirtyFlags;

    public PdpCarouselZoomImageItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PdpCarouselZoomImageItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (PhotoView) bindings[1]);
        // invalidateAll() below replaces -1 with 4 before any pass runs.
        this.dirtyFlags = -1;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.sdvFullscreenImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setUrl(String str) {
        this.url = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String url = this.url;
        // Mask 6 is bit 2 or 4. Example: setUrl alone gives flags 2 and reloads the image; a null
        // URL is still passed to loadImage.
        if ((flags & 6) != 0) {
            ViewBindings.loadImage(this.sdvFullscreenImage, url, null, 0.0f, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
