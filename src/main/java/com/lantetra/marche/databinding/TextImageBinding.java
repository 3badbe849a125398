/*
 * Minimal abstract binding holding one ImageView and a protected imageUrl field that only
 * subclasses can set or read, with no bind helpers or accessors.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    protected String imageUrl;
    // views
    public final ImageView imageView;

    protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
