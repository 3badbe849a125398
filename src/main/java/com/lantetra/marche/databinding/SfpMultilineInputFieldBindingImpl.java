/*
 * Keeps a multiline Material text field and a FieldValue in sync. The bound value becomes the edit
 * text, label becomes the hint, and active drives the enabled state, while valueListener pushes
 * each edit back into value. setFieldValue() sets 0x2 and invalidateAll() sets 0x8.
 * executeBindings() refreshes the views when the mask 0xa matches and attaches the watcher only on
 * 0x8. setRouter() stores the router without marking anything dirty.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.support.FieldValue;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SfpMultilineInputFieldBindingImpl extends SfpMultilineInputFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // Writes the edited text back into fieldValue.value
    private InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read at each edit; with no FieldValue bound, the edit is not
            // recorded.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            FieldValue fieldValue = mFieldValue;
            if (fieldValue != null) {
                fieldValue.setValue(callbackArg_0);
            }
        }
    };

    public SfpMultilineInputFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root TextInputLayout and index 1 is the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SfpMultilineInputFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[0]
            );
        this.editText.setTag(null);
        this.tilInputFieldSfp.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field initializer with 0x8, so the first bind both fills the
        // views and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setFieldValue(@Nullable FieldValue FieldValue) {
        this.mFieldValue = FieldValue;
        synchronized(this) {
            // Done under the lock so that a concurrent executeBindings() reset cannot drop this
            // bit.
            mDirtyFlags |= 0x2L;
        }
        // Observers learn that property id 48 changed before the rebind is scheduled.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router Router) {
        this.mRouter = Router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setFieldValue() during the update
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String fieldValueValue = null;
        FieldValue fieldValue = mFieldValue;
        Boolean fieldValueActive = null;
        boolean fieldValueActiveUnboxed = false;
        String fieldValueLabel = null;

        // 0xa combines the fieldValue bit 0x2 and the full-invalidate bit 0x8; for example, flags
        // of 0x2 pass this test but fail the 0x8 test below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (fieldValue != null) {
                fieldValueValue = fieldValue.getValue();
                fieldValueLabel = fieldValue.getLabel();
                fieldValueActive = fieldValue.getActive();
            }
            // A null active or a null fieldValue unboxes to false, so the field is shown disabled.
            fieldValueActiveUnboxed = ViewDataBinding.safeUnbox(fieldValueActive);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.editText, fieldValueValue);
            this.editText.setEnabled(fieldValueActiveUnboxed);
            this.tilInputFieldSfp.setHint(fieldValueLabel);
            this.tilInputFieldSfp.setEnabled(fieldValueActiveUnboxed);
        }
        // Only a full invalidation reinstalls the watcher. Swapping the FieldValue keeps the same
        // listener, which reads mFieldValue at every edit.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, valueListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): router
        flag 1 (0x2L): fieldValue
        flag 3 (0x8L): null
    flag mapping end*/
}
