/*
 * Binds a HomePageItem's layout-content title onto a section header above a RecyclerView.
 * setHomePageItem marks bit 0x2 and requests a rebind, and executeBindings then sets the title's
 * colour, text and visibility. The RecyclerView is located here but this class binds nothing to
 * it.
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
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;

public class GiftingSectionBannerItemBindingImpl extends GiftingSectionBannerItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // The RecyclerView has no binding expression, so it is found by its id and placed in slot
        // 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_section_banner, 2);
    }

    public GiftingSectionBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root layout at 0, the title at 1 and the RecyclerView at 2,
        // taken from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GiftingSectionBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
        // Tags are cleared only on the two bound views; the RecyclerView, mapped by id, is left as
        // is.
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setHomePageItem(@Nullable HomePageItem HomePageItem) {
        this.mHomePageItem = HomePageItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        // Stores the router without setting a dirty bit or requesting a rebind; executeBindings
        // never reads it.
        this.mRouter = router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by a concurrent setter survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageItem homePageItem = this.mHomePageItem;
        LayoutContent layoutContent = null;
        Text layoutContentTitle = null;
        String layoutContentTitleText = null;
        int layoutContentTitleColorValue = 0;
        int layoutContentTitleVisibility = 0;
        // 0x6 is the item bit 0x2 plus the full-rebind bit 0x4. A null item, layout content or
        // title leaves null text, colour 0 and visibility 0 (View.VISIBLE).
        if ((dirtyFlags & 0x6L) != 0) {
            if (homePageItem != null) {
                layoutContent = homePageItem.getLayoutContent();
            }
            if (layoutContent != null) {
                layoutContentTitleVisibility = layoutContent.getTitleVisibility();
                layoutContentTitle = layoutContent.getTitle();
            }
            if (layoutContentTitle != null) {
                layoutContentTitleText = layoutContentTitle.getText();
                layoutContentTitleColorValue = layoutContentTitle.getColorValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setTextColor(layoutContentTitleColorValue);
            TextViewBindingAdapter.setText(this.titleView, layoutContentTitleText);
            this.titleView.setVisibility(layoutContentTitleVisibility);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 start value with 0x4, which passes the 0x6 test on the first pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
