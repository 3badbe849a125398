/*
 * Binds the rating screen's submit button and card: the button's text comes from a Clickable, the
 * card's visibility from AddressInputFields, and a button tap routes to the Clickable's link. The
 * setters set dirty bits and request a rebind. executeBindings applies only the parts whose bits
 * are set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.address.AddressInputFields;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class RatingPageViewBindingImpl extends RatingPageViewBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No includes; only the RecyclerView is found by id, in slot 3 of the four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_rating, 3);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Source id 1 callback set on submitButton; it forwards taps to onItemClicked.
     */
    private final View.OnClickListener mCallback1;

    public RatingPageViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickable(Clickable Clickable) {
        // Bit 0x2 marks the button text for rebinding.
        this.clickable = Clickable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        // Bit 0x1 is not in any mask in executeBindings; the router is only read when the button
        // is tapped.
        this.router = router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        Router router = this.router;
        Clickable clickable = this.clickable;
        // Both values are read into locals first, so a tap with either one unset does nothing.
        if (router != null && clickable != null) {
            router.route(clickable.getLink());
        }
    }

    // execute the bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Clickable clickable = this.clickable;
        AddressInputFields addressFields = this.addressFields;
        // 0xa matches a Clickable change (0x2) or a full pass (0x8); e.g. 0x2 & 0xa = 0x2, so the
        // text is re-read.
        long clickableDirty = 0xaL & dirtyFlags;
        String clickableText = clickableDirty != 0 && clickable != null ? clickable.getText() : null;
        long addressFieldsDirty = 0xcL & dirtyFlags;
        // With addressFields null, 0 is passed to setVisibility, which is View.VISIBLE.
        int addressFieldsCtaVisibility = addressFieldsDirty != 0 && addressFields != null ? addressFields.getCtaVisibility() : 0;
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full pass sets bit 0x8, so the listener is attached once per invalidation.
            this.submitButton.setOnClickListener(mCallback1);
        }
        if (clickableDirty != 0) {
            TextViewBindingAdapter.setText(this.submitButton, clickableText);
        }
        if (addressFieldsDirty != 0) {
            this.ratingCv.setVisibility(addressFieldsCtaVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls within both 0xa and 0xc, so a full pass also refreshes the text and the
            // visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    private RatingPageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.submitButton.setTag(null);
        this.ratingCv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackListener(this, 1);
        // Sets the first full pass, which attaches the click listener.
        invalidateAll();
    }
}
