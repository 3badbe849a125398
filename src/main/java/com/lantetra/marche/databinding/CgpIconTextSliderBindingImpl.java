/*
 * Binds a slider header: the title's text and colour come from LayoutContent, and the RecyclerView
 * is only captured by id for other code to fill. setLayoutContent sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings reads the title under mask 0x3, so either cause refreshes both the
 * text and the colour.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class CgpIconTextSliderBindingImpl extends CgpIconTextSliderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler is found by id and placed at index 2. Index 0 is the root and index 1 is
        // the title.
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    // State
    private long mDirtyFlags = -1L;

    public CgpIconTextSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views in total: root, title and the id-mapped recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CgpIconTextSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. The 0x3 mask still covers it, so content set
                // earlier is re-read on the next pass.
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
    public void setLayoutContent(com.lantetra.marche.core.network.models.home.LayoutContent LayoutContent) {
        this.mLayoutContent = LayoutContent;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a concurrent setter's bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        // layoutContent.getTitle()
        com.lantetra.marche.core.network.models.common.Text layoutContentTitle = null;
        // layoutContent.getTitle().getText()
        java.lang.String layoutContentTitleText = null;
        // layoutContent
        com.lantetra.marche.core.network.models.home.LayoutContent layoutContent = mLayoutContent;
        // layoutContent.getTitle().getColorValue()
        int layoutContentTitleColorValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // Null content leaves the title null, so the text binds as null and the colour as 0.
            if(layoutContent != null) {
                // read layoutContent.getTitle()
                layoutContentTitle = layoutContent.getTitle();
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(layoutContentTitle != null) {
                    // read layoutContent.getTitle().getText()
                    layoutContentTitleText = layoutContentTitle.getText();
                    // read layoutContent.getTitle().getColorValue()
                    layoutContentTitleColorValue = layoutContentTitle.getColorValue();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, layoutContentTitleText);
            // Colour 0 is fully transparent, which is what a missing title produces.
            this.title.setTextColor(layoutContentTitleColorValue);
        }
    }
}
