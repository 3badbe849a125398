/*
 * Binds an IconWithDescription to a row with an icon image and a description text. setItem()
 * stores the item, sets bit 0x2 and requests a rebind, and invalidateAll() sets 0x4.
 * executeBindings() takes and clears the flags, reads the icon visibility, icon, description and
 * color from the item, and writes them into the two views.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.home.IconWithDescription;

public class IconDescriptionBindingImpl extends IconDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x2: item changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public IconDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ID table is needed: slots 0 root, 1 icon and 2 description are all found by binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconDescriptionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable IconWithDescription item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 falls within mask 0x6, so a new item always redraws both views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps the bit from a concurrent setItem() for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.home.IconWithDescription itemValue = mItem;
        int itemIconVisibility = 0;
        int itemColorInt = 0;
        String itemIcon = null;
        String itemDescription = null;

        // The null check is folded into the mask test. A null item keeps visibility 0 (visible), a
        // null image and text, and color 0.
        if ((dirtyFlags & 0x6L) != 0 && itemValue != null) {
            itemIconVisibility = itemValue.getIconVisibility();
            itemDescription = itemValue.getDescription();
            itemColorInt = itemValue.getColorInt();
            itemIcon = itemValue.getIcon();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setVisibility(itemIconVisibility);
            // Visibility is set before loading, so an icon that the item hides still receives its
            // image value.
            ViewBindings.loadImage(this.icon, itemIcon, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.description, itemDescription);
            // The color comes from the item as an int; 0 makes the description fully transparent.
            this.description.setTextColor(itemColorInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone triggers the full
                // update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
