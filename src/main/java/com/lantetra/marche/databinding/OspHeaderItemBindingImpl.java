/*
 * Binds a header row that holds an included app bar binding and a title TextView. setTitle stores
 * the string, sets dirty bit 0x2 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, writes the title when bit 0x2 or the full-rebind bit 0x4 is set, then runs the
 * included binding's pending work. invalidateAll and hasPendingBindings also reach into that
 * included binding, so the row is pending while either one has work.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;

public class OspHeaderItemBindingImpl extends OspHeaderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root in slot 0 includes the app_bar layout, and its binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"app_bar"}, new int[] {2}, new int[] {R.layout.app_bar});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public OspHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OspHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 1
            , (com.lantetra.marche.databinding.AppBarBinding) bindingObjects[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
            , (android.widget.TextView) bindingObjects[1]
            );
        // Links the included app bar binding to this binding as its container.
        setContainedBinding(this.header);
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass writes the title even if setTitle was never
        // called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String title = this.title;

        // 0x6 matches a title change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        executeBindingsOn(header);
    }
}
