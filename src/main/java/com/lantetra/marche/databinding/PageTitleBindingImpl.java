/*
 * Binds a page title string to a TextView under an included toolbar binding. setTitle sets bit 0x2
 * and requests a rebind, and invalidateAll sets bit 0x4 and also invalidates the toolbar.
 * executeBindings copies and clears the flags under the lock, writes the title when either bit is
 * set, and then runs the toolbar binding. hasPendingBindings reports true while this binding or
 * the toolbar has unbound changes.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;

public class PageTitleBindingImpl extends PageTitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        ViewDataBinding.IncludedLayouts localincludes = new ViewDataBinding.IncludedLayouts(3);
        localincludes.setIncludes(0, new String[]{"app_bar"}, new int[]{2}, new int[]{R.layout.app_bar});
        includes = localincludes;
        viewIds = null;
    }
    private long dirtyFlags = -1L;
    /**
     * The root layout is held here and not passed to the superclass, which gets only the toolbar
     * binding and the title TextView.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public PageTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private PageTitleBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.toolbar);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with 0x4 instead of adding to it; a pending title bit is
                // dropped, but 0x4 alone still rewrites the title.
                dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a setTitle call made during binding
            // sets a new bit and is picked up on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;

        // Example: flags 0x2 after setTitle, or 0x4 after invalidateAll, both give a nonzero mask,
        // so the text is written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        executeBindingsOn(this.toolbar);
    }
}
