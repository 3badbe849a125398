/*
 * Binds a layout with a ConstraintLayout root, a TextView and a RecyclerView, and copies the label
 * text mLabel into the TextView. The constructor maps the inflated views into a three-slot array,
 * tags the root and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings then takes and clears the dirty flags under the lock and writes the label when
 * bit 0x1 or 0x2 is set. The RecyclerView is only located by id and passed to the superclass; no
 * data is bound into it here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class RecyclerBindingImpl extends RecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its view id and stored in slot 2; slots 0 and 1 are filled
        // from the binding tags on the root and the TextView.
        sViewsWithIds.put(R.id.rv_bottles, 2);
    }
    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent context,
            View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock that invalidateAll uses, so a change
        // made during this pass marks the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bottlesLabel = null;
        java.lang.String labelValue = mLabel;

        if ((dirtyFlags & 0x3L) != 0) {



                bottlesLabel = labelValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bottlesLabel);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
