/*
 * Binds a single Text model to a title TextView in a layout that also holds a RecyclerView, which
 * this binding exposes but never writes. setText stores the value, sets bit 0x1 and requests a
 * rebind, and setVariable routes variable id 119 to it. executeBindings copies and clears the
 * flags, then applies the text and color when either the text bit or the initial-binding bit is
 * set.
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
import com.lantetra.marche.core.network.models.common.Text;

public class GiftingSwiperCardListItemBindingImpl extends GiftingSwiperCardListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // rv_gifting_page_list_item has an id but no binding expression. mapBindings places it in
        // slot 2, after the root (0) and the title (1), which is why the array size passed below
        // is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_gifting_page_list_item, 2);
    }
    // 0x1: text, 0x2: initial binding
    private long mDirtyFlags = -1L;

    public GiftingSwiperCardListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GiftingSwiperCardListItemBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.productContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @return True if the binding has been invalidated and not updated, false if the binding is up to date.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 falls inside the 0x3 mask in executeBindings, so a full invalidation
                // rewrites the title just as a text change does.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setText(@Nullable Text Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (119 == variableId) {
            setText((Text) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0 in the constructor), so
        // there is never a field change to react to.
        return false;
    }

    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
                long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setText during the pass sets 0x1 again
            // and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
                int titleColor = 0;
                Text text = this.mText;
                String titleText = null;

        // With a null text, the title gets null text and color 0. After setText on an already
        // bound view, the flags are 0x1, and 0x1 & 0x3 != 0, so the title is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (text != null) {
                titleText = text.getText();
                titleColor = text.getColorValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColor);
        }
    }
}
