/*
 * Binds an order-summary address card: a section with its own address, header and button, plus an
 * optional billing footer with its own address, header, button, checkbox and add-address entry.
 * setAddress and setRouter store their values, mark dirty bits and request a rebind. On the
 * framework's later call, executeBindings walks the section and footer, treating each missing
 * level as null text and 0 for colors and visibilities, then writes the values to the views. The
 * three click listeners are attached once, on a full rebind. Clicks return through onItemClicked,
 * which uses the listener's id to pick which link to route.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.cancellation.CheckBox;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.ordersummary.Address;
import com.lantetra.marche.core.network.models.ordersummary.AddressSection;
import com.lantetra.marche.core.network.models.ordersummary.AddressSectionFooter;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class OrderSummaryAddressItemBindingImpl extends OrderSummaryAddressItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The card and the two dividers are found only by id and take slots 16 to 18 of the
        // 19-slot array from mapBindings; slots 0 to 15 hold views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_address, 16);
        sViewsWithIds.put(R.id.v_osp_divider_addresses, 17);
        sViewsWithIds.put(R.id.v_osp_divider_billing_addresses, 18);
    }

    /**
     * Held here because the base constructor takes no parameter for slot 9; it receives the
     * add-address text.
     */
    private final TextView iconText;
    /**
     * The three listeners are built with ids 1, 2 and 3, and onItemClicked switches on those ids:
     * 1 goes with editButton, 2 with container and 3 with deleteButton.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // Bit 1: router changed, bit 2: address section changed, bit 4: full rebind.
    private long mDirtyFlags;

    public OrderSummaryAddressItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAddress(AddressSection address) {
        this.mAddress = address;
        synchronized (this) {
            // A section change drives every text, color, visibility and image update in
            // executeBindings.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        // The router is read only at click time, so this change triggers no view work of its own.
        this.mClickHandler = router;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int i, View view) {
        // Id 1 routes the section's own button link, id 2 the billing footer's add-address link
        // and id 3 the billing footer's button link. Each path needs both the router and the
        // section, and it stops without effect at the first null along its chain. Any other id
        // does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Router router = this.mClickHandler;
                    AddressSection addressSection = this.mAddress;
                    if (!(router == null || addressSection == null)) {
                        AddressSectionFooter billingAddress = addressSection.getBillingAddress();
                        if (billingAddress != null) {
                            Clickable button = billingAddress.getButton();
                            if (button != null) {
                                router.route(button.getLink());
                            }
                        }
                    }
                }
            } else {
                Router router = this.mClickHandler;
                AddressSection addressSection = this.mAddress;
                if (!(router == null || addressSection == null)) {
                    AddressSectionFooter billingAddress = addressSection.getBillingAddress();
                    if (billingAddress != null) {
                        ClickableWithIcon addAddress = billingAddress.getAddAddress();
                        if (addAddress != null) {
                            router.route(addAddress.getLink());
                        }
                    }
                }
            }
        } else {
            Router router = this.mClickHandler;
            AddressSection addressSection = this.mAddress;
            if (!(router == null || addressSection == null)) {
                Clickable button = addressSection.getButton();
                if (button != null) {
                    router.route(button.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass keeps its bit for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        AddressSection addressSection = this.mAddress;
        int addAddressVisibility = 0;
        String checkboxText = null;
        // Mask 6 is a section change (2) or a full rebind (4). Example: after only setRouter the
        // flags are 1, so 1&6 = 0 and 1&4 = 0, and the pass updates nothing.
        long sectionDirtyFlags = dirtyFlags & 6;
        String fullAddress;
        int checkboxVisibility;
        int headerColor;
        String buttonText;
        int footerHeaderColor;
        String footerHeaderText;
        String footerMobile;
        String footerButtonText;
        String addAddressIcon;
        String headerText;
        String footerName;
        String mobile;
        String name;
        String footerFullAddress;
        String addAddressText;
        if (sectionDirtyFlags != 0) {
            Clickable button;
            Address address;
            AddressSectionFooter addressSectionFooter;
            Text header;
            if (addressSection != null) {
                button = addressSection.getButton();
                address = addressSection.getAddress();
                addressSectionFooter = addressSection.getBillingAddress();
                header = addressSection.getHeader();
            } else {
                header = null;
                button = null;
                address = null;
                addressSectionFooter = null;
            }
            if (button != null) {
                buttonText = button.getText();
            } else {
                buttonText = null;
            }
            if (address != null) {
                fullAddress = address.getFullAddress();
                name = address.getName();
                mobile = address.getMobile();
            } else {
                mobile = null;
                fullAddress = null;
                name = null;
            }
            Address footerAddress;
            Clickable footerButton;
            CheckBox checkbox;
            ClickableWithIcon addAddress;
            Text footerHeader;
            // With no billing footer both visibilities stay 0, which equals View.VISIBLE, so
            // container and selectedCardView are shown, not hidden.
            if (addressSectionFooter != null) {
                checkboxVisibility = addressSectionFooter.getCheckboxVisibility();
                footerAddress = addressSectionFooter.getAddress();
                footerButton = addressSectionFooter.getButton();
                checkbox = addressSectionFooter.getCheckbox();
                addAddressVisibility = addressSectionFooter.getAddAddressVisibility();
                addAddress = addressSectionFooter.getAddAddress();
                footerHeader = addressSectionFooter.getHeader();
            } else {
                footerHeader = null;
                footerAddress = null;
                footerButton = null;
                checkbox = null;
                addAddress = null;
                checkboxVisibility = 0;
                addAddressVisibility = 0;
            }
            // With no header the color becomes 0, and setTextColor treats that as a fully
            // transparent color.
            if (header != null) {
                headerText = header.getText();
                headerColor = header.getColorValue();
            } else {
                headerText = null;
                headerColor = 0;
            }
            if (footerAddress != null) {
                footerName = footerAddress.getName();
                footerFullAddress = footerAddress.getFullAddress();
                footerMobile = footerAddress.getMobile();
            } else {
                footerMobile = null;
                footerName = null;
                footerFullAddress = null;
            }
            if (footerButton != null) {
                footerButtonText = footerButton.getText();
            } else {
                footerButtonText = null;
            }
            if (checkbox != null) {
                checkboxText = checkbox.getText();
            } else {
                checkboxText = null;
            }
            if (addAddress != null) {
                addAddressText = addAddress.getText();
                addAddressIcon = addAddress.getIcon();
            } else {
                addAddressIcon = null;
                addAddressText = null;
            }
            if (footerHeader != null) {
                footerHeaderColor = footerHeader.getColorValue();
                footerHeaderText = footerHeader.getText();
            } else {
                footerHeaderText = null;
                footerHeaderColor = 0;
            }
        } else {
            mobile = null;
            name = null;
            footerHeaderText = null;
            footerMobile = null;
            addAddressText = null;
            headerText = null;
            fullAddress = null;
            footerFullAddress = null;
            footerName = null;
            addAddressIcon = null;
            buttonText = null;
            footerButtonText = null;
            headerColor = 0;
            footerHeaderColor = 0;
            checkboxVisibility = 0;
        }
        // Section fields go to nameView, phoneView, pincodeView, countryView and editButton.
        // Billing-footer fields go to checkBox, the add-address icon and text, addressLine1View,
        // addressLine2View, cityView, stateView and deleteButton.
        if (sectionDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.checkBox, checkboxText);
            this.container.setVisibility(addAddressVisibility);
            this.selectedCardView.setVisibility(checkboxVisibility);
            ViewBindings.loadImage(this.iconView, addAddressIcon, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.iconText, addAddressText);
            TextViewBindingAdapter.setText(this.nameView, fullAddress);
            TextViewBindingAdapter.setText(this.phoneView, headerText);
            this.phoneView.setTextColor(headerColor);
            TextViewBindingAdapter.setText(this.addressLine1View, footerFullAddress);
            TextViewBindingAdapter.setText(this.addressLine2View, footerName);
            TextViewBindingAdapter.setText(this.cityView, footerHeaderText);
            this.cityView.setTextColor(footerHeaderColor);
            TextViewBindingAdapter.setText(this.stateView, footerMobile);
            TextViewBindingAdapter.setText(this.pincodeView, mobile);
            TextViewBindingAdapter.setText(this.countryView, name);
            TextViewBindingAdapter.setText(this.editButton, buttonText);
            TextViewBindingAdapter.setText(this.deleteButton, footerButtonText);
        }
        // The listener objects are final and never replaced after construction, so attaching them
        // and setting underlines once, on a full rebind, is enough.
        if ((4 & dirtyFlags) != 0) {
            this.container.setOnClickListener(this.mCallback2);
            ViewBindings.setButtonUnderline(this.editButton, true);
            this.editButton.setOnClickListener(this.mCallback1);
            ViewBindings.setButtonUnderline(this.editButton, true);
            ViewBindings.setButtonUnderline(this.deleteButton, true);
            this.deleteButton.setOnClickListener(this.mCallback3);
            ViewBindings.setButtonUnderline(this.deleteButton, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true whenever any bit is set, including when only the router bit is set and
            // the coming pass changes no views.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits, but 4 passes both masks in executeBindings, so a
            // pending section update still runs.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private OrderSummaryAddressItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot of the mapBindings array is cast in the order the base constructor expects; a
        // mismatched index would throw ClassCastException or bind the wrong view.
        super(bindingComponent, view, 0, (android.widget.CheckBox) bindings[7], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (MaterialCardView) bindings[16], (MaterialCardView) bindings[11], (ImageView) bindings[10], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[2], (MaterialButton) bindings[5], (MaterialButton) bindings[15], (View) bindings[17], (View) bindings[18]);
        // -1 keeps every bit dirty until invalidateAll, at the end of the constructor, narrows it
        // to 4.
        this.mDirtyFlags = -1;
        // Clearing tags removes the binding tags that mapBindings used to find these views.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.selectedCardView.setTag(null);
        this.iconView.setTag(null);
        this.iconText = (TextView) bindings[9];
        this.iconText.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.addressLine1View.setTag(null);
        this.addressLine2View.setTag(null);
        this.cityView.setTag(null);
        this.stateView.setTag(null);
        this.pincodeView.setTag(null);
        this.countryView.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(view);
        // The ids given here are the values onItemClicked switches on.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        this.mCallback2 = new ClickCallbackListener(this, 2);
        this.mCallback3 = new ClickCallbackListener(this, 3);
        // This must come last, because the rebind it requests reads every view field assigned
        // above.
        invalidateAll();
    }
}
