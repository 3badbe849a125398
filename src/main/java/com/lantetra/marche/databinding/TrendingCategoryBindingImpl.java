/*
 * Binds a CategoryPageData's text to a title view that sits above a divider and an item list.
 * setCategory sets bit 2 and invalidateAll sets bit 4. executeBindings snapshots and clears the
 * flags and, when either bit is set, writes the category text into titleView, or null when there
 * is no category. The divider and the list are only handed to the superclass.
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
import com.lantetra.marche.core.network.models.categories.CategoryPageData;

public class TrendingCategoryBindingImpl extends TrendingCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root layout is kept here instead of being passed to the superclass, and only its tag is
     * cleared.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The divider and the list take slots 2 and 3; slot 0 is the root and slot 1 the title,
        // both found by binding tags.
        sparseIntArray.put(R.id.v_divider, 2);
        sViewsWithIds.put(R.id.rv_items, 3);
    }

    public TrendingCategoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCategory(@Nullable CategoryPageData category) {
        this.mCategory = category;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        String str;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CategoryPageData categoryPageData = this.mCategory;

        // Example: after setCategory(null) the flags are 2, and 2 & 6 = 2, so the title is set to
        // null and its text is cleared.
        long j3 = j2 & 6L;
        str = null;
        if (j3 != 0) {
            if (categoryPageData != null) {
                str = categoryPageData.getText();
            }

            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private TrendingCategoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[3], (TextView) objArr[1], (View) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);

        // Replaces the all-ones initial flags with 4, so the first pass writes the title.
        invalidateAll();
    }
}
