/*
 * Fills a popup's title, message and two buttons from an AlertPageData, and routes button taps
 * through a Router. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later copies and clears the bits and writes only the views those bits affect.
 * Two click callbacks with ids 1 and 2 are built once and attached on the first full rebind.
 * onItemClicked maps each id back to the secondary or primary button and reads the current router
 * and alert data at tap time, so changing the router never needs a view update.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.alert.model.AlertPageData;

public class DeleteAlertPopupBindingImpl extends DeleteAlertPopupBinding implements ClickCallbackListener.ClickHandler {

    /**
     * There are no included layouts and no views found by plain id, so mapBindings locates all
     * five views through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DeleteAlertPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five views indexed by binding tag, with index 0 the root
        // ConstraintLayout; the private constructor casts each slot into a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeleteAlertPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags used to locate each view are cleared now that every view is held in a field.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as sourceId in onItemClicked: 1 for the confirm button and 2 for
        // the cancel button.
        mCallback1 = new ClickCallbackListener(this, 1);
        mCallback2 = new ClickCallbackListener(this, 2);
        // Schedules the first pass with only the full-rebind bit set, which both writes the alert
        // values and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Invalidates any flags that cause a binding to change visiblity and flags if it needs to be rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 matches both the 0x6 and 0x4 masks in executeBindings, so replacing the
            // flags instead of OR-ing loses nothing visible, even if 0x1 or 0x2 were pending.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the router-only bit 0x1 that changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlertData(AlertPageData AlertData) {
        this.alertData = AlertData;
        synchronized(this) {
            // Bit 0x2 marks new alert data; through the 0x6 mask it refreshes all four texts and
            // the title color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            // Bit 0x1 marks the router. For example, a router-only pass has flags 0x1, and 0x1 &
            // 0x6 = 0, so nothing on screen changes; taps simply use the new router.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Router router = this.router;
                // Both fields are read once into locals, so a setter on another thread cannot
                // change one between the null check and the route call.
                AlertPageData alertData = this.alertData;
                // router.route(alertData.getSecondaryButton().getLink())

                Clickable alertDataGetSecondaryButton = null;
                boolean result = false;
                result = (router != null);
                // Routing needs the router, the alert data and the secondary button all non-null;
                // if any is missing, the tap is dropped.
                if (result) {
                    result = (alertData != null);
                    if (result) {
                        alertDataGetSecondaryButton = alertData.getSecondaryButton();
                        if (alertDataGetSecondaryButton != null) {
                            router.route(alertDataGetSecondaryButton.getLink());
                        }
                    }
                }
                break;
            }
            // A cancel button tap makes the same checks as case 1 but follows the primary button's
            // link.
            case 2: {
                // localize variables for thread safety
                Router router = this.router;
                AlertPageData alertData = this.alertData;
                // router.route(alertData.getPrimaryButton().getLink())

                Clickable alertDataGetPrimaryButton = null;
                boolean result = false;
                result = (router != null);
                if (result) {
                    result = (alertData != null);
                    if (result) {
                        alertDataGetPrimaryButton = alertData.getPrimaryButton();
                        if (alertDataGetPrimaryButton != null) {
                            router.route(alertDataGetPrimaryButton.getLink());
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that fires during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // alertData.title
        Text alertDataTitle = null;
        // alertData.primaryButton.text
        String alertDataPrimaryButtonText = null;
        // alertData.secondaryButton.text
        String alertDataSecondaryButtonText = null;
        // alertData.secondaryButton
        Clickable alertDataSecondaryButton = null;
        // alertData.description
        String alertDataDescription = null;
        // alertData
        AlertPageData alertData = this.alertData;
        // alertData.primaryButton
        Clickable alertDataPrimaryButton = null;
        // alertData.title.colorValue
        int alertDataTitleColorValue = 0;
        // alertData.title.text
        String alertDataTitleText = null;

        // Mask 0x6 matches new alert data (0x2) or a full rebind (0x4); with null alertData, every
        // text stays null and the title color stays 0.
        if ((dirtyFlags & 0x6L) != 0) {


                if (alertData != null) {
                    // read alertData.title
                    alertDataTitle = alertData.getTitle();
                    // read alertData.primaryButton
                    alertDataPrimaryButton = alertData.getPrimaryButton();
                    // read alertData.description
                    alertDataDescription = alertData.getDescription();
                    // read alertData.secondaryButton
                    alertDataSecondaryButton = alertData.getSecondaryButton();
                }


                // Each nested object is read only if it is present, so a missing title or button
                // clears that view instead of throwing.
                if (alertDataTitle != null) {
                    // read alertData.title.colorValue
                    alertDataTitleColorValue = alertDataTitle.getColorValue();
                    // read alertData.title.text
                    alertDataTitleText = alertDataTitle.getText();
                }
                if (alertDataPrimaryButton != null) {
                    // read alertData.primaryButton.text
                    alertDataPrimaryButtonText = alertDataPrimaryButton.getText();
                }
                if (alertDataSecondaryButton != null) {
                    // read alertData.secondaryButton.text
                    alertDataSecondaryButtonText = alertDataSecondaryButton.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The confirm button shows the secondary button's text, matching callback 1, which
            // routes the secondary link; the cancel button pairs with the primary button in the
            // same way.
            TextViewBindingAdapter.setText(this.confirmButton, alertDataSecondaryButtonText);
            TextViewBindingAdapter.setText(this.cancelButton, alertDataPrimaryButtonText);
            TextViewBindingAdapter.setText(this.messageView, alertDataDescription);
            TextViewBindingAdapter.setText(this.titleView, alertDataTitleText);
            // Android reads the color int 0 as fully transparent, and that is the value a null
            // title yields.
            this.titleView.setTextColor(alertDataTitleColorValue);
        }
        // Listeners are attached only on a full rebind; they stay correct afterwards because
        // onItemClicked reads the current fields at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
