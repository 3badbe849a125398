/*
 * Binds a single String title to the header text of a content block. The block's RecyclerView,
 * found by id rv_content, is handed to the superclass and not touched here. setTitle stores the
 * string and sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags under the
 * lock and writes the title when either bit is set. Only the text is bound; no color or visibility
 * is changed.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public class TopContentItemBindingImpl extends TopContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id rv_content fills slot 2 of the three-slot bindings array and is passed
        // on as the RecyclerView.
        sViewsWithIds.put(R.id.rv_content, 2);
    }
    // 0x1: title changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public TopContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopContentItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds flags 0x2 and writes the title even if setTitle has
        // not been called yet.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleValue = mTitle;

        // Example: setTitle("A") makes the flags 0x1, and 0x1 & 0x3 = 1, so titleView shows A.
        // With no bit set, the view keeps its old text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit; 0x2 alone still causes the title to be written
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
