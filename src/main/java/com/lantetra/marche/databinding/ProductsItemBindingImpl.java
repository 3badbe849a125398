/*
 * Binds a SimilarProductsContent to a header row: the title's text, color and visibility, and the
 * subtitle's text and color, with the subtitle going into priceText. setContent stores the
 * content, sets a dirty bit and requests a rebind. executeBindings clears the bits under the lock
 * and, if either the content bit or the full-rebind bit was set, rewrites all five view
 * properties.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.SimilarProductsContent;
import com.lantetra.marche.core.network.models.common.Text;

public class ProductsItemBindingImpl extends ProductsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The divider and the RecyclerView have no binding expressions, so they are found by id
        // and placed at indices 3 and 4 of the mapBindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 3);
        sViewsWithIds.put(R.id.rv_products_item, 4);
    }

    // runtime
    private long mDirtyFlags;

    public ProductsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );
        //noinspection ConstantConditions
        mDirtyFlags = -1;

        rootLayout.setTag(null);
        titleText.setTag(null);

        priceText.setTag(null);
        setRootTag(root);

        // Sets the flags to the full-rebind bit, overwriting the -1 set above.
        invalidateAll();
    }

    @Override
    public void setContent(SimilarProductsContent content) {
        this.mContent = content;
        synchronized (this) {
            // Bit 0 marks the content; bit 1, set by invalidateAll, marks a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimilarProductsContent content = this.mContent;

        int titleColor = 0;
        String titleValue = null;
        // Mask 3 covers both bits, so any setContent call or invalidateAll redraws every view
        // here; there is no partial update for a single field.
        long contentDirtyFlags = dirtyFlags & 0x3L;
        int titleVisibility;
        String subtitleValue;
        int subtitleColor;

        if (contentDirtyFlags != 0) {
            Text title;
            Text subtitle;
            // A null content gives titleVisibility 0, which is View.VISIBLE, so the title stays
            // shown, but with empty text and the transparent color 0.
            if (content != null) {
                titleVisibility = content.getTitleVisibility();
                title = content.getTitle();
                subtitle = content.getSubtitle();
            } else {
                title = null;
                subtitle = null;
                titleVisibility = 0;
            }
            if (title != null) {
                titleValue = title.getText();
                titleColor = title.getColorValue();
            } else {
                titleValue = null;
                titleColor = 0;
            }
            if (subtitle != null) {
                subtitleValue = subtitle.getText();
                subtitleColor = subtitle.getColorValue();
            } else {
                subtitleValue = null;
                subtitleColor = 0;
            }
        } else {
            // These are the defaults for a pass with no dirty bits; in that case nothing below is
            // written.
            subtitleValue = null;
            titleVisibility = 0;
            subtitleColor = 0;
        }

        if (contentDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.titleText.setTextColor(titleColor);
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.priceText, subtitleValue);
            this.priceText.setTextColor(subtitleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that setContent and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
