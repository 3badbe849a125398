/*
 * Binds a ClickableIconText, which holds an icon url, a text and a link, onto a ConstraintLayout
 * row, and routes to the link when the row is tapped. setItem marks bit 0x2 and setRouter marks
 * bit 0x1; each raises its property id and requests a rebind. invalidateAll sets the full-rebind
 * bit 0x4. executeBindings loads the icon and sets the text when 0x2 or 0x4 is set, and attaches
 * the single click listener only on 0x4. Taps reach onItemClicked, which reads the router and item
 * current at tap time.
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
import com.lantetra.marche.core.network.models.common.ClickableIconText;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class CspTextBindingImpl extends CspTextBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with this as handler, and attached to the root layout in the
     * first binding pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public CspTextBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CspTextBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 3 slots from mapBindings: the root layout, the icon and the text.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.text.setTag(null);
        this.setRootTag(root);
        // Must exist before invalidateAll so that the first pass has a listener to attach.
        this.clickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable final ClickableIconText item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable final Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 0x1 is outside both masks tested in executeBindings, so a router change updates
            // no view; the router is only read on tap.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(final int n, final View view) {
        final Router router = this.mRouter;
        final ClickableIconText item = this.mItem;
        // A tap does nothing until both the router and the item are set.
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
        final ClickableIconText mItem = this.mItem;
        String s;
        String s2;
        // A null item, or a pass with only 0x1 set, leaves both strings null. They are written to
        // the views only under the 0x6 test below.
        if ((mDirtyFlags & 0x6L) != 0x0L && mItem != null) {
            s2 = mItem.getText();
            s = mItem.getIcon();
        } else {
            s = null;
            s2 = null;
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            ViewBindings.loadImage(this.icon, s, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.text, s2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4 (0x4). Since 0x4 passes both masks, the icon, the text
            // and the listener are all refreshed.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
