/*
 * Binds one carousel page: a main image loaded from the title string, and an overlay whose
 * background color, icon, icon visibility and caption come from the item's OverlyText. setTitle
 * and setItem each set their bit and request a rebind. executeBindings walks the overlay chain
 * only on the item or full-rebind bit, and reloads the main image only on the title or full-rebind
 * bit.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.OverlyText;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.CarouselItem;

public class PdpCarouselImageItemBindingImpl extends PdpCarouselImageItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 2 is the title, bit 4 the item and bit 8 the full rebind. Starting at -1 keeps hasPendingBindings() true
     * until the first executeBindings().
     */
    private long mDirtyFlags = -1;

    public PdpCarouselImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots, all found by binding tag, since no ids are mapped separately.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(CarouselItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // The title is kept in the source field, which executeBindings loads into the main image
        // view.
        this.source = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int overlayIconVisibility;
        CarouselItem carouselItem;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.source;
        carouselItem = this.item;
        int overlayColor = 0;
        // Mask 12 is the item bit 4 or the full-rebind bit 8. Example: after setTitle alone the
        // flags are 2, so this is false and the overlay views keep their values.
        boolean descriptionVisibility = (dirtyFlags & 12) != 0;
        OverlyText overlayText = null;
        String description = null;
        overlayIconVisibility = 0;
        Text descriptionTitle = null;
        String captionText = null;
        int captionColor = 0;
        if (descriptionVisibility) {
            if (carouselItem != null) {
                overlayText = carouselItem.getOverlay();
            }
            // A null item or overlay leaves color 0, visibility 0 (View.VISIBLE) and a null image,
            // and these are still written to the overlay views below.
            if (overlayText != null) {
                overlayIconVisibility = overlayText.getImageVisibility();
                overlayColor = overlayText.getBackgroundColor();
                description = overlayText.getImage();
                descriptionTitle = overlayText.getTitle();
            }
            // Caption color and text stay 0 and null when the overlay has no title.
            if (descriptionTitle != null) {
                captionColor = descriptionTitle.getColorValue();
                captionText = descriptionTitle.getText();
            }
        }
        // Same mask as above, so the overlay views update only when the item changes or after invalidateAll().
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(overlayColor));
            this.overlayImage.setVisibility(overlayIconVisibility);
            ViewBindings.loadImage(this.overlayImage, description, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.captionView, captionText);
            this.captionView.setTextColor(captionColor);
        }
        // Mask 10 is the title bit 2 or the full-rebind bit 8; after setItem alone (flags 4) the
        // main image is not reloaded.
        if ((dirtyFlags & 10) != 0) {
            ViewBindings.loadImage(this.ivDpCarouselImage, title, null, 0.0f, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and both masks in executeBindings include 8, so
            // every view is rewritten.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    private PdpCarouselImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // containerLayout is the overlay (slot 2), which takes the overlay's background and is hidden without one;
        // rootLayout is the item's root (slot 0).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4]);
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.ivDpCarouselImage.setTag(null);
        this.overlayImage.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
