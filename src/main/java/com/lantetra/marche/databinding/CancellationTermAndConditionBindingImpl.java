/*
 * Binds a single page string to the title of a terms-and-conditions screen, which also holds a
 * RecyclerView. setText stores the string, sets bit 1 and requests a rebind. invalidateAll sets
 * bit 2. executeBindings sets the title from the stored string whenever either bit was pending.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public class CancellationTermAndConditionBindingImpl extends CancellationTermAndConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The conditions list has no binding expression, so its id places it in slot 2 of the
        // three-slot array.
        sparseIntArray.put(R.id.rv_conditions, 2);
    }

    public CancellationTermAndConditionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CancellationTermAndConditionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root layout, slot 2 the RecyclerView and slot 1 the title TextView.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
        // Every bit is set before invalidateAll() narrows the mask to 2.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String str) {
        super.mText = str;
        synchronized(this) {
            // Bit 1 marks the text as changed. The 3 mask in executeBindings treats it and the
            // full-rebind bit 2 the same way.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String pageText = super.mText;
        String str = null;
        // A null string reaches the title as null text whenever either bit was set.
        if((dirtyFlags & 3) != 0) {
            str = pageText;
        }

        if((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            // The return sits inside the lock, so the flag read and the answer come from one
            // consistent state.
            return  false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask so only the full-rebind bit is pending. The next pass re-applies
            // the current text.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }
}
