/*
 * Shows a banner image from a string passed to setTitle. The setter records it and marks bit 2,
 * and invalidateAll marks bit 4. executeBindings passes the string to ViewBindings.loadImage when
 * either bit is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;

public class SliderBannerItemBindingImpl extends SliderBannerItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 4.
     */
    private long dirtyFlags = -1L;

    public SliderBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Uses two slots, the root layout at 0 and the image at 1, with no includes and no id-only
        // views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String image) {
        this.mTitle = image;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        String str;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setTitle call during binding
            // schedules another pass.
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        str = this.mTitle;
        // Mask 6 covers bits 2 and 4. After setTitle alone the flags are 2, and 2 & 6 = 2, so
        // loadImage is called again, even with a null string.
        if ((j2 & 6L) != 0) {

            ViewBindings.loadImage(this.bannerImage, str, null, 0f, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private SliderBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (ImageView) objArr[1]);
        this.rootLayout.setTag(null);

        this.bannerImage.setTag(null);
        setRootTag(view);

        invalidateAll();
    }
}
