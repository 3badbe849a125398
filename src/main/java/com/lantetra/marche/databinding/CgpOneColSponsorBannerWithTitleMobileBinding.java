/*
 * Binds the cgp_one_col_sponsor_banner_with_title_mobile layout to a LayoutContent value and
 * exposes its root ConstraintLayout and two TextViews as fields. A caller gets an instance through
 * bind, which passes the view to the data binding runtime and casts the result. The concrete
 * subclass that comes back implements setLayoutContent.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class CgpOneColSponsorBannerWithTitleMobileBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    protected LayoutContent mLayoutContent;
    public final TextView subtitleView;
    public final TextView titleView;

    protected CgpOneColSponsorBannerWithTitleMobileBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        // The two TextView arguments differ only by position: the first becomes titleView and the
        // second becomes subtitleView.
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static CgpOneColSponsorBannerWithTitleMobileBinding bind(View view) {
        // The default component fetched here is not used, because the overload below is given null
        // as its component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setLayoutContent(LayoutContent layoutContent);

    public LayoutContent getLayoutContent() {
        return mLayoutContent;
    }

    public static CgpOneColSponsorBannerWithTitleMobileBinding bind(View view, Object obj) {
        // The cast assumes that the binding returned for this layout id is of this type.
        return (CgpOneColSponsorBannerWithTitleMobileBinding) ViewDataBinding.bind(obj, view, R.layout.cgp_one_col_sponsor_banner_with_title_mobile);
    }
}
