/*
 * Gives typed access to the banner image inside the root ConstraintLayout of the
 * slider_banner_item layout. A title string comes in through setTitle and is read back through
 * getTitle. A concrete subclass implements the setter and applies the title to the views.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class SliderBannerItemBinding extends ViewDataBinding {
    /**
     * The title is held only as data; this class declares no TextView field for it.
     */
    protected String mTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView bannerImage;

    protected SliderBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
    }
    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return mTitle;
    }

    public static SliderBannerItemBinding bind(@NonNull View view) {
        // Unlike the other bindings in this package, this passes the library's default binding
        // component instead of null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SliderBannerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SliderBannerItemBinding)bind(bindingComponent, view, R.layout.slider_banner_item);
    }
}
