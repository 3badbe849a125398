/*
 * Binds one saved-address row with two underlined buttons, a lead action and a trail action, each
 * labeled and routed from the matching Clickable on an Address. Two ClickCallbackListener
 * instances, with source ids 1 and 2, share onItemClicked, which switches on the id and reads the
 * matching clickable at tap time. Setters mark bits (1 for the router, 2 for the address) and
 * request a rebind. executeBindings clears the bits under the lock, wires listeners and underlines
 * only on a full rebind (bit 4), and refreshes the labels when the address changed or a full
 * rebind is pending. A nested RecyclerView is found by id and is not bound here.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.manageaddress.Address;
import com.lantetra.marche.core.router.Router;

public class MapAddressItemBindingImpl extends MapAddressItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list takes slot 3. The two buttons and the root take slots 0 to 2 through binding
        // tags, which makes 4 in all.
        sViewsWithIds.put(R.id.rv_map_default_address, 3);
    }
    /**
     * Source id 2, attached to the trail button.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to the action button, which shows the lead clickable.
     */
    private final android.view.View.OnClickListener mCallback1;

    public MapAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.trailButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        // Replaces the all-ones starting value with 4, so the first bind wires both listeners and
        // sets both labels.
        invalidateAll();
    }
    @Override
    public void setAddressData(com.lantetra.marche.core.network.models.manageaddress.Address address) {
        this.mAddress = address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router router) {
        this.mRouter = router;
        synchronized(this) {
            // Neither mask in executeBindings tests bit 1, so a router change alone leaves the
            // views as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackView) {
        // Any source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Address address = this.mAddress;
                Router router = this.mRouter;
                // A missing router, address or clickable turns the tap into a no-op. Both cases
                // route through getRoute.
                if (router != null && address != null) {
                    Clickable addressLeadCta = address.getLeadCta();
                    if (addressLeadCta != null) {
                        router.route(addressLeadCta.getRoute());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Address address = this.mAddress;
                Router router = this.mRouter;
                if (router != null && address != null) {
                    Clickable addressTrailCta = address.getTrailCta();
                    if (addressTrailCta != null) {
                        router.route(addressTrailCta.getRoute());
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressLeadCtaLabelText = null;
        java.lang.String addressTrailCtaLabelText = null;
        Address address = this.mAddress;

        // Mask 6 means an address change or a full rebind. For example, an address with a lead
        // clickable and a null trail gives the action button the lead label and clears the trail
        // button's text.
        if ((dirtyFlags & 0x6L) != 0) {
                Clickable addressTrailCta = null;
                Clickable addressLeadCta = null;
                if (address != null) {
                    addressTrailCta = address.getTrailCta();
                    addressLeadCta = address.getLeadCta();
                }

                addressTrailCtaLabelText = (addressTrailCta != null) ? addressTrailCta.getLabel() : null;
                if (addressLeadCta != null) {
                    addressLeadCtaLabelText = addressLeadCta.getLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            // The underline and the listeners do not depend on data, so they are applied once per
            // full rebind.
            com.lantetra.marche.core.ViewBindings.setButtonUnderline(this.actionButton, true);
            this.trailButton.setOnClickListener(mCallback2);
            com.lantetra.marche.core.ViewBindings.setButtonUnderline(this.trailButton, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, addressLeadCtaLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trailButton, addressTrailCtaLabelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
