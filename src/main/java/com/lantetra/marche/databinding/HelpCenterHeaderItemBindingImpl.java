/*
 * Binds a help-center header: the header's text goes into titleTv, and an included app bar layout
 * has its own child binding, headerView. The child is kept in step with this binding:
 * invalidateAll and hasPendingBindings cover it, and every executeBindings pass ends by running
 * its pending bindings.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterHeader;

public class HelpCenterHeaderItemBindingImpl extends HelpCenterHeaderItemBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views in total; the app_bar layout is included inside the view at index 0, and its
        // binding lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"app_bar"}, new int[]{2}, new int[]{R.layout.app_bar});

        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 1: header, bit 2: first binding
    private long mDirtyFlags = -1L;

    public HelpCenterHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HelpCenterHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the included app bar's binding and index 1 the title text view.
        super(bindingComponent, root, 1
            , (com.lantetra.marche.databinding.AppBarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Marks headerView as contained, so rebind requests from the child are routed through this
        // binding.
        setContainedBinding(this.headerView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted. Any other id returns false so the caller knows this
        // layout lacks it, and a value of another type for 52 throws ClassCastException.
        if (52 == variableId) {
            setHeader((HelpCenterHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable HelpCenterHeader Header) {
        this.header = Header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpCenterHeader header = this.header;
        java.lang.String headerText = null;

        // Runs on a header change (0x2) or a full rebind (0x4); a null header sets null text on
        // titleTv.
        if ((dirtyFlags & 0x6L) != 0) {




                if (header != null) {
                    // read header.text
                    headerText = header.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, headerText);
        }

        // Runs on every pass, so the app bar's own pending changes are applied even when this
        // binding had no dirty bits.
        executeBindingsOn(this.headerView);
    }
}
