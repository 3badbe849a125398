/*
 * Binds one Text to a title view, setting its string and colour. setText sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings rewrites the title whenever either bit is present.
 * No click handling is wired here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public class CollectionTitleDesWithPaddingItemBindingImpl extends CollectionTitleDesWithPaddingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, in slot 2; root and title take slots 0 and 1.
        sViewsWithIds.put(R.id.rv_collection_page_list_item, 2);
    }

    private long mDirtyFlags = -1L;

    public CollectionTitleDesWithPaddingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CollectionTitleDesWithPaddingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit; the 0x3 mask matches it, so the title binds once after
            // construction even before any setText.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setText(Text text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock so a setText during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.common.Text text = this.mText;
        // A null Text leaves the string null and the colour 0, so the title is cleared rather than
        // keeping earlier content.
        final boolean textJavaLangObjectNull = text != null;
        java.lang.String textText = null;
        int textColorValue = 0;

        // For example setText gives 0x1 and 0x1 & 0x3 is nonzero, so the text and colour are
        // written again.
        if ((dirtyFlags & 0x3L) != 0) {

            if (textJavaLangObjectNull) {
                textText = text.getText();
                textColorValue = text.getColorValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textText);
            this.titleView.setTextColor(textColorValue);
        }
    }

}
