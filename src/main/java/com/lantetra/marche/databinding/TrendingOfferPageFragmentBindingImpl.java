/*
 * Binds a Clickable to a card that holds a button, on a page that also contains a RecyclerView.
 * The card is hidden when no Clickable is set. The button shows the Clickable's text, is enabled
 * only when the Clickable reports a link, and on click sends that link to the Router. The button,
 * card and RecyclerView are handed to the parent binding. Apart from being mapped, the
 * RecyclerView is not used here.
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

public class TrendingOfferPageFragmentBindingImpl extends TrendingOfferPageFragmentBinding implements ClickCallbackListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps rv_trending_offer to slot 3, so mapBindings finds that view by its id instead of a
     * binding tag.
     */
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener clickListener;
    /**
     * Set to -1 in the constructor, then narrowed to the setup bit 8 by invalidateAll. It is read
     * and cleared under the object lock.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        int cardVisibility;
        String buttonText;
        int hasLink;
        synchronized (this) {
            // Takes and clears the bits together under the lock, so a change made during this pass
            // marks the binding dirty again.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Clickable clickable = this.mClickable;
        int buttonState = 0;
        // Mask 10 combines bit 8, the setup pass, with bit 2. Any other bit leaves the button and
        // card untouched.
        if ((flags & 10) != 0) {
            if (clickable != null) {
                buttonText = clickable.getText();
                hasLink = clickable.hasLink() ? 1 : 0;
            } else {
                buttonText = null;
                hasLink = 0;
            }
            boolean isClickableNull = clickable == null;
            if ((flags & 10) != 0) {
                flags = isClickableNull ? flags | 32 : flags | 16;
            }
            // 8 is the value of View.GONE. Example: a null Clickable gives cardVisibility 8 and
            // hasLink 0, so the card is hidden and the button disabled. A non-null Clickable gives
            // 0, which is VISIBLE.
            if (isClickableNull) {
                buttonState = 8;
            }
            cardVisibility = buttonState;
            // buttonState is reused to carry hasLink to the setEnabled call below.
            buttonState = hasLink;
        } else {
            buttonText = null;
            cardVisibility = 0;
        }
        if ((flags & 10) != 0) {
            this.button.setEnabled(buttonState != 0);
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.card.setVisibility(cardVisibility);
        }
        if ((flags & 8) != 0) {
            // The listener is attached only on the setup pass because it never changes.
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override // com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler
    public final void onItemClicked(int sourceId, View view) {
        Router router = this.mRouter;
        Clickable clickable = this.mClickable;
        // Without both a Router and a Clickable, the click is ignored.
        if (router != null && clickable != null) {
            router.route(clickable.getLink());
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_trending_offer, 3);
    }

    public TrendingOfferPageFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 the root, 1 the card, 2 the button, 3 the RecyclerView found through the
        // id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private TrendingOfferPageFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[2], (MaterialCardView) bindings[1], (RecyclerView) bindings[3]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.card.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside mask 10, so a full invalidation refreshes the button and card and
            // also attaches the listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
