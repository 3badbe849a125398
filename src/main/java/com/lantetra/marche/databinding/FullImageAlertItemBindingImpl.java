/*
 * Shows the image of an alert content object in a single ImageView inside a ConstraintLayout root.
 * setContent() stores the object and marks bit 0, and invalidateAll() replaces the flags with bit
 * 1. executeBindings() swaps the flags to zero under the lock and, if either bit was set, reads
 * the image string and hands it to ViewBindings.loadImage().
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent;

public class FullImageAlertItemBindingImpl extends FullImageAlertItemBinding {

    private static final SparseIntArray sViewsWithIds;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // bit 0: alert content, bit 1: full rebind
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FullImageAlertItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the image view at 1; with no id map, neither slot is looked
        // up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FullImageAlertItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.root.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The full-rebind bit alone makes executeBindings() run its image
                // branch.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContent(MSAlertContent AlertContent) {
        this.mAlertContent = AlertContent;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit, so content set before the first pass yields
            // flags 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String alertContentImage = null;
        // A null content is not an error: the image string stays null and loadImage() is still
        // called with it. For example, setContent(null) gives flags 0x1, the mask matches, and
        // null is passed.
        MSAlertContent alertContent = mAlertContent;

        if ((dirtyFlags & 0x3L) != 0) {
                if (alertContent != null) {
                    alertContentImage = alertContent.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImage(this.imageView, alertContentImage, null, 0.0f, false, false);
        }
    }
}
