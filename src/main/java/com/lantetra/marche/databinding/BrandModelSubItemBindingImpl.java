/*
 * Binds one item model to a two-view row. The title text comes from the item's text, and the
 * subtitle view's visibility comes from the item's visibility. setItem records a dirty bit and
 * requests a rebind. executeBindings later takes and clears the mask under the object lock, and it
 * updates the views only when the item bit (0x2) or the full-rebind bit (0x4) is set.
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

import com.lantetra.marche.core.network.models.brandmodel.RFItem;
import com.lantetra.marche.core.router.Router;

public class BrandModelSubItemBindingImpl extends BrandModelSubItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x4,
     * so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    public BrandModelSubItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root's tagged views. Slot 0 is the root
        // layout, and slots 1 and 2 are the title and subtitle text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includedLayouts, viewsWithIds));
    }

    private BrandModelSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the binding tags the layout left on the mapped views once they have been located.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable RFItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Raises the change for this property id so observers of the binding see the new item, and
        // then schedules executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        // Only stores the router, with no dirty bit or rebind, so changing the router alone never
        // refreshes the row.
        this.router = router;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        String itemTextModelText = null;
        int itemTextModelGetVisibility = 0;
        RFItem item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item, the title gets null text and the subtitle gets visibility 0, which
            // is View.VISIBLE.
            if (item != null) {
                itemTextModelText = item.getText();
                itemTextModelGetVisibility = item.getVisibility();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTextModelText);
            this.subtitleView.setVisibility(itemTextModelGetVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask rather than ORing it, leaving only the full-rebind bit pending.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
