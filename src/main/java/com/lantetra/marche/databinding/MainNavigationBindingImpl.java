/*
 * Holds the main navigation layout's views, a fragment container, a progress bar and a bottom
 * navigation bar, and binds no variables. Its dirty flag only records that a rebind was requested:
 * invalidateAll sets bit 1 and executeBindings clears it without touching any view.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainNavigationBindingImpl extends MainNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The progress bar and the bottom navigation are found by resource id and placed at slots
        // 1 and 2. The root container takes slot 0, which makes the 3 views passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_progress_bar, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }

    // variables
    private long mDirtyFlags = -1L;

    public MainNavigationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainNavigationBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 0
                , (BottomNavigationView) objects[2]
                , (FrameLayout) objects[0]
                , (ProgressBar) objects[1]
        );
        // Only the root's tag is cleared here, because the other two views are located through
        // sViewsWithIds.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a bind only clears the pending bit, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
