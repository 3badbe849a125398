/*
 * Binds an AddressInfo onto a card row with four text views: name, phone, full address and extra
 * text. setAddress marks bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4. When
 * either bit is set, executeBindings snapshots and clears the flags and copies the four address
 * strings into their views. A null address leaves every view with null text. The router is stored
 * but not used by the binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.checkoutstatus.AddressInfo;
import com.lantetra.marche.core.router.Router;

public class CspAddressItemBindingImpl extends CspAddressItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Holds the card view's id at slot 5 so mapBindings can find that view, although no expression
     * binds it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_address, 5);
    }

    public CspAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, four text views and the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void setAddress(@Nullable AddressInfo address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Raises property id 34 to observers; requestRebind schedules executeBindings rather than
        // running it here.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        // Only stored: no dirty bit is set and no rebind is requested.
        this.mRouter = router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddressInfo address = this.mAddress;
        java.lang.String addressName = null;
        java.lang.String addressFullAddress = null;
        java.lang.String addressPhone = null;
        java.lang.String addressText = null;

        // Mask 0x6 covers both a changed address and a full rebind. It is computed once and reused
        // for the read step and the write step.
        long dirtyFlagsForAddress = dirtyFlags & 0x6L;
        // With a null address the four strings stay null, so every view is cleared.
        if(dirtyFlagsForAddress != 0L && address != null) {
            addressName = address.getName();
            addressFullAddress = address.getFullAddress();
            addressPhone = address.getPhone();
            addressText = address.getText();
        }

        if (dirtyFlagsForAddress != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, addressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, addressPhone);
            // line1View shows the full address and line2View shows the separate text field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line1View, addressFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line2View, addressText);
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
        synchronized(this) {
                // Overwrites pending bits with 0x4. Since 0x4 is inside the 0x6 mask, a dropped
                // 0x2 loses nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The casts must follow the superclass constructor's parameter order. The card at slot 5 is
     * the only mapped view that is not tagged, since nothing binds it.
     */
    private CspAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        // Clears the placeholder tags mapBindings used to find the bound views.
        this.root.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.line1View.setTag(null);
        this.line2View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
