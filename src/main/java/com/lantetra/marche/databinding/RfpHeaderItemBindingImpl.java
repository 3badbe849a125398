/*
 * Binds an RfpHeader's title into subtitleView of a header row, and hands the row's other views,
 * found by id, to the base class. Setters store a value, OR a bit into mDirtyFlags under the lock
 * and request a rebind. executeBindings() takes and clears those bits and updates only the views
 * they cover.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.brandmodel.model.RfpHeader;
import com.lantetra.marche.core.router.Router;

public class RfpHeaderItemBindingImpl extends RfpHeaderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 2 to 5 of the six-slot array from mapBindings(); slots 0 and 1 come
        // from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 2);
        sViewsWithIds.put(R.id.til_search, 3);
        sViewsWithIds.put(R.id.atv_rfp_filter_value, 4);
        sViewsWithIds.put(R.id.tv_or, 5);
    }

    /**
     * Bit 0x2 marks a new brand model and 0x4 a full rebind. The constructor's invalidateAll()
     * replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RfpHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RfpHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBrandModel(RfpHeader brandModel) {
        this.mBrandModel = brandModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    // The router is only stored; this layout binds nothing to it.
    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means bits that a setter sets during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RfpHeader brandModel = this.mBrandModel;

        java.lang.String brandModelTitle = null;

        // Mask 0x6 takes a new model or a full rebind. After setBrandModel() alone the flags are
        // 0x2, and 0x2 & 0x6 = 2, so the title is read; a null model binds a null title.
        if ((dirtyFlags & 0x6L) != 0) {

            if (brandModel != null) {
                brandModelTitle = brandModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, brandModelTitle);
        }
    }
}
