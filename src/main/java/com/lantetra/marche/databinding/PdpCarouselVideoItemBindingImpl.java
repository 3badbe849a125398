/*
 * Binds a layout of a ConstraintLayout and a WebView and has no variables, so a bind pass only
 * clears the dirty bits. The WebView is found by id and is not touched here. invalidateAll sets
 * the full-rebind bit 4, and hasPendingBindings stays true until the next pass runs.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class PdpCarouselVideoItemBindingImpl extends PdpCarouselVideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The WebView takes slot 1 by its id; the root takes slot 0 by its binding tag.
        sparseIntArray.put(R.id.yt_view, 1);
    }

    public PdpCarouselVideoItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    private PdpCarouselVideoItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (WebView) bindings[1]);
        // The field has no initializer, so it is set here; invalidateAll() below replaces -1 with
        // 4 at once.
        this.mDirtyFlags = -1;
        this.clYoutube.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, and it makes hasPendingBindings() return false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            return  false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }
}
