/*
 * Binds a banner model's image, title and subtitle to an image view and two text views, with the
 * subtitle shown in badgeText. setBanner stores the banner, sets bit 0 and requests a rebind.
 * executeBindings clears the bits under the lock and, if either bit in 0b11 was set, reads the
 * nested title and subtitle with null checks and writes every view.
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

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;

public class CgpReviewBannerItemBindingImpl extends CgpReviewBannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only R.id.image is matched by id, landing at index 4, which the constructor hands to the
     * superclass as a ConstraintLayout; the other views come by binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.image, 4);
    }

    // bit 0: banner, bit 1: full rebind
    private long dirtyFlags = -1L;

    /**
     * Taken from index 1, not from the id-mapped index 4.
     */
    private final ImageView image;

    public CgpReviewBannerItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void setBanner(BannerWithTitle banner) {
        this.banner = banner;
        synchronized (this) {
            dirtyFlags |= 0b01L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BannerWithTitle banner = this.banner;

        String subtitleText = null;
        String titleText = null;
        String image = null;
        int titleColor = 0;
        int subtitleColor = 0;

        // With one variable, a banner change (0b01) and a full invalidation (0b10) both lead to a
        // full rewrite.
        long dirtyFlagsSpan0 = dirtyFlags & 0b11;

        if (dirtyFlagsSpan0 != 0) {

            Text title = null;
            Text subtitle = null;

            // With no banner, all texts stay null and both colors stay 0, which is fully
            // transparent.
            if (banner != null) {
                image = banner.getImage();
                title = banner.getTitle();
                subtitle = banner.getSubtitle();
            }

            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            }

            if (subtitle != null) {
                subtitleText = subtitle.getText();
                subtitleColor = subtitle.getColorValue();
            }

        }

        if (dirtyFlagsSpan0 != 0) {
            TextViewBindingAdapter.setText(badgeText, subtitleText);
            badgeText.setTextColor(subtitleColor);
            // The local string image shadows the field, so this.image names the ImageView here;
            // the same holds for titleText on the next lines.
            ViewBindings.loadImage(this.image, image, null, 0, false, false);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.titleText.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0b10, still inside the 0b11 mask, so the first pass after
            // construction fills every view.
            dirtyFlags = 0b10;
        }
        requestRebind();
    }


    private CgpReviewBannerItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[3]
        );
        this.container.setTag(null);
        this.badgeText.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
