/*
 * Exposes the root ConstraintLayout, RecyclerView and title TextView of the cgp_benefit_banner
 * layout as final fields, together with one String variable. A caller attaches it to an already
 * inflated view with bind, which passes the layout id to the inherited ViewDataBinding lookup and
 * casts the result to this type. setTitle is left to a subclass, and getTitle reads back whatever
 * that subclass stored in mTitle.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class CgpBenefitBannerBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public final TextView titleView;

    protected String mTitle;

    protected CgpBenefitBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout root, RecyclerView list, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.list = list;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public static CgpBenefitBannerBinding bind(View inflater) {
        DataBindingUtil.getDefaultComponent();
        return bind(inflater, null);
    }

    public static CgpBenefitBannerBinding bind(View view, Object component) {
        return (CgpBenefitBannerBinding) bind(component, view, R.layout.cgp_benefit_banner);
    }
}
