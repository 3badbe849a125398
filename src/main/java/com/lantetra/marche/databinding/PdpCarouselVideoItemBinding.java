/*
 * Holds the two views of the pdp carousel video item layout, a ConstraintLayout and a WebView.
 * Both ways of obtaining them are offered: binding to an already inflated view, or inflating a new
 * one. Each one-argument or three-argument form delegates to its fuller form with a null
 * component.
 */
package com.lantetra.marche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class PdpCarouselVideoItemBinding extends ViewDataBinding {

    public final ConstraintLayout clYoutube;
    public final WebView ytView;

    protected PdpCarouselVideoItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ConstraintLayout root, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor's root parameter is stored as clYoutube and webView as ytView.
        this.clYoutube = root;
        this.ytView = webView;
    }

    public static PdpCarouselVideoItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static PdpCarouselVideoItemBinding bind(View view,
        Object component) {
        // Returns the binding for the pdp_carousel_video_item layout id, cast to this type.
        return (PdpCarouselVideoItemBinding)ViewDataBinding.bind(component, view, R.layout.pdp_carousel_video_item);
    }

    /**
     * Delegates to the four-argument inflate with a null component.
     */
    public static PdpCarouselVideoItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PdpCarouselVideoItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns its binding.
        return (PdpCarouselVideoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pdp_carousel_video_item, root, attachToRoot, component);
    }

}
