/*
 * Binds a text-with-icon item to a title text and an icon. ViewBindings.setBoldLabelText combines
 * the spec header and spec text into one label, and the icon takes the item's visibility and
 * image. setItem sets bit 2 and requests a rebind, and executeBindings clears the flags under the
 * lock and updates the views when bit 2 or the full-rebind bit 4 is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon;

public class GpKeyValuePairItemBindingImpl extends GpKeyValuePairItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = null;

    // bit 1: item, bit 2: full rebind
    private long dirtyFlags = -1L;

    public GpKeyValuePairItemBindingImpl(DataBindingComponent component, View view) {
        // Three slots, found by tag: 0 container, 1 icon, 2 title text.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setItem(TextWithIcon item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TextWithIcon item = this.item;

        String iconUrl = null;
        String subtitleText = null;
        String titleText = null;
        int iconVisibility = 0;

        // Mask 0b0110 covers the item bit (2) and full rebind (4). A null item still reaches the
        // view update, which resets the views to null text and image with visibility 0,
        // View.VISIBLE.
        long dirtyFlagsSpan0 = dirtyFlags & 0b0110;

        if (dirtyFlagsSpan0 != 0 && item != null) {
            iconUrl = item.getIcon();
            subtitleText = item.getSpecText();
            iconVisibility = item.getIconVisibility();
            titleText = item.getSpecHeader();
        }

        if (dirtyFlagsSpan0 != 0) {
             ViewBindings.setBoldLabelText(this.titleText, titleText, subtitleText);
             icon.setVisibility(iconVisibility);
             ViewBindings.loadImage(icon, iconUrl, null, 0, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; there are no child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes the next executeBindings redo every view.
            dirtyFlags = 0b0100;
        }
        requestRebind();
    }


    private GpKeyValuePairItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        setRootTag(view);
        // Queues the first bind and replaces the initial all-ones flags with 4.
        invalidateAll();
    }

}
