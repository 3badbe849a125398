/*
 * Loads one image URL into the only bound view of its layout, an ImageView. setImageUrl() marks
 * bit 0x2, invalidateAll() replaces the flags with 0x4, and executeBindings() loads the image when
 * either bit is pending.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;

public class GenericPageImageItemBindingImpl extends GenericPageImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public GenericPageImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GenericPageImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView)objects[0]);
        // The -1 start is overwritten at once by invalidateAll() below, which leaves 0x4.
        this.dirtyFlags = -1L;
        this.image.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setImageUrl(String imageUrl) {

        this.mImageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(61);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The URL is read after the lock is released, so a value set during the pass is either
        // used now or picked up by the rebind its setter requests.
        String title = mImageUrl;

        // Mask 0x6 joins the setter bit and the full-rebind bit. For example, setImageUrl() after
        // construction gives 0x4 | 0x2 = 0x6, so the image loads once in the next pass.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindings.loadImage(image, title, null, 0.0F, false, false);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
