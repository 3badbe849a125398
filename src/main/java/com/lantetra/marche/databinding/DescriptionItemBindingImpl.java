/*
 * Binds one Text to a single title view, setting both its string and its color. setText sets bit 1
 * and invalidateAll sets bit 2, and executeBindings updates the view when either bit is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.Text;
import com.google.android.material.textview.MaterialTextView;

public class DescriptionItemBindingImpl extends DescriptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public DescriptionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setText(@Nullable Text text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textValue;
        long textDirty;
        int textColor;
        // The labeled block lets the non-null branch break out before the fallback assignments, so
        // the Text's values survive; every other path ends with a null string and color 0.
        resolved: {
            synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            Text text = this.text;
            textValue = null;
            // Mask 3 covers both bits. For example, after only invalidateAll, 2 & 3 = 2, so the
            // view is refreshed.
            textDirty = dirtyFlags & 3L;
            textColor = 0;
            if (textDirty != 0L) {
                if (text != null) {
                    textColor = text.getColorValue();
                    textValue = text.getText();
                    break resolved;
                }

                textValue = null;
            }

            textColor = 0;
        }

        // When neither bit is set, the view is left untouched.
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, textValue);
            this.titleView.setTextColor(textColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private DescriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView)bindings[0]);
        // The field has no initializer, so it is 0 until this line; invalidateAll then replaces
        // the value with 2.
        this.mDirtyFlags = -1L;
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
