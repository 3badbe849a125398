/*
 * Binds one string, the title, onto a TextView of an inflated strip layout whose other views
 * (containers, a ViewPager2, a tab layout and two more text views) are only located and handed to
 * the parent binding. A setter records a dirty bit and schedules a rebind, and executeBindings()
 * later takes and clears the bits under the instance lock and pushes the title to the view.
 * hasPendingBindings() and invalidateAll() read and reset the same flag word, so every path to the
 * view goes through that shared long.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lantetra.R;
import com.lantetra.marche.categories.view.SafeTabLayout;

public class FreebieReminderStripBindingImpl extends FreebieReminderStripBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings() fills; slots 0 and 1 are not listed
     * here, and the constructor clears their tags once mapping is done.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new title and bit 2 a full rebind. Starting at -1 keeps hasPendingBindings() true until the
     * first executeBindings().
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.vp_freebie, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.tv_current, 5);
        sViewsWithIds.put(R.id.tv_static, 6);
        sViewsWithIds.put(R.id.tl_tabs, 7);
    }

    public FreebieReminderStripBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setTitle() on another
            // thread during the pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // Mask 3 covers both bits, so the title is applied after setTitle or after invalidateAll().
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private FreebieReminderStripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[4], (SafeTabLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (ViewPager2) bindings[3]);
        this.contentLayout.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last so the first executeBindings() applies the current title.
        invalidateAll();
    }
}
