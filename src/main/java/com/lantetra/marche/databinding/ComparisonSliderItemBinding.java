/*
 * Keeps typed handles to the views of the comparison_slider_item layout (a frame, two images, a
 * SeekBar and an overlay view) and the Banner and Router bound to them. Subclasses implement
 * setBanner and setRouter. The getters return mBanner and mRouter. bind attaches an instance to an
 * already inflated view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.Banner;
import com.lantetra.marche.core.router.Router;

public abstract class ComparisonSliderItemBinding extends ViewDataBinding {
    public final FrameLayout sliderFrame;
    public final ImageView previousImage;
    public final ImageView nextImage;
    public final SeekBar sliderBar;
    public final View overlay;
    /**
     * Null until a subclass or package code assigns it, because this class never writes it.
     */
    protected Banner mBanner;

    protected Router mRouter;

    protected ComparisonSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout sliderFrame, ImageView previousImage, ImageView nextImage, SeekBar sliderBar,
        View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sliderFrame = sliderFrame;
        this.previousImage = previousImage;
        this.nextImage = nextImage;
        this.sliderBar = sliderBar;
        this.overlay = overlay;
    }

    public abstract void setBanner(Banner banner);

    public Banner getBanner() {
        return mBanner;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static ComparisonSliderItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The result is cast from ViewDataBinding.bind for R.layout.comparison_slider_item. A view
     * bound under another binding type makes the cast throw ClassCastException.
     */
    public static ComparisonSliderItemBinding bind(View view, Object component) {
        return (ComparisonSliderItemBinding) ViewDataBinding.bind(component, view, R.layout.comparison_slider_item);
    }
}
