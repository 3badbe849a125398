/*
 * Renders a GenericItem row: its title and subtitle Text objects supply text and colour for two
 * TextViews, and the item itself supplies each view's visibility. setItem() sets bit 0,
 * invalidateAll() overwrites the flags with bit 1, and executeBindings() rebuilds all six values
 * when either bit is set. The RecyclerView located by id is only handed to the parent binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.genericpage.GenericItem;

public class GenericPageItemBindingImpl extends GenericPageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView is the only view located by id, at slot 3; slots 0 to 2 are the
        // container and the two text views.
        sViewsWithIds.put(R.id.rv_gp_item, 3);
    }

    private long mDirtyFlags = -1L;

    public GenericPageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GenericPageItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        container.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(GenericItem item) {
        this.mItem = item;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GenericItem item = this.mItem;
        String titleText = null;
        // The zero defaults matter: with a null item, or a null title or subtitle, the view gets
        // null text, visibility 0 (View.VISIBLE) and colour 0, which as ARGB is fully transparent.
        int titleVisibility = 0;
        int titleColor = 0;
        String subtitleText = null;
        int subtitleVisibility = 0;
        int subtitleColor = 0;
        if ((dirtyFlags & 3L) != 0L) {
            Text subtitle = null;
            Text title = null;
            // Visibility comes from the item even when its Text is null. For example,
            // getTitleVisibility() returning 8 (View.GONE) with getTitle() null leaves titleView
            // hidden with null text.
            if (item != null) {
                titleVisibility = item.getTitleVisibility();
                subtitle = item.getSubtitle();
                title = item.getTitle();
                subtitleVisibility = item.getSubtitleVisibility();
            }
            if (subtitle != null) {
                subtitleText = subtitle.getText();
                subtitleColor = subtitle.getTextColor();
            }
            if (title != null) {
                titleColor = title.getTextColor();
                titleText = title.getText();
            }
        }
        // All six setters run together, because a single item bit covers both text views and no
        // narrower update is possible.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleText);
            titleView.setVisibility(titleVisibility);
            titleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(subtitleView, subtitleText);
            subtitleView.setVisibility(subtitleVisibility);
            subtitleView.setTextColor(subtitleColor);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
