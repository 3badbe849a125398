/*
 * Exposes the views of a multi_alignment_banner_item, among them a MaterialButton, an icon, a
 * title and a CustomVideoView, plus a HomePageItem and a Router variable. Values enter only
 * through abstract setters that a subclass implements, and the getters return the protected fields
 * it fills. bind looks the instance up by layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class MultiAlignmentBannerItemBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final ConstraintLayout root;

    public final ImageView icon;

    public final TextView title;

    public final View divider;

    public final View spacer;

    public final CustomVideoView video;

    protected HomePageItem mItem;

    protected Router mRouter;

    /**
     * View arguments are stored by position, with button first and ahead of root; divider and
     * spacer share the type View, so passing them swapped would still compile but fill the wrong
     * fields.
     */
    protected MultiAlignmentBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              MaterialButton button, ConstraintLayout root, ImageView icon, TextView title, View divider, View spacer, CustomVideoView video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.spacer = spacer;
        this.video = video;
    }

    public abstract void setItem(HomePageItem item);

    public HomePageItem getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static MultiAlignmentBannerItemBinding bind(View inflater) {
        DataBindingUtil.getDefaultComponent();
        return bind(inflater, null);
    }

    /**
     * Forwards the caller's component unchanged; the one-argument overload sends null.
     */
    public static MultiAlignmentBannerItemBinding bind(View view, Object component) {
        return (MultiAlignmentBannerItemBinding) bind(component, view, R.layout.multi_alignment_banner_item);
    }
}
