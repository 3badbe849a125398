/*
 * Binds the help-center page: a constraint-layout root holding an included app bar binding and a
 * recycler view. It has no variables of its own, so its dirty flag only records that a pass is
 * due. Each invalidate, pending check and execute is forwarded to the included app bar binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public class HelpCenterPageBindingImpl extends HelpCenterPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per binding slot (3). It records that the app bar
        // layout, included under root slot 0, occupies slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"app_bar"}
            , new int[] {1}
            , new int[] {R.layout.app_bar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expressions, so it is found by its id and placed in
        // slot 2.
        sViewsWithIds.put(R.id.rv_help_center, 2);
    }
    private final ConstraintLayout mboundView0;

    public HelpCenterPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three slots are the root layout (0), the app bar binding (1) and the recycler view
        // (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HelpCenterPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Registers the app bar binding as contained in this one so the two are linked.
        setContainedBinding(this.searchHeader);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that cause a binding to change visiblity and flags if it needs to be rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // A full refresh of the page also refreshes the app bar.
        searchHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while the app bar still has unflushed work, even when this
        // binding's own flag is clear.
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing local to write, so the pass only clears the flag and flushes the
            // contained binding.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(searchHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
