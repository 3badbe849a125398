/*
 * Binds a help-center list item and makes the whole row clickable. setItem and setRouter store the
 * value, set bit 0x2 or 0x1 and request a rebind. executeBindings clears the bits, pushes the
 * item's texts and visibilities to two text views, and attaches the row click listener only on a
 * full rebind (0x4). A click routes the current item's link through the current router.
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

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.textview.MaterialTextView;

public class HcItemPageItemBindingImpl extends HcItemPageItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.iv_right to binding index 3 so mapBindings finds the icon by its id; it is the one
     * view whose tag the constructor leaves unchanged.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public HcItemPageItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HcItemPageItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Index 2 becomes title and index 1 becomes subtitle.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (MaterialTextView) bindings[1], (ImageView) bindings[3]);
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable final HelpCenterItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable final Router router) {
        this.mRouter = router;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(final int n, final View view) {
        // The source id is ignored because this class creates a single listener; nothing happens
        // unless both router and item are set.
        final Router router = this.mRouter;
        final HelpCenterItem item = this.mItem;
        if (router != null && item != null) {
            router.route(item.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HelpCenterItem mItem = this.mItem;
        String s;
        int textVisibility;
        int subtextVisibility;
        String subtext;
        // The defaults apply when the item is null or when only the router changed. 0 equals
        // View.VISIBLE, but with only 0x1 set the 0x6 check below keeps these defaults from being
        // applied.
        if ((mDirtyFlags & 0x6L) != 0x0L && mItem != null) {
            s = mItem.getText();
            subtextVisibility = mItem.getSubtextVisibility();
            subtext = mItem.getSubtext();
            textVisibility = mItem.getTextVisibility();
        } else {
            subtextVisibility = 0;
            s = null;
            subtext = null;
            textVisibility = 0;
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // The title view gets the item's subtext and subtext visibility, and the subtitle view
            // gets the main text. The visibility values go straight to setVisibility, so they must
            // be View visibility constants.
            TextViewBindingAdapter.setText(this.title, subtext);
            this.title.setVisibility(subtextVisibility);
            TextViewBindingAdapter.setText(this.subtitle, s);
            this.subtitle.setVisibility(textVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        HcItemPageItemBindingImpl.sViewsWithIds.put(R.id.iv_right, 3);
    }
}
