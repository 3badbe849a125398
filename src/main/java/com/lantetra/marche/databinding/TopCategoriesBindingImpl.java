/*
 * Binds a LayoutContent's title to the header text of a category list. The Text's string and
 * color, plus the content's title visibility, are written to a single TextView. The RecyclerView
 * found by rv_items is handed to the superclass and not touched here. setContent stores the
 * content and requests a rebind, and invalidateAll forces a full one. executeBindings takes and
 * clears the flags under the same lock before writing to the view.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class TopCategoriesBindingImpl extends TopCategoriesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id rv_items fills slot 2 of the three-slot bindings array, and the
        // constructor passes it to the superclass first.
        sViewsWithIds.put(R.id.rv_items, 2);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll() then overwrites it with 0x4 before any
     * bind.
     */
    private long mDirtyFlags = -1L;

    public TopCategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setContent(LayoutContent content) {
        this.mContent = content;
        synchronized(this) {
            // 0x2 marks content as changed. executeBindings() rebinds when this bit or the 0x4 full-rebind bit
            // is set (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one synchronized block means a setContent() that
            // runs mid-bind sets its bit again for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentTitleVisibility = 0;
        java.lang.String contentTitleText = null;
        int contentTitleTextColor = 0;
        com.lantetra.marche.core.network.models.common.Text contentTitle = null;
        com.lantetra.marche.core.network.models.home.LayoutContent content = this.mContent;

        // Example: after setContent(x) alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the title
        // is read and rebound. A null content or null title gives null text, color 0 and
        // visibility 0 (View.VISIBLE).
        if ((dirtyFlags & 0x6L) != 0) {
                if (content != null) {
                    // read content.titleVisibility
                    contentTitleVisibility = content.getTitleVisibility();
                    // read content.title
                    contentTitle = content.getTitle();
                }

                if (contentTitle != null) {
                    // read content.title.colorValue
                    contentTitleTextColor = contentTitle.getColorValue();
                    // read content.title.text
                    contentTitleText = contentTitle.getText();
                }
        }
        // Text, color and visibility are always written together. A visibility of 0 from a null
        // content leaves the title showing, just with no text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitleText);
            this.title.setTextColor(contentTitleTextColor);
            this.title.setVisibility(contentTitleVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone falls inside the 0x6 mask, so the next executeBindings()
                // rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private TopCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // content and title are the root and the header text; the RecyclerView from slot 2 gets no
        // setTag(null) call here.
        this.content.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
