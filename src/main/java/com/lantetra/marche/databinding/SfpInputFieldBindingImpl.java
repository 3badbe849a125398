/*
 * Binds one FieldValue to a Material text input in both directions. executeBindings() copies value
 * into the edit text, label into the layout hint, and active into both views' enabled state. An
 * inverse listener writes each edit back into value. setFieldValue() sets bit 0x2 and
 * invalidateAll() sets bit 0x4; the views are redrawn when either bit is set, but the text watcher
 * is installed only under 0x4, so it is attached once per full invalidation rather than for every
 * new FieldValue. setRouter() only stores the router and schedules nothing.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.support.FieldValue;

public class SfpInputFieldBindingImpl extends SfpInputFieldBinding {

    /**
     * Both stay null because the layout has no included layouts and no views that are located only
     * by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
private androidx.databinding.InverseBindingListener mTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of fieldValue.value
        String input = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SfpInputFieldBindingImpl.this.inputEdit);
        FieldValue data = SfpInputFieldBindingImpl.this.mFieldValue;
        if (data != null) {
            data.setValue(input);
        }
    }
};

    public SfpInputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: the root at index 0, cast to TextInputLayout, and the
        // edit text at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SfpInputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        // Clearing the tags that mapBindings used frees the views for other tags, and
        // invalidateAll() then queues the first bind with bit 0x4.
        this.inputEdit.setTag(null);
        this.tilInputFieldSfp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setFieldValue(com.lantetra.marche.core.network.models.support.FieldValue fieldValue) {
        this.mFieldValue = fieldValue;
        synchronized(this) {
            // The |= is a read-modify-write, so it is done under the lock to keep a concurrent
            // executeBindings() from losing the bit.
            mDirtyFlags |= 0x2L;
        }
        // Observers are told that property id 48 changed; the view update itself happens later, in
        // executeBindings().
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router router) {
        this.mRouter = router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and reset under the lock, so bits set while the views are being updated
        // stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFieldValueValue = null;
        java.lang.String dataFieldValueLabel = null;
        FieldValue data = this.mFieldValue;
        // fieldValue.active, null counting as false
        boolean dataFieldValueActiveIsTrue = false;

        // Example: after a later setFieldValue() the flags are 0x2; 0x2 & 0x6 is nonzero, so the
        // views refresh, while 0x2 & 0x4 is zero, so the watcher is left as is.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.Boolean dataFieldValueActive = null;
                if (data != null) {
                    dataFieldValueValue = data.getValue();
                    dataFieldValueLabel = data.getLabel();
                    dataFieldValueActive = data.getActive();
                }

                // A null FieldValue or a null active both give false here, which disables both
                // views.
                dataFieldValueActiveIsTrue = ViewDataBinding.safeUnbox(dataFieldValueActive);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, dataFieldValueValue);
            this.inputEdit.setEnabled(dataFieldValueActiveIsTrue);
            this.tilInputFieldSfp.setHint(dataFieldValueLabel);
            this.tilInputFieldSfp.setEnabled(dataFieldValueActiveIsTrue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, mTextAttrChanged);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
