/*
 * Binds a URL entry popup that has no bound variables. It only exposes the text field, its input
 * layout and the save and cancel buttons, so executeBindings has nothing to apply and just clears
 * the pending flag.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BaseUrlPopupBindingImpl extends BaseUrlPopupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    private final ConstraintLayout mboundView0;

    static {
        // Every view except the root is located by id through this table; the slot numbers set
        // here are the ones the constructor casts.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.til_url, 1);
        sViewsWithIds.put(R.id.et_url, 2);
        sViewsWithIds.put(R.id.b_save, 3);
        sViewsWithIds.put(R.id.b_cancel, 4);
    }

    public BaseUrlPopupBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables, so a rebind only clears the flag, and hasPendingBindings
            // then reports false.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private BaseUrlPopupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots go to the base class in the order 4, 3, 2, 1, which the id table assigns to
        // b_cancel, b_save, et_url and til_url; each cast must match the view in its slot.
        super(bindingComponent, view, 0, (Button) bindings[4], (Button) bindings[3], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
        // The binding starts fully dirty; invalidateAll below narrows this to 1, which the first
        // executeBindings clears.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
