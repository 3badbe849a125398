/*
 * Binds a layout whose root is a MaterialCardView holding one plain View (v_dot). No variables are
 * bound, so the binding tracks only a single full-rebind flag, and executeBindings just clears it.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.google.android.material.card.MaterialCardView;

public class DotItemBindingImpl extends DotItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // v_dot is looked up by id into slot 1 and the card root takes slot 0, which gives the two
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.v_dot, 1);
    }

    private final MaterialCardView card;

    private long mDirtyFlags = -1L;

    public DotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
        );
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, and every id returns false, meaning the variable was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views here; clearing the flag is what makes
            // hasPendingBindings return false after the first pass.
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
