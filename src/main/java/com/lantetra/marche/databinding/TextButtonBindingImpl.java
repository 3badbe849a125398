/*
 * Shows a single string on a MaterialButton. setButtonText stores the text, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies the stored text to
 * the button when either bit is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public class TextButtonBindingImpl extends TextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: buttonText, 0x2: full rebind
    private long dirtyFlags = -1;

    public TextButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 is the button, which is also the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[0]
        );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local variable shadows the field, so this. is needed to read and clear the
            // shared flags under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String buttonText = null;
        buttonText = this.buttonText;

        // Mask 0x3 covers both bits. A null buttonText clears the button's label.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
    }

    /**
     * This setter raises no property-change notification. It only marks bit 0x1 and requests a
     * rebind.
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
