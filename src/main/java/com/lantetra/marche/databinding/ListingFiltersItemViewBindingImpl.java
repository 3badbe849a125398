/*
 * Binds a FiltersItems model to a filter group row: its text and text visibility go to titleText,
 * while the RecyclerView slot is only mapped by id and not written here. setFiltersItems marks bit
 * 1, invalidateAll sets bit 2, and executeBindings applies both values whenever either bit is set.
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

public class ListingFiltersItemViewBindingImpl extends ListingFiltersItemViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The RecyclerView has an id but no binding expression, so it is found by id at slot 2; slots
     * 0 and 1 come from tagged views.
     */
    private static final SparseIntArray viewIds;
    static {
        SparseIntArray localviewsWithIds = new SparseIntArray();
        localviewsWithIds.put(R.id.rv_filters_item, 2);
        viewIds = localviewsWithIds;
    }
    /**
     * Bit 1 marks a new FiltersItems and bit 2 a full invalidation; -1 covers both for the first
     * bind.
     */
    private long dirtyFlags = -1L;

    public ListingFiltersItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ListingFiltersItemViewBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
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
        return false;
    }

    /**
     * Assigns 2, which lies inside mask 3, so the next pass rewrites titleText from the current
     * model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the model and ORs in bit 1 under the lock, notifies property id 76 and requests a
     * rebind; titleText changes on the next executeBindings.
     */
    @Override
    public void setFiltersItems(@Nullable com.lantetra.marche.core.network.models.listingfilters.FiltersItems filtersItems) {
        this.mFiltersItems = filtersItems;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Snapshots and clears the mask under the lock. Example: setFiltersItems(null) gives a
     * snapshot of 1, and 1 & 3 is nonzero, so titleText gets null text and visibility 0
     * (View.VISIBLE).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.listingfilters.FiltersItems filtersItems = this.mFiltersItems;
        int filtersItemsTextVisibility = 0;
        java.lang.String filtersItemsText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (filtersItems != null) {
                    // read filtersItems.textVisibility
                    filtersItemsTextVisibility = filtersItems.getTextVisibility();
                    // read filtersItems.text
                    filtersItemsText = filtersItems.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, filtersItemsText);
            this.titleText.setVisibility(filtersItemsTextVisibility);
        }
    }
}
