/*
 * Binds a delivery check row: an input with a hint and the current value, a check button labeled
 * from the DPDeliveryCheck's button, and a list whose visibility the check supplies. Typing writes
 * back into the check's value through an inverse binding listener. setDeliveryCheck sets bit 0x2.
 * On 0x2 or the full-rebind 0x4, executeBindings rewrites the button, hint, input and list
 * visibility, and only 0x4 attaches the text watcher.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.details.DPDeliveryCheck;

public class PdpCheckPincodeItemBindingImpl extends PdpCheckPincodeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two dividers have no bindings and are found by id into slots 4 and 5.
        sViewsWithIds.put(R.id.v_divider_top, 4);
        sViewsWithIds.put(R.id.v_divider_bottom, 5);
    }
    // Writes the entered text back into deliveryCheck.value
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once attached; with no delivery check set, the text is not
            // stored anywhere.
            String currentValue = TextViewBindingAdapter.getTextString(pincodeInput);
            com.lantetra.marche.core.network.models.details.DPDeliveryCheck deliveryCheckValue = mDeliveryCheck;
            if (deliveryCheckValue != null) {
                deliveryCheckValue.setValue(currentValue);
            }
        }
    };
    // 0x2: delivery check changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public PdpCheckPincodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: button, root, input and list found by binding tag, and the two dividers by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PdpCheckPincodeItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[1]
                , (RecyclerView) bindings[3]
                , (View) bindings[5]
                , (View) bindings[4]
                );
        this.checkButton.setTag(null);
        this.rootLayout.setTag(null);
        this.pincodeInput.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDeliveryCheck(@Nullable DPDeliveryCheck deliveryCheck) {
        this.mDeliveryCheck = deliveryCheck;
        synchronized(this) {
            // Only bit 0x2, so the watcher attached on the full rebind stays in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currentValue = null;
        String buttonText = null;
        com.lantetra.marche.core.network.models.details.DPDeliveryCheck deliveryCheckValue = mDeliveryCheck;
        int deliveryCheckMessageVisibility = 0;
        String placeHolderDeliveryCheck = null;

        // Example: after setDeliveryCheck alone the flags are 0x2, so the values are read and
        // written but the watcher is not attached again. A null check writes a null button text,
        // hint and input text, and visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            Clickable deliveryCheckButton = null;
            if(deliveryCheckValue != null) {
                deliveryCheckMessageVisibility = deliveryCheckValue.getMessageVisibility();
                placeHolderDeliveryCheck = deliveryCheckValue.getPlaceHolder();
                currentValue = deliveryCheckValue.getValue();
                deliveryCheckButton = deliveryCheckValue.getButton();
            }
            // A check without a button leaves the button text null.
            if(deliveryCheckButton != null) {
                buttonText = deliveryCheckButton.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.checkButton, buttonText);
            this.pincodeInput.setHint(placeHolderDeliveryCheck);
            // On later passes the watcher is already attached, so a changed value written here
            // runs onChange, which stores the same text back into the check.
            TextViewBindingAdapter.setText(this.pincodeInput, currentValue);
            this.list.setVisibility(deliveryCheckMessageVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached after the first text write of the pass, so the initial value does not run
            // onChange.
            TextViewBindingAdapter.setTextWatcher(this.pincodeInput, null, null, null, editTextAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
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

}
