/*
 * Binds a title string to a header made of a container, a title text view and an included app bar.
 * setTitle stores the string, sets bit 0x2 and requests a rebind, while invalidateAll sets 0x4 and
 * also invalidates the app bar. executeBindings writes the title when either bit is set and then
 * runs the app bar's pending bindings. hasPendingBindings reports work in either binding.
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

import com.lantetra.R;

public class NotificationHeaderItemBindingImpl extends NotificationHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 includes app_bar, whose binding goes into slot 2 of the three-slot
        // array, and the title text view takes slot 1.
        sIncludes.setIncludes(0, new String[]{"app_bar"}, new int[]{2}, new int[]{R.layout.app_bar});
        sViewsWithIds = null;
    }

    // variables
    private long mDirtyFlags = -1L;

    public NotificationHeaderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotificationHeaderItemBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 1
                , (AppBarBinding) objects[2]
                , (ConstraintLayout) objects[0]
                , (TextView) objects[1]
        );
        // Marks the app bar as contained in this binding, so the calls to it in executeBindings,
        // hasPendingBindings and invalidateAll act on a child of this one.
        setContainedBinding(this.appBar);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Runs on every pass, after the title, so changes pending only in the app bar are still
        // applied.
        executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

}
