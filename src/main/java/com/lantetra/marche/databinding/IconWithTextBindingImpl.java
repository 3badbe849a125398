/*
 * Binds a category Item to an icon and a label. The item's image URL feeds the image loader, and
 * its title Text supplies both the label string and its color. setItem sets bit 2 and
 * invalidateAll sets bit 4. executeBindings reads and clears the flags under the lock and applies
 * the values when either bit is set (mask 6). Bit 1 is never set here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.categories.Item;
import com.lantetra.marche.core.network.models.common.Text;

public class IconWithTextBindingImpl extends IconWithTextBinding   {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * This starts at -1 (every bit set), but the constructor's invalidateAll replaces it with 4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public IconWithTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots from binding tags only, since there is no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconWithTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[2]);
        // Clearing the mapping tags on the root, icon and label, before setting the root tag,
        // leaves only the binding's own tag on the root.
        root.setTag(null);
        icon.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Item item) {
        this.mItem = item;

        synchronized (this) {
            // Bit 2 means the item changed. Together with bit 4 it forms the mask 6 that
            // executeBindings tests.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed atomically, so a setItem arriving mid-bind sets a fresh
        // bit instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Item item = this.mItem;
        String labelText = null;
        int textColor = 0;
        String iconUrl = null;

        // Values are read only on bit 2 or bit 4. A null item, or an item with a null title,
        // leaves the label null and the color 0, while the icon URL still comes from the item if
        // it is present.
        if ((dirtyFlags & 6L) != 0L) {
            Text text = null;
            if (item != null) {
                text = item.getTitle();
                iconUrl = item.getImageUrl();
            }
            if (text != null) {
                labelText = text.getText();
                textColor = text.getTextColor();
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindings.loadImage(icon, iconUrl, null, 0.0f, false,false);
            TextViewBindingAdapter.setText(textView, labelText);
            // textColor is 0 whenever the title Text is absent. As an ARGB int, 0 is fully
            // transparent.
            textView.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
