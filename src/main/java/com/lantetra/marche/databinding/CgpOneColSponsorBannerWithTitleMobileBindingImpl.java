/*
 * Binds a layout content's title, subtitle and banner image to two text views and an image view.
 * setLayoutContent stores the content, sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits, reads each nested value with null checks and writes all of them whenever
 * any bit in 0x3 is set. There are no click handlers.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class CgpOneColSponsorBannerWithTitleMobileBindingImpl extends CgpOneColSponsorBannerWithTitleMobileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final ImageView bannerView;
    // runtime
    private long mDirtyFlags;

    public CgpOneColSponsorBannerWithTitleMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CgpOneColSponsorBannerWithTitleMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        //noinspection ConstantConditions
        mDirtyFlags = -1;

        rootLayout.setTag(null);
        titleView.setTag(null);

        // The banner image view is kept in this class, not in the superclass, and comes from index
        // 3 of the four mapped views.
        bannerView = (ImageView) bindings[3];
        bannerView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);

        // Replaces the all-set flags with 0x2 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void setLayoutContent(LayoutContent layoutContent) {
        this.mLayoutContent = layoutContent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayoutContent layoutContent = this.mLayoutContent;

        int titleColor = 0;
        String titleText = null;
        // Bit 0x1 is the content and bit 0x2 a full invalidation. Both feed one block, since the
        // content is the only variable, so either one rewrites every view.
        long contentDirtyFlags = dirtyFlags & 0x3L;
        String subtitleText;
        int subtitleColor;
        String bannerImageUrl;

        if (contentDirtyFlags != 0) {
            BannerWithTitle banner;
            Text subtitle;
            Text title;
            // A null content leaves banner, subtitle and title null. That clears both texts, sets
            // both colors to 0 (transparent) and passes a null URL to loadImage.
            if (layoutContent != null) {
                banner = layoutContent.getBanner();
                subtitle = layoutContent.getSubtitle();
                title = layoutContent.getTitle();
            } else {
                banner = null;
                subtitle = null;
                title = null;
            }
            bannerImageUrl = banner != null ? banner.getImageUrl() : null;
            if (subtitle != null) {
                subtitleText = subtitle.getText();
                subtitleColor = subtitle.getColorValue();
            } else {
                subtitleText = null;
                subtitleColor = 0;
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            }
        } else {
            // These values are never drawn, since the second block checks the same condition; Java
            // still requires the locals to be definitely assigned before that block.
            subtitleText = null;
            bannerImageUrl = null;
            subtitleColor = 0;
        }

        if (contentDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);
            ViewBindings.loadImage(this.bannerView, bannerImageUrl, null, 0.0F
                    , false, false);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setTextColor(subtitleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set, not ORed, so a pending content bit is absorbed; 0x2 still lies inside the 0x3
            // mask and forces a full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
