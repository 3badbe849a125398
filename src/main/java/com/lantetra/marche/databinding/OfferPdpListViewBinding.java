/*
 * Binds offer_pdp_list_view to an OfferTextWithIcon and exposes two ImageViews and a TextView.
 * bind(View) routes through bind(View, Object) with a null component, which resolves the binding
 * for that layout id and casts it.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.OfferTextWithIcon;

public abstract class OfferPdpListViewBinding extends ViewDataBinding {
    public final ImageView leadIcon;
    public final TextView offerText;
    protected OfferTextWithIcon mOffer;
    public final ImageView trailIcon;

    protected OfferPdpListViewBinding(Object obj, View view, int localFieldCount, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, localFieldCount);
        this.leadIcon = imageView;
        // Both icons are ImageViews, so position alone decides that the first argument becomes
        // leadIcon and the second becomes trailIcon.
        this.trailIcon = imageView2;
        this.offerText = textView;
    }

    public static OfferPdpListViewBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setOffer(OfferTextWithIcon offerTextWithIcon);

    public OfferTextWithIcon getOffer() {
        // This class never assigns mOffer, so this returns null until a subclass sets it.
        return mOffer;
    }

    public static OfferPdpListViewBinding bind(View view, Object obj) {
        return (OfferPdpListViewBinding) ViewDataBinding.bind(obj, view, R.layout.offer_pdp_list_view);
    }
}
