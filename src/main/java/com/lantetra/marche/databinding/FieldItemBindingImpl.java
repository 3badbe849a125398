/*
 * Copies the placeholder of one Field model into the TextInputLayout hint of an item layout.
 * setField and invalidateAll record change bits in mDirtyFlags under the instance lock and then
 * request a rebind. executeBindings later takes and clears those bits, and rewrites the hint only
 * when a bit in its mask is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.corporate.Field;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FieldItemBindingImpl extends FieldItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 2 marks a new field and bit 4 a full refresh. The field starts at -1, so every bit is
     * set until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setField(Field field) {
        this.field = field;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String placeHolder;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Field field = this.field;

        // Mask 6 covers both bits. After setField alone, the flags are 2 and 2 & 6 = 2, so the
        // hint is rewritten. A null field writes a null hint.
        long fieldDirty = dirtyFlags & 6L;
        if (fieldDirty != 0L) {
            if (field != null) {
                placeHolder = field.getPlaceHolder();
            } else {
                placeHolder = null;
            }
        } else {
            placeHolder = null;
        }
        if (fieldDirty != 0L) {
            this.inputLayout.setHint(placeHolder);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public FieldItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings returns three views: the root at 0, the input layout at 1, and at 2 the
        // et_field view, which it finds by its id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FieldItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] type) {
        super(dataBindingComponent, view, 0, (TextInputEditText) type[2], (TextInputLayout) type[1]);
        this.rootLayout = (ConstraintLayout) type[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_field, 2);
    }
}
