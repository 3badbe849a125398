/*
 * Binds a TrackOrderSubItem's title and subtitle, each with its own text and color, to two text
 * views in a container. setTrackOrderSubItem sets bit 0x1 and schedules a rebind. invalidateAll
 * sets 0x2, and the constructor calls it so the first pass always binds. executeBindings takes and
 * clears the flags under the lock, and rewrites both texts and both colors whenever either bit was
 * set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.TrackOrderSubItem;
import com.lantetra.marche.core.network.models.common.Text;

public class TrackOrderSubitemBindingImpl extends TrackOrderSubitemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; all three slots are found through the
        // layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Guarded by this; it starts with all bits set and is replaced by 0x2 in the constructor.
     */
    private long dirtyFlags = -1;
    public TrackOrderSubitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrackOrderSubitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public void setTrackOrderSubItem(TrackOrderSubItem TrackOrderSubItem) {
        this.trackOrderSubItem = TrackOrderSubItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property id 115 are notified before the rebind is scheduled.
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, so inside the lock the field is reached only through
        // this.dirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Text trackOrderSubItemSubtitle = null;
        int trackOrderSubItemSubtitleColorValue = 0;
        Text trackOrderSubItemTitle = null;
        String trackOrderSubItemTitleGetText = null;
        String trackOrderSubItemSubtitleGetText = null;
        TrackOrderSubItem trackOrderSubItem = this.trackOrderSubItem;
        int trackOrderSubItemTitleColorValue = 0;

        // Example: a null sub-item leaves both Text values null, so both texts are cleared and
        // both colors become 0, a fully transparent ARGB value; a sub-item with only a title
        // clears just the subtitle.
        if ((dirtyFlags & 0x3L) != 0) {
                if (trackOrderSubItem != null) {
                    trackOrderSubItemSubtitle = trackOrderSubItem.getSubtitle();
                    trackOrderSubItemTitle = trackOrderSubItem.getTitle();
                }

                if (trackOrderSubItemSubtitle != null) {
                    trackOrderSubItemSubtitleColorValue = trackOrderSubItemSubtitle.getColorValue();
                    trackOrderSubItemSubtitleGetText = trackOrderSubItemSubtitle.getText();
                }
                if (trackOrderSubItemTitle != null) {
                    trackOrderSubItemTitleColorValue = trackOrderSubItemTitle.getColorValue();
                    trackOrderSubItemTitleGetText = trackOrderSubItemTitle.getText();
                }
        }
        // When neither bit was set, this is skipped and the views keep what they showed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, trackOrderSubItemSubtitleGetText);
            this.subtitle.setTextColor(trackOrderSubItemSubtitleColorValue);
            TextViewBindingAdapter.setText(this.title, trackOrderSubItemTitleGetText);
            this.title.setTextColor(trackOrderSubItemTitleColorValue);
        }
    }
}
