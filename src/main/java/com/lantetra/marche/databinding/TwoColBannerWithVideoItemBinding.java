/*
 * Binds two_col_banner_with_video_item to a HomePageItem and a Router. Its twelve child views,
 * among them a RecyclerView, a CustomVideoView and a WebView, are exposed as public final fields.
 * bind(View) forwards to bind(View, Object) with a null component, which asks the data binding
 * runtime for the binding of that layout id and casts it. Both setters are abstract and belong to
 * the concrete subclass. The getters only read back the protected fields, which this class never
 * assigns.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class TwoColBannerWithVideoItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView bannerImage;
    public final ConstraintLayout bannerLayout;
    public final ConstraintLayout containerLayout;
    public final View dividerView;
    public final RecyclerView fieldList;
    protected HomePageItem mItem;
    protected Router mRouter;
    public final View separatorView;
    public final View spacerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final CustomVideoView vvSbContent;
    public final WebView ytView;

    protected TwoColBannerWithVideoItemBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, View view2, View view3, View view4, CustomVideoView customVideoView, WebView webView) {
        super(obj, view, localFieldCount);
        this.actionButton = materialButton;
        this.containerLayout = constraintLayout;
        // The two ConstraintLayouts are matched by position: the first argument becomes
        // containerLayout and the second becomes bannerLayout.
        this.bannerLayout = constraintLayout2;
        this.bannerImage = imageView;
        this.fieldList = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.spacerView = view2;
        this.dividerView = view3;
        // Three plain Views follow the two TextViews, in the order spacer, divider, separator. As
        // with the TextViews (title, then subtitle), swapping them still compiles but relabels the
        // views.
        this.separatorView = view4;
        this.vvSbContent = customVideoView;
        this.ytView = webView;
    }

    public static TwoColBannerWithVideoItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setItem(HomePageItem homePageItem);

    public HomePageItem getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static TwoColBannerWithVideoItemBinding bind(View view, Object obj) {
        // The cast assumes that the binding returned for this layout id is of this type.
        return (TwoColBannerWithVideoItemBinding) ViewDataBinding.bind(obj, view, R.layout.two_col_banner_with_video_item);
    }
}
