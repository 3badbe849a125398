/*
 * Binds a Clickable and a Router to a layout holding a button, a card and a vertical list: the
 * button shows the clickable's text, and tapping it routes to the clickable's link. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose bits are set. A ClickCallbackListener on
 * the button calls onItemClicked, which reads the router and clickable as they are at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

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

public class MemberShipBindingImpl extends MemberShipBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks the router, bit 2 the clickable and bit 4 a full refresh; starting at -1 sets
     * every bit until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    @Override
    public void setClickable(Clickable clickable) {
        this.clickable = clickable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        Router router;
        Clickable clickable;
        router = this.router;
        clickable = this.clickable;
        if (router != null) {
            if (clickable != null) {
                router.route(clickable.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        String buttonText;
        long dirtyFlags;
        Clickable clickable;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        clickable = this.clickable;
        String clickableText = null;

        // Mask 6 covers the clickable bit and the full-refresh bit, so the text is rewritten after
        // setClickable or invalidateAll; a router change alone (flags 1) updates no view, because
        // the router is read only at click time.
        long clickableDirty = dirtyFlags & 6L;
        if (clickableDirty != 0L) {
            if (clickable != null) {
                clickableText = clickable.getText();
            }
            buttonText = clickableText;
        } else {
            buttonText = null;
        }
        // The listener never changes after construction, so it is attached only on a full refresh.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
        }
        if (clickableDirty != 0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public MemberShipBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Maps four views: index 0 is the root layout, 1 the button, 2 the list found by
        // rv_vertical and 3 the card found by cv_cta.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MemberShipBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] type) {
        super(dataBindingComponent, view, 0, (MaterialButton) type[1], (MaterialCardView) type[3], (RecyclerView) type[2]);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) type[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_vertical, 2);
        sViewsWithIds.put(R.id.cv_cta, 3);
    }
}
