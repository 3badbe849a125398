/*
 * Binds the header of the address-management list: an included app bar, a card with a default
 * address and two underlined action buttons, name and phone lines, an address text, and a
 * RecyclerView found by id. Every displayed value comes from one MapHeader model. The code walks
 * it through its header, the header's Address value and that value's two secondary Clickables,
 * plus a footer Text. Setters mark dirty bits and request a rebind. executeBindings clears the
 * bits under the lock, refreshes views on a model change or a full rebind, wires the buttons only
 * on a full rebind, and then runs the included app bar's own pending bindings. Button taps arrive
 * with source ids 1 and 2 and route to the first or second secondary Clickable's link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.address.manageaddress.model.MapHeader;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.manageaddress.Address;
import com.lantetra.marche.core.network.models.manageaddress.ManageAddressHeader;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class MapHeaderItemBindingImpl extends MapHeaderItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts are sized for all 9 slots. setIncludes says the app_bar layout sits
        // inside the view at slot 0 and that its binding goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"app_bar"}, new int[]{7}, new int[]{R.layout.app_bar});
        sViewsWithIds = new SparseIntArray();
        // The list is found by id and placed in slot 8; the other views come from binding tags.
        sViewsWithIds.put(R.id.rv_map_default_address, 8);
    }
    /**
     * Source id 1. It is attached to addButton in executeBindings, so it routes to the first
     * secondary Clickable's link.
     */
    private final View.OnClickListener mEditClickCallback;
    /**
     * Source id 2. It is attached to editButton, so it routes to the second secondary Clickable's
     * link.
     */
    private final View.OnClickListener mDeleteClickCallback;
    /**
     * Starts with every bit set until the constructor's invalidateAll() call replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    public MapHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAddressModel(MapHeader AddressModel) {
        this.addressModel = AddressModel;
        synchronized(this) {
            // Bit 4 falls inside mask 0xc, so the next bind reads the whole model again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Only bit 0x2 is set, and executeBindings() never tests it. Clicks read the router when they happen.
     */
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Each branch null-checks the router, the model, the header, the Address and the clickable
        // in turn. A missing link anywhere makes the tap do nothing.
        if (sourceId == 1) {
            Router router = this.router;
            MapHeader addressModel = this.addressModel;
            if (router != null && addressModel != null) {
                ManageAddressHeader addressModelHeader = addressModel.getHeader();
                if (addressModelHeader != null) {
                    Address addressModelHeaderValue = addressModelHeader.getValue();
                    if (addressModelHeaderValue != null) {
                        Clickable addressModelHeaderValueSecondary1 = addressModelHeaderValue.getSecondary1();
                        if (addressModelHeaderValueSecondary1 != null) {
                            router.route(addressModelHeaderValueSecondary1.getLink());
                        }
                    }
                }
            }
        }
        else if (sourceId == 2) {
            Router router = this.router;
            MapHeader addressModel = this.addressModel;
            if (router != null && addressModel != null) {
                ManageAddressHeader addressModelHeader = addressModel.getHeader();
                if (addressModelHeader != null) {
                    Address addressModelHeaderValue = addressModelHeader.getValue();
                    if (addressModelHeaderValue != null) {
                        Clickable addressModelHeaderValueSecondary2 = addressModelHeaderValue.getSecondary2();
                        if (addressModelHeaderValueSecondary2 != null) {
                            router.route(addressModelHeaderValueSecondary2.getLink());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapHeader addressModel = this.addressModel;
        int addressModelHeaderVisibility = 0;
        int addressModelFooterVisibility = 0;
        int addressModelHeaderBodyVisibility = 0;
        int addressModelFooterColorValue = 0;
        int addressModelHeaderTitleColorValue = 0;
        String addressModelText = null;
        String addressModelFooterText = null;
        String addressModelHeaderTitleText = null;
        String addressModelHeaderValueSecondary1Text = null;
        String addressModelHeaderValueSecondary2Text = null;

        // Mask 0xc means a model change (4) or a full rebind (8). For example, after
        // setAddressModel alone, flags are 4, and 4 & 0xc = 4, so the views refresh but the
        // listeners are not reattached. After setRouter alone, 2 & 0xc = 0, so nothing is read.
        if ((dirtyFlags & 0xcL) != 0) {
            Text addressModelFooter = null;
            ManageAddressHeader addressModelHeader = null;
            // A null model leaves every visibility at 0 (VISIBLE), every text null and both colors
            // 0.
            if (addressModel != null) {
                addressModelFooter = addressModel.getFooter();
                addressModelHeaderVisibility = addressModel.getHeaderVisibility();
                addressModelHeader = addressModel.getHeader();
                addressModelFooterVisibility = addressModel.getFooterVisibility();
                addressModelText = addressModel.getText();
                addressModelHeaderBodyVisibility = addressModel.getHeaderBodyVisibility();
            }
            if (addressModelFooter != null) {
                addressModelFooterColorValue = addressModelFooter.getColorValue();
                addressModelFooterText = addressModelFooter.getText();
            }
            Text addressModelHeaderTitle = null;
            Address addressModelHeaderValue = null;
            if (addressModelHeader != null) {
                addressModelHeaderTitle = addressModelHeader.getTitle();
                addressModelHeaderValue = addressModelHeader.getValue();
            }
            if (addressModelHeaderTitle != null) {
                addressModelHeaderTitleColorValue = addressModelHeaderTitle.getColorValue();
                addressModelHeaderTitleText = addressModelHeaderTitle.getText();
            }
            Clickable addressModelHeaderValueSecondary1 = null;
            Clickable addressModelHeaderValueSecondary2 = null;
            if (addressModelHeaderValue != null) {
                addressModelHeaderValueSecondary1 = addressModelHeaderValue.getSecondary1();
                addressModelHeaderValueSecondary2 = addressModelHeaderValue.getSecondary2();
            }
            if (addressModelHeaderValueSecondary1 != null) {
                addressModelHeaderValueSecondary1Text = addressModelHeaderValueSecondary1.getText();
            }
            if (addressModelHeaderValueSecondary2 != null) {
                addressModelHeaderValueSecondary2Text = addressModelHeaderValueSecondary2.getText();
            }
        }
        // The listeners and underlines do not depend on data, so they are set once per full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addButton.setOnClickListener(mEditClickCallback);
            ViewBindings.setButtonUnderline(this.addButton, true);
            this.editButton.setOnClickListener(mDeleteClickCallback);
            ViewBindings.setButtonUnderline(this.editButton, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // addButton takes the first secondary's text and editButton the second's. The card
            // follows headerVisibility, and phoneText's visibility follows headerBodyVisibility
            // while its text and color come from the header title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, addressModelHeaderValueSecondary1Text);
            this.addressCard.setVisibility(addressModelHeaderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButton, addressModelHeaderValueSecondary2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addressModelFooterText);
            this.nameText.setTextColor(addressModelFooterColorValue);
            this.nameText.setVisibility(addressModelFooterVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, addressModelHeaderTitleText);
            this.phoneText.setTextColor(addressModelHeaderTitleColorValue);
            this.phoneText.setVisibility(addressModelHeaderBodyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressModelText);
        }
        // This runs even when none of this binding's own bits are set, so work pending in the app
        // bar is flushed with every bind.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when the included app bar has work, even if this binding's
        // own flags are clear.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also redraws the app bar.
        includedHeader.invalidateAll();
        requestRebind();
    }

    private MapHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 holds the included app bar's binding rather than a view, slot 8 the list found by
        // id, and slot 0 the root container.
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[7]
            , (MaterialButton) bindings[4]
            , (MaterialCardView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[5]
            , (RecyclerView) bindings[8]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        // Registers this binding as the app bar binding's container, so a rebind the app bar
        // requests is routed through this binding.
        this.setContainedBinding(includedHeader);
        this.addButton.setTag(null);
        this.addressCard.setTag(null);
        this.container.setTag(null);
        this.editButton.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        mEditClickCallback = new ClickCallbackListener(this, 1);
        // Both listeners are created before invalidateAll, so they exist when the full rebind
        // attaches them.
        mDeleteClickCallback = new ClickCallbackListener(this, 2);
        // Invalidate all
        invalidateAll();
    }
}
