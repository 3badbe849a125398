/*
 * Shows one TitleWithIcon entry: an icon loaded from a URL and a title text, each with its own
 * visibility taken from the model. setTitleWithIcon marks bit 1 and invalidateAll sets bit 2, and
 * executeBindings applies all four values when either bit is pending (mask 3). The private
 * constructor sets the flags to -1 before invalidateAll replaces them with 2, so the first pass
 * binds everything.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.TitleWithIcon;

public class CgpBenefitBannerItemBindingImpl extends CgpBenefitBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags;

    public CgpBenefitBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three views are mapped into indexes 0 to 2: root, icon and title text. None is looked up
        // by id only.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitleWithIcon(@Nullable TitleWithIcon titleWithIcon) {
        this.mTitleWithIcon = titleWithIcon;
        synchronized (this) {
            // OR keeps any pending full-rebind bit, so both causes are served by one pass.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String urlIn;
        String iconUrl;
        int i2, visibility2;
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TitleWithIcon titleWithIcon = this.mTitleWithIcon;

        // j3 is nonzero when either the model changed (bit 1) or a full rebind is pending (bit 2).
        long j3 = 3 & j2;
        if (j3 != 0) {

            if (titleWithIcon != null) {
                i2 = titleWithIcon.getIconVisibility();
                Text title = titleWithIcon.getTitle();
                visibility2 = titleWithIcon.getTitleVisibility();
                iconUrl = titleWithIcon.getIconUrl();
                // A present entry with a null title still binds its icon and visibilities, and the
                // text becomes null.
                urlIn = title != null ? title.getText() : null;
            } else {
                // With no entry, both visibilities fall back to 0, which is View.VISIBLE, so both
                // views stay shown with no text and a null URL.
                i2 = 0;
                visibility2 = 0;
                iconUrl = null;
                urlIn = null;
            }
        } else {
            i2 = 0;
            visibility2 = 0;
            iconUrl = null;
            urlIn = null;
        }

        if (j3 != 0) {
            this.iconImage.setVisibility(i2);
            // The image is reloaded on every pass where j3 is set, even when the URL has not
            // changed.
            ViewBindings.loadImage(this.iconImage, iconUrl, null, 0f, false, false);

            TextViewBindingAdapter.setText(this.titleText, urlIn);
            this.titleText.setVisibility(visibility2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the -1 set at construction, counts as pending.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private CgpBenefitBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (ImageView) objArr[1], (TextView) objArr[2]);
        // Marks everything dirty until invalidateAll below narrows it to bit 2.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}
