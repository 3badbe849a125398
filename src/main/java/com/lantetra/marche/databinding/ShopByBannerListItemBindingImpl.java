/*
 * Binds a banner list row whose only variable is a Text that supplies the title string and color.
 * setText stores the value, marks bit 0x1 and schedules a rebind, while invalidateAll marks bit
 * 0x2. executeBindings takes and clears the flags under the lock. When either bit is set, it
 * writes the text and color to titleView. The RecyclerView is only located, never bound here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public class ShopByBannerListItemBindingImpl extends ShopByBannerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Only the RecyclerView is listed. The title in slot 1 is found by its binding tag, and
        // slot 0 is the root, giving three slots.
        SPARSE_VIEW_IDS.put(R.id.rv_collection_page_list_item, 2);
    }

    private long mDirtyFlags = -1L;

    public ShopByBannerListItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEW_IDS));
    }

    private ShopByBannerListItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull final View root,
                                              @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]);

        // Both tagged views are untagged once mapBindings has used the tags to place them in
        // slots.
        this.productContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable final Text text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells property listeners that this variable changed before the rebind is scheduled.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setText arriving mid-pass sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int textColor = 0;
        String titleText = null;
        Text text = this.text;
        // Mask 3 covers the text bit 0x1 and the full-rebind bit 0x2. After construction the flags
        // are 2, so 2 & 3 = 2 and the title is bound even if setText was never called.
        long textDirtyFlags = dirtyFlags & 3L;
        // With a null Text the title becomes null and the color 0, which as an ARGB int is fully
        // transparent.
        if (textDirtyFlags != 0 && text != null) {
            titleText = text.getText();
            textColor = text.getColorValue();
        }

        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
