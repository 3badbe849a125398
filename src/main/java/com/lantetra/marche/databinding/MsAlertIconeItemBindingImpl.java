/*
 * Loads an alert's image into a single ImageView, using the URL from MSAlertContent.getImage().
 * setContent sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the mask
 * under the lock, then reloads the image when either bit is set. When the content is null it
 * passes a null URL.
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
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent;

public class MsAlertIconeItemBindingImpl extends MsAlertIconeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final ImageView image;

    // dirty flag
    private long dirtyFlags = -1;

    //region Constructor and View Creation

    public MsAlertIconeItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings gathers 2 views. Index 0 is the root ConstraintLayout handed to the
        // superclass, and index 1 is the image view kept in this class.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includes, viewsWithIds));
    }

    private MsAlertIconeItemBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view,
                           @NonNull final Object[] bindings) {

        super(component, view, 0, (ConstraintLayout) bindings[0]);
        root.setTag(null);
        image = (ImageView) bindings[1];
        image.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    //endregion

    @Override
    public void setContent(@Nullable MSAlertContent content) {
        this.mContent = content;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long numFlags;

        synchronized (this) {
            numFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        @Nullable
        String imageUrl = null;
        // This local named image holds the content, not the view. The view is reached as
        // this.image below.
        MSAlertContent image = this.mContent;
        // Mask 3 covers a content change (1) and a full rebind (2). For example, after setContent
        // alone the mask is 1, and 1 & 3 = 1, so the image is reloaded.
        long flags = numFlags & 3;
        if (flags != 0) {
            if (image != null) {
                imageUrl = image.getImage();
            }
        }
        if ((numFlags & 3) != 0) {
            ViewBindings.loadImage(this.image, imageUrl, null, 0f, false, false);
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
            // Setting 2 replaces any pending content bit. The full-rebind bit on its own already
            // passes the mask-3 check.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }
}
