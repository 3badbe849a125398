/*
 * Two-way binding of a BPPanel voucher panel to a title, a message, code and pin EditTexts and an
 * apply button. executeBindings writes panel values into the views: each field's out string
 * becomes its text, its value becomes its hint, and the panel's active flag enables both fields.
 * On a full rebind it also installs text watchers that write typed text back into the matching
 * field model's out. setBpPanel marks bit 0x2 and requests a rebind, and the flags are taken and
 * cleared under the lock before any view is touched.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.bag.BPPanel;
import com.lantetra.marche.core.network.models.bag.VoucherCodeField;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;

public class VoucherContentItemBindingImpl extends VoucherContentItemBinding {

    // Writes the edited voucher code back into the panel's code field.
    private androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change; if the panel or its code field is null the typed text
            // stays in the view only and is not stored anywhere.
            String out = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVoucherCode);
            BPPanel bpPanelGet = mBpPanel;

            if (bpPanelGet != null) {
                VoucherCodeField bpPanelVoucherCodeField = bpPanelGet.getVoucherCodeField();
                if (bpPanelVoucherCodeField != null) {
                    bpPanelVoucherCodeField.setOut(out);
                }
            }
        }
    };
    // Writes the edited voucher pin back into the panel's pin field.
    private androidx.databinding.InverseBindingListener otherWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as codeWatcher, but it reads etVoucherPin and writes into the
            // panel's pin field.
            String out = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVoucherPin);
            BPPanel bpPanelGet = mBpPanel;

            if (bpPanelGet != null) {
                VoucherCodeField bpPanelVoucherPinField = bpPanelGet.getVoucherPinField();
                if (bpPanelVoucherPinField != null) {
                    bpPanelVoucherPinField.setOut(out);
                }
            }
        }
    };

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id-only views, mapBindings finds all six views through their binding tags, in
        // slots 0 to 5, which the constructor casts.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public VoucherContentItemBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // 6 is the bindings array size, for slots 0 through 5.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VoucherContentItemBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.applyButton.setTag(null);
        this.rootLayout.setTag(null);
        this.etVoucherCode.setTag(null);
        this.etVoucherPin.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4, so the first executeBindings both applies the panel values and
        // installs the two watchers.
        invalidateAll();
    }

    @Override
    public void setBpPanel(BPPanel BpPanel) {
        this.mBpPanel = BpPanel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so every panel-driven property is refreshed, while the
            // watchers installed under 0x4 are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the panel or one of its parts is null: null text and hints,
        // visibility 0 (View.VISIBLE), color 0 and disabled fields.
        java.lang.String bpPanelVoucherCodeFieldOut = null;
        int bpPanelMessageVisibility = 0;
        java.lang.String bpPanelVoucherCodeFieldValue = null;
        BPPanel bpPanel = this.mBpPanel;
        java.lang.Boolean bpPanelActive = null;
        int bpPanelButtonVisibility = 0;
        int bpPanelParsedColor = 0;
        int bpPanelTitleVisibility = 0;
        java.lang.String bpPanelMessage = null;
        Text bpPanelTitle = null;
        Clickable bpPanelButton = null;
        VoucherCodeField bpPanelVoucherPinField = null;
        java.lang.String bpPanelVoucherPinFieldOut = null;
        java.lang.String bpPanelVoucherPinFieldValue = null;
        VoucherCodeField bpPanelVoucherCodeField = null;
        boolean bpPanelActiveBoolean = false;
        java.lang.String bpPanelTitleText = null;
        int bpPanelTitleColorValue = 0;
        java.lang.String bpPanelButtonText = null;

        if ((dirtyFlags & 0x6L) != 0) {
                if (bpPanel != null) {
                    bpPanelVoucherCodeField = bpPanel.getVoucherCodeField();
                    bpPanelMessageVisibility = bpPanel.getMessageVisibility();
                    bpPanelActive = bpPanel.getActive();
                    bpPanelMessage = bpPanel.getMessage();
                    bpPanelButtonVisibility = bpPanel.getButtonVisibility();
                    bpPanelParsedColor = bpPanel.getParsedColor();
                    bpPanelTitleVisibility = bpPanel.getTitleVisibility();
                    bpPanelTitle = bpPanel.getTitle();
                    bpPanelButton = bpPanel.getButton();
                    bpPanelVoucherPinField = bpPanel.getVoucherPinField();
                }

                if (bpPanelVoucherCodeField != null) {
                    bpPanelVoucherCodeFieldOut = bpPanelVoucherCodeField.getOut();
                    bpPanelVoucherCodeFieldValue = bpPanelVoucherCodeField.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a panel that is missing or has no
                // active value disables both EditTexts.
                bpPanelActiveBoolean = ViewDataBinding.safeUnbox(bpPanelActive);
                if (bpPanelTitle != null) {
                    bpPanelTitleColorValue = bpPanelTitle.getColorValue();
                    bpPanelTitleText = bpPanelTitle.getText();
                }
                if (bpPanelButton != null) {
                    bpPanelButtonText = bpPanelButton.getText();
                }
                if (bpPanelVoucherPinField != null) {
                    bpPanelVoucherPinFieldOut = bpPanelVoucherPinField.getOut();
                    bpPanelVoucherPinFieldValue = bpPanelVoucherPinField.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyButton, bpPanelButtonText);
            this.applyButton.setVisibility(bpPanelButtonVisibility);
            this.etVoucherCode.setEnabled(bpPanelActiveBoolean);
            // Setting the text from out echoes back what the watcher stored;
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so typing
            // does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVoucherCode, bpPanelVoucherCodeFieldOut);
            this.etVoucherCode.setHint(bpPanelVoucherCodeFieldValue);
            this.etVoucherPin.setEnabled(bpPanelActiveBoolean);
            this.etVoucherPin.setHint(bpPanelVoucherPinFieldValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVoucherPin, bpPanelVoucherPinFieldOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bpPanelTitleText);
            this.titleText.setTextColor(bpPanelTitleColorValue);
            this.titleText.setVisibility(bpPanelTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, bpPanelMessage);
            this.messageText.setVisibility(bpPanelMessageVisibility);
            this.messageText.setTextColor(bpPanelParsedColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // With null before, on and after listeners, only the InverseBindingListener is hooked
            // in, and its onChange fires after each edit; this happens only on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVoucherCode, null, null, null, codeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVoucherPin, null, null, null, otherWatcher);
        }
    }

    /**
     * Returns whether there are pending updates for this binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
