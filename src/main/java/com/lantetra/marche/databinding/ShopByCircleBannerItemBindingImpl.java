/*
 * Binds a circle banner header, showing the layout-content title of a HomePageItem in the caption
 * TextView. setItem stores the item, sets bit 0x2 and schedules a rebind, while invalidateAll sets
 * bit 0x4. If either bit is set, executeBindings follows the null-checked chain of item, layout
 * content, title and text. It then writes the text and the title visibility to the caption.
 * setRouter only stores the router, so it never triggers a pass, and the RecyclerView is only
 * located here.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantetra.R;

public class ShopByCircleBannerItemBindingImpl extends ShopByCircleBannerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is listed. The caption in slot 1 is found by its binding tag and
        // slot 0 is the root, so three slots are mapped.
        sViewsWithIds.put(R.id.rv_section_banner, 2);
    }

    public ShopByCircleBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopByCircleBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.caption.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit, dropping a pending item bit. The
                // 0x6 mask in executeBindings treats both bits alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setRouter(@Nullable com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
    }
    @Override
    public void setItem(@Nullable com.lantetra.marche.core.network.models.home.HomePageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of the item change before scheduling the rebind.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a setItem during the pass sets
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.getLayoutContent()
        com.lantetra.marche.core.network.models.home.LayoutContent itemLayoutContent = null;
        // item
        com.lantetra.marche.core.network.models.home.HomePageItem item = this.mItem;
        // itemLayoutContent.getTitle() != null
        boolean itemLayoutContentTitleJavaLangObjectNull = false;
        // itemLayoutContent != null
        boolean itemLayoutContentJavaLangObjectNull = false;
        // itemLayoutContent.getTitle()
        com.lantetra.marche.core.network.models.common.Text itemLayoutContentTitle = null;
        // itemLayoutContent.getTitle().getText()
        java.lang.String itemLayoutContentTitleText = null;
        // itemLayoutContent.getTitleVisibility()
        int itemLayoutContentTitleVisibility = 0;

        // Mask 0x6 is the item bit 0x2 plus the full-rebind bit 0x4. After construction the flags
        // are 0x4, so 0x4 & 0x6 is non-zero and the caption is bound even without an item.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.getLayoutContent()
                    itemLayoutContent = item.getLayoutContent();
                }


                // read itemLayoutContent != null
                itemLayoutContentJavaLangObjectNull = (itemLayoutContent) != (null);
                // A null layout content leaves the visibility at 0 and the title null. Since 0
                // equals View.VISIBLE, a missing item shows the caption with null text rather than
                // hiding it.
                if (itemLayoutContentJavaLangObjectNull) {


                    // read itemLayoutContent.getTitleVisibility()
                    itemLayoutContentTitleVisibility = itemLayoutContent.getTitleVisibility();
                    // read itemLayoutContent.getTitle()
                    itemLayoutContentTitle = itemLayoutContent.getTitle();
                }


                // read itemLayoutContent.getTitle() != null
                itemLayoutContentTitleJavaLangObjectNull = (itemLayoutContentTitle) != (null);
                // If getTitle returns null, the caption text becomes null but the visibility read
                // in the step above still applies. Otherwise the title's text is used as is.
                if (itemLayoutContentTitleJavaLangObjectNull) {


                    // read itemLayoutContent.getTitle().getText()
                    itemLayoutContentTitleText = itemLayoutContentTitle.getText();
                }
        }
        // Uses the same mask as the read step, so the views are written exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, itemLayoutContentTitleText);
            this.caption.setVisibility(itemLayoutContentTitleVisibility);
        }
    }
    // dirty flags: 0x2L item, 0x4L all views
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
