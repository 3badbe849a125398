/*
 * Binds a screen frame whose card and button follow a single Clickable: the button shows its text,
 * is enabled only when it has a link, and routes that link through the Router on tap, while the
 * card is hidden when there is no Clickable. Setters mark dirty bits and request a rebind, and
 * executeBindings repaints only when the clickable has changed or a full rebind is pending.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.home.view.ScrollToTopBottom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PdpViewBindingImpl extends PdpViewBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_dp, 3);
        sViewsWithIds.put(R.id.srl_item, 4);
        sViewsWithIds.put(R.id.rv_dp, 5);
        sViewsWithIds.put(R.id.b_scroll_to_top, 6);
    }

    @Nullable
    private final View.OnClickListener mCallback;

    // Dirty bits: 1 = router, 2 = clickable, 8 = click listener / full rebind,
    // 16 / 32 = clickable present / absent
    private long mDirtyFlags;

    public PdpViewBindingImpl(@NonNull final DataBindingComponent component, @NonNull final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private PdpViewBindingImpl(final DataBindingComponent component, final View view, final Object[] objects) {
        super(
                component,
                view,
                0,
                (MaterialButton) objects[2],
                (ScrollToTopBottom) objects[6],
                (ConstraintLayout) objects[3],
                (MaterialCardView) objects[1],
                (FrameLayout) objects[0],
                (RecyclerView) objects[5],
                (SwipeRefreshLayout) objects[4]
        );
        // Replaced by 8 when invalidateAll runs at the end of this constructor.
        mDirtyFlags = -1L;
        this.button.setTag(null);
        this.card.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(view);
        // The only click callback here; it is attached to the button on a full rebind.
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
            // Bit 1 is in neither mask 10 nor mask 8, so this repaints nothing; the router is read
            // only when the button is tapped.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(final int callbackId, @NonNull final View view) {
        // callbackId is not needed because only one listener exists; a tap does nothing while the
        // router or the clickable is null.
        final Router router = this.router;
        final Clickable clickable = this.clickable;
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
        // Mask 10 is clickable (2) or full rebind (8).
        final long dirtyFlags2 = dirtyFlags & 10L;

        boolean hasLink = false;
        int invisible = 0;
        String clickableText = null;
        if (dirtyFlags2 != 0L) {
            if (clickable != null) {
                clickableText = clickable.getText();
                hasLink = clickable.hasLink();
            }
            final boolean clickableIsNull = clickable == null;
            if (dirtyFlags2 != 0L) {
                if (clickableIsNull) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // With no Clickable the visibility becomes 8 (View.GONE), otherwise it stays 0
            // (View.VISIBLE); for example setClickable(null) leaves the flags at 2, so the card is
            // hidden, the button is disabled and its text is cleared.
            if (clickableIsNull) {
                invisible = 8;
            }
        }

        if ((dirtyFlags & 0xAL) != 0x0L) {
            this.button.setEnabled(hasLink);
            TextViewBindingAdapter.setText(this.button, clickableText);
            this.card.setVisibility(invisible);
        }
        // The listener depends on no model, so only a full rebind attaches it.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.button.setOnClickListener(this.mCallback);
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
            // Bit 8 alone selects both apply blocks, so assigning it is enough.
            mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
