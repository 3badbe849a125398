/*
 * Fills two text views of an FAQ-style row from one TextWithIcon item, using its getAns() and
 * getQue() strings. setItem() marks bit 0 and requests a rebind, invalidateAll() overwrites the
 * flags with bit 1, and executeBindings() acts when either bit is set. Both views are written
 * together in every such pass, so one cannot be refreshed without the other.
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

import com.lantetra.marche.core.network.models.genericpage.TextWithIcon;

public class GenericPageFaqItemBindingImpl extends GenericPageFaqItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public GenericPageFaqItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the container at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GenericPageFaqItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable final TextWithIcon item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TextWithIcon mItem = this.item;
        String s;
        String s2;
        // When item is null nothing is read, so both strings stay null and both views are written
        // with null, clearing text left from a previous item.
        if ((mDirtyFlags & 0x3L) != 0x0L && mItem != null) {
            s = mItem.getAns();
            s2 = mItem.getQue();
        } else {
            s = null;
            s2 = null;
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, s);
            TextViewBindingAdapter.setText(this.subtitleView, s2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the long under the lock avoids a torn read, since Java does not guarantee
            // that plain 64-bit reads and writes are atomic.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
