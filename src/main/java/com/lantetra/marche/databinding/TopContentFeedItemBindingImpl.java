/*
 * Binds a TrackOrderItem to a feed row: an image loaded from the item's URL, a title text view and
 * a subtitle text view. A RecyclerView with id rv_track_order is only passed on to the superclass.
 * setItem sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears the
 * flags under the lock, then writes every view only if either bit is set (mask 3). Each text view
 * takes its string and color from its Text, but only the subtitle also takes a visibility from the
 * item.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.TrackOrderItem;
import com.lantetra.marche.core.network.models.common.Text;

public class TopContentFeedItemBindingImpl extends TopContentFeedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        // The view with id rv_track_order is placed in slot 4 of the five-slot bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_track_order, 4);
    }

    public TopContentFeedItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private TopContentFeedItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // All bits are set until invalidateAll() at the end of the constructor replaces them with
        // 0x2.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(TrackOrderItem trackOrderItem) {
        this.item = trackOrderItem;
        synchronized (this) {
            // Bit 0x1 marks the item. The write is locked because executeBindings reads and clears
            // the flags under the same monitor.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String imageUrl;
        String subtitleText;
        int subtitleColor;
        String titleText;
        int titleColor;
        int subtitleVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrackOrderItem trackOrderItem = this.item;
        // Mask 3 is the item bit 0x1 plus the full bit 0x2. Every path that skips a value gives it
        // null or 0, so a null item, title or subtitle blanks that part of the row and leaves the
        // subtitle at visibility 0 (View.VISIBLE).
        if ((flags & 3) != 0) {
            if (trackOrderItem != null) {
                Text subtitle = trackOrderItem.getSubtitle();
                subtitleVisibility = trackOrderItem.getSubtitleVisibility();
                imageUrl = trackOrderItem.getImageUrl();
                Text title = trackOrderItem.getTitle();
                if (subtitle != null) {
                    subtitleText = subtitle.getText();
                    subtitleColor = subtitle.getColorValue();
                } else {
                    subtitleText = null;
                    subtitleColor = 0;
                }
                if (title != null) {
                    titleText = title.getText();
                    titleColor = title.getColorValue();
                } else {
                    titleText = null;
                    titleColor = 0;
                }
            } else {
                titleText = null;
                subtitleText = null;
                imageUrl = null;
                subtitleColor = 0;
                titleColor = 0;
                subtitleVisibility = 0;
            }
        } else {
            // These defaults exist only to give the locals a value; the views are not written on
            // this path, because the same mask is tested again below.
            titleText = null;
            subtitleText = null;
            imageUrl = null;
            subtitleColor = 0;
            titleColor = 0;
            subtitleVisibility = 0;
        }
        // Example: after setItem(x) alone, flags is 1 and 1 & 3 = 1, so the icon and both texts
        // are rewritten. titleView's visibility is never changed by this binding.
        if ((flags & 3) != 0) {
            ViewBindings.loadImage(this.icon, imageUrl, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setTextColor(subtitleColor);
            this.subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags inside the lock, so the answer is consistent with setItem and
            // executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending 1. Both bits lead to the same full write, so nothing
            // is lost.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
