/*
 * Fills a success popup from a SuccessPopup model: a title, message text and color, a button
 * label, a close icon and the main image. setSuccessPopup, or setVariable with id 98, stores the
 * model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * handles both bits through mask 0x3 and walks the nested message, button and closeButton objects.
 * Wherever a level is null, it leaves that value null or color 0. onFieldChange always returns
 * false, so edits inside the model are not observed and only calling the setter again triggers a
 * rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.corporate.SuccessPopup;

public class SuccessPopupBindingImpl extends SuccessPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // header_cont has an id but no binding expression. Mapping it to slot 6 lets the
        // constructor hand it to the superclass as a ConstraintLayout.
        sViewsWithIds.put(R.id.header_cont, 6);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private final ImageView mImageView;

    public SuccessPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root layout, 1 through 5 are the bound views and 6 is the header
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSuccessPopup(SuccessPopup SuccessPopup) {
        this.mSuccessPopup = SuccessPopup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 98 is the same id that setVariable accepts. The notification lets property listeners on
        // this binding see the new popup.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuccessPopup successPopupModel = this.mSuccessPopup;

        String SuccessPopupImageUrl = null;
        String SuccessPopupMessageModelText = null;
        ClickableWithIcon SuccessPopupCloseButton = null;
        Text SuccessPopupMessageModel = null;
        Clickable SuccessPopupButton = null;
        int SuccessPopupMessageModelColorValueInt = 0;
        String SuccessPopupTitle = null;
        String SuccessPopupButtonText = null;
        String SuccessPopupCloseButtonIcon = null;
        // Mask 0x3 fires on a new popup (0x1) or a full rebind (0x2). Each nested getter is
        // guarded, so a popup with no message, button or close button still binds without a null
        // dereference.
        if ((dirtyFlags & 0x3L) != 0) {
                if (successPopupModel != null) {
                    // read successPopup.message
                    SuccessPopupMessageModel = successPopupModel.getMessage();
                    // read successPopup.button
                    SuccessPopupButton = successPopupModel.getButton();
                    // read successPopup.closeButton
                    SuccessPopupCloseButton = successPopupModel.getCloseButton();
                    // read successPopup.title
                    SuccessPopupTitle = successPopupModel.getTitle();
                    // read successPopup.imageUrl
                    SuccessPopupImageUrl = successPopupModel.getImageUrl();
                }

                if (SuccessPopupMessageModel != null) {
                    // read successPopup.message.text
                    SuccessPopupMessageModelText = SuccessPopupMessageModel.getText();
                    // read successPopup.message.colorValue
                    SuccessPopupMessageModelColorValueInt = SuccessPopupMessageModel.getColorValue();
                }

                if (SuccessPopupButton != null) {
                    // read successPopup.button.text
                    SuccessPopupButtonText = SuccessPopupButton.getText();
                }

                if (SuccessPopupCloseButton != null) {
                    // read successPopup.closeButton.icon
                    SuccessPopupCloseButtonIcon = SuccessPopupCloseButton.getIcon();
                }
        }
        // Example: a popup with only a title set shows that title, null text in the remaining text
        // views, null image URLs, and message color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.closeButton, SuccessPopupButtonText);
            ViewBindings.loadImage(this.imageView, SuccessPopupCloseButtonIcon, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleView, SuccessPopupTitle);
            // mImageView is the root-level image at slot 2 and gets the popup's imageUrl. The
            // inherited imageView at slot 3 gets the close button's icon.
            ViewBindings.loadImage(this.mImageView, SuccessPopupImageUrl, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.messageView, SuccessPopupMessageModelText);
            this.messageView.setTextColor(SuccessPopupMessageModelColorValueInt);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (98 == variableId) {
            setSuccessPopup((SuccessPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SuccessPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the superclass is 5, 3, 4, 6, 1. Slots 0 and 2 are kept as private fields
        // below.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[1]);
        this.closeButton.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag: bit 0 successPopup, bit 1 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
