/*
 * Gives access to a banner's image and title views and keeps three bound variables: a Router, a
 * BannerWithTitle and a Text. Subclasses implement the three setters, which store into the
 * protected fields that the getters read back. Binding to an inflated description_banner view goes
 * through the static bind methods, and the one-argument form passes a null binding component.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.router.Router;

public abstract class DescriptionBannerBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final TextView bannerTitle;

    /**
     * Each of these fields stays null until its subclass setter runs, so a getter called earlier
     * returns null.
     */
    protected Router mRouter;

    protected BannerWithTitle mBanner;

    protected Text mText;

    protected DescriptionBannerBinding(Object bindingComponent, View root, int mLocalFieldId, ImageView bannerImage, TextView bannerTitle) {
        super(bindingComponent, root, mLocalFieldId);

        this.bannerImage = bannerImage;
        this.bannerTitle = bannerTitle;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public abstract void setBanner(BannerWithTitle banner);

    public BannerWithTitle getBanner() {
        return mBanner;
    }

    public abstract void setText(Text text);

    public Text getText() {
        return mText;
    }

    public static DescriptionBannerBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static DescriptionBannerBinding bind(View view, Object bindingComponent) {
        return (DescriptionBannerBinding) bind(bindingComponent, view, R.layout.description_banner);
    }
}
