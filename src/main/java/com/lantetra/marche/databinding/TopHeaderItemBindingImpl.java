/*
 * Binds a TrackOrderHeader onto a layout that holds three text views, a feed list and an included
 * app_bar layout. setHeader stores the header, sets bit 2 in mDirtyFlags and schedules a rebind,
 * while invalidateAll sets bit 4 and also invalidates the included binding. executeBindings takes
 * and clears the flags under the lock. If either bit was set, it copies the title, subtitle and
 * feed text and the two text colors into the views. Every pass also runs the included binding's
 * pending work, and hasPendingBindings reports pending work in either binding.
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
import com.lantetra.marche.core.network.models.TrackOrderHeader;
import com.lantetra.marche.core.network.models.common.Text;

public class TopHeaderItemBindingImpl extends TopHeaderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits, guarded by this; set bits add up until executeBindings snapshots and
     * zeroes them.
     */
    private long mDirtyFlags;

    static {
        // There are six binding slots: slot 4 is filled by the app_bar layout included inside the
        // root in slot 0, and slot 5 by the view with id rv_header_feed, which has no bound
        // expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        int[] includeIndexes = new int[]{4};
        int[] includeLayouts = new int[]{R.layout.app_bar};
        sIncludes.setIncludes(0, new String[]{"app_bar"}, includeIndexes, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_header_feed, 5);
    }

    public TopHeaderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHeader(@Nullable TrackOrderHeader header) {
        this.mHeader = header;
        // The bit is set under the same lock executeBindings uses to take and clear the flags, so
        // it is either picked up by the running pass or left for the next one.
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen together; a setter called during the rest of this pass
            // sets a fresh bit and schedules another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final TrackOrderHeader header = this.mHeader;
        int titleColor = 0;
        String titleText = null;
        // bit 2: header changed, bit 4: everything invalidated
        long headerDirty = dirtyFlags & 6L;
        String feedText;
        int subtitleColor;
        String subtitleText;
        // Example: after only setHeader the flags are 2, and 2 & 6 = 2, so the values are read; a
        // null header, title or subtitle leaves text null and color 0, which clears that text and
        // sets a fully transparent ARGB color.
        if (headerDirty != 0L) {
            Text subtitle;
            Text title;
            if (header != null) {
                subtitle = header.getSubtitle();
                feedText = header.getText();
                title = header.getTitle();
            } else {
                subtitle = null;
                feedText = null;
                title = null;
            }

            if (subtitle != null) {
                subtitleColor = subtitle.getColorValue();
                subtitleText = subtitle.getText();
            } else {
                subtitleText = null;
                subtitleColor = 0;
            }

            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            }
        } else {
            // These defaults only satisfy definite assignment; with headerDirty zero the views
            // below are left untouched.
            subtitleText = null;
            feedText = null;
            subtitleColor = 0;
        }

        if (headerDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setTextColor(subtitleColor);
            TextViewBindingAdapter.setText(this.supplementaryTextView, feedText);
        }

        // This sits outside the headerDirty check so that the included app_bar binding runs its
        // own pending changes on every pass of this binding.
        executeBindingsOn(this.headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Even with no local bits set, the binding still counts as pending if the included binding
        // has work.
        return this.headerView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // The included binding is invalidated too, so a full rebind also refreshes the app bar.
        this.headerView.invalidateAll();
        this.requestRebind();
    }

    private TopHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarBinding)bindings[4], (ConstraintLayout)bindings[0], (RecyclerView)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
        // All bits are set until invalidateAll below narrows the flags to the full-rebind bit 4.
        this.mDirtyFlags = -1L;
        // Makes this binding the parent of the included app_bar binding.
        this.setContainedBinding(this.headerView);
        // Clears the tags the layout uses to mark bound views, now that mapBindings has located
        // them.
        this.container.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.supplementaryTextView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
