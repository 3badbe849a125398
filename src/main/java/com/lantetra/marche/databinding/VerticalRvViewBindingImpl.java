/*
 * Binds a Clickable's text to a call-to-action button placed with a RecyclerView and a card, and
 * sends taps on that button to a Router. Setters record dirty bits and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the button. Taps do
 * not depend on binding: onItemClicked reads the current router and clickable when the button is
 * pressed.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class VerticalRvViewBindingImpl extends VerticalRvViewBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 and 3 match the RecyclerView and MaterialCardView casts in the private
        // constructor.
        sViewsWithIds.put(R.id.rv_vertical, 2);
        sViewsWithIds.put(R.id.cv_cta, 3);
    }

    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    // Dirty bits: 1 = router, 2 = clickable, 4 = click listener / full rebind
    private long mDirtyFlags;

    public VerticalRvViewBindingImpl(@NonNull final DataBindingComponent component, @NonNull final View view) {
        // 4 views by index: the root at 0, the button at 1, then the two id-only views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private VerticalRvViewBindingImpl(final DataBindingComponent component, final View view, final Object[] objects) {
        super(
                component,
                view,
                0,
                (MaterialButton) objects[1],
                (MaterialCardView) objects[3],
                (RecyclerView) objects[2]
        );
        // Every bit is set until invalidateAll narrows the field to 4.
        mDirtyFlags = -1L;
        this.button.setTag(null);
        (this.rootLayout = (ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        // Must exist before invalidateAll, whose pass attaches it to the button.
        mCallback = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setClickable(@Nullable final Clickable clickable) {
        this.clickable = clickable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable final Router router) {
        this.router = router;
        synchronized (this) {
            // No mask in executeBindings tests bit 1, so a router change only affects later taps.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(final int callbackId, @NonNull final View view) {
        final Router router = this.router;
        final Clickable clickable = this.clickable;
        // For example, a clickable set while the router is still null gives a press that does
        // nothing.
        if (router != null && clickable != null) {
            router.route(clickable.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final Clickable clickable = this.clickable;
        // Nonzero for a clickable change (2) or a full rebind (4).
        final long dirtyFlags2 = dirtyFlags & 6L;
        String clickableText = null;

        // A null clickable leaves the text null, which clears the button label below.
        if (dirtyFlags2 != 0L && clickable != null) {
            clickableText = clickable.getText();
        }

        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.button.setOnClickListener(this.mCallback);
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.button, clickableText);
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
            // Overwrites pending bits, since 4 alone covers both the listener and the text.
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
