/*
 * Holds the views of the lp_banner_item layout (an image, a content view, a video view and the
 * root) plus two bindable variables, an item and a router. A caller attaches an inflated view with
 * bind, then hands in data through setItem and setRouter, whose bodies belong to the concrete
 * subclass; the getters read back the protected fields, which nothing in this class assigns
 * itself.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public abstract class LpBannerItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final View contentView;
    public final CustomVideoView videoView;
    public final ConstraintLayout rootLayout;
    protected ContentItem mItem;
    protected Router mRouter;

    /**
     * Constructor argument order differs from field order: the ConstraintLayout comes first and
     * becomes rootLayout.
     */
    protected LpBannerItemBinding(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, View contentView, CustomVideoView customVideoView) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.contentView = contentView;
        this.videoView = customVideoView;
    }

    /**
     * Forwards the library's default binding component to the two-argument bind.
     */
    public static LpBannerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LpBannerItemBinding bind(View view, Object bindingComponent) {
        return (LpBannerItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lp_banner_item);
    }

    public abstract void setItem(ContentItem contentItem);

    public ContentItem getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
}
