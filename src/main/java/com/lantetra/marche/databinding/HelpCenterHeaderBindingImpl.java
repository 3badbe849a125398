/*
 * Concrete binding for a help center header that shows a header's text and subtext in two text
 * views and contains an included app bar binding. The constructor maps four tagged views, links
 * the app bar as a contained binding and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings then copies the header values into the views and rebinds the
 * app bar. In each method here, mDirtyFlags is read and cleared under the binding's own lock.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class HelpCenterHeaderBindingImpl extends HelpCenterHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the app_bar include sits in slot 3 under the root in slot 0 and is
        // inflated from R.layout.app_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"app_bar"}, new int[] {3}, new int[] {R.layout.app_bar});
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public HelpCenterHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one step, so a change made while binding marks the
        // binding dirty again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.helpcenter.HelpCenterHeader header = this.mHeader;
        java.lang.String headerText = null;
        java.lang.String headerSubtext = null;

        // 0x6 covers bits 0x2 and 0x4; after invalidateAll the flags are 0x4, so 0x4 & 0x6 = 0x4
        // and both texts are set, and a null header sends null to both views.
        if ((dirtyFlags & 0x6L) != 0) {


                if (header != null) {
                    // read header.text
                    headerText = header.getText();
                    // read header.subtext
                    headerSubtext = header.getSubtext();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, headerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, headerSubtext);
        }
        // the included app bar binds right after this layout
        ViewDataBinding.executeBindingsOn(headerBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar also counts as pending for this binding.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerBar.invalidateAll();
        requestRebind();
    }

    private HelpCenterHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lantetra.marche.databinding.AppBarBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Links headerBar to this binding before invalidateAll() invalidates both.
        setContainedBinding(headerBar);
        // Clears the view tags once the views have been mapped, and setRootTag ties this binding
        // to the root view.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
