/*
 * Binds a CouponsHeader to a header row with a title, a coupon text input and a button.
 * setCouponsHeader records the header under bit 0x1 and requests a rebind. executeBindings then
 * reads the title Text, the field's active flag and its button, picks the input layout's error
 * text color from resources by that flag, and applies the text, colors, visibility and enabled
 * state. The edit text is found by id but receives no values here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listingcoupons.CouponFieldValue;
import com.lantetra.marche.core.network.models.listingcoupons.CouponsHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CouponsHeaderItemBindingImpl extends CouponsHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit text is found by id, into slot 4; the other views are tagged.
        sViewsWithIds.put(R.id.et_coupon, 4);
    }
    // 0x1: coupons header, 0x4: initial binding
    private long mDirtyFlags = -1L;

    public CouponsHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, as cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CouponsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.button.setTag(null);
        this.root.setTag(null);
            this.inputLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @return True if the binding has been invalidated and not updated, false if the binding is up to date.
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
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setCouponsHeader(@Nullable CouponsHeader CouponsHeader) {
        this.mCouponsHeader = CouponsHeader;
        synchronized (this) {
            // Bit 0x1 marks the header as changed; invalidateAll uses 4 for a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
                long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                int titleColor = 0;
                CouponsHeader couponsHeader = mCouponsHeader;
                Text couponsHeaderTitle = null;
                String couponsHeaderTitleText = null;
                CouponFieldValue couponsHeaderFieldValue = null;
                Clickable couponsHeaderFieldButton = null;
                String buttonText = null;
                boolean couponsHeaderFieldActive = false;
                int inputLayoutErrorTxtColor = 0;
                int titleVis = 0;
        // Mask 0x5 covers the header bit 0x1 and the full-rebind bit 0x4. The first pass after
        // construction has flags 0x4, so it passes even without a header.
        if ((dirtyFlags & 0x5L) != 0) {
                if (couponsHeader != null) {
                    titleVis = couponsHeader.getTitleVisibility();
                    couponsHeaderTitle = couponsHeader.getTitle();
                    couponsHeaderFieldValue = couponsHeader.getField();
                }
                // A missing header or title leaves the title text null, its color 0 and its
                // visibility 0.
                if (couponsHeaderTitle != null) {
                    titleColor = couponsHeaderTitle.getColorValue();
                    couponsHeaderTitleText = couponsHeaderTitle.getText();
                }
                    // A missing field leaves the button text null and the active flag false.
                    if(couponsHeaderFieldValue != null) {
                        couponsHeaderFieldButton = couponsHeaderFieldValue.getButton();
                        couponsHeaderFieldActive = couponsHeaderFieldValue.getActive();
                    }

                    if((dirtyFlags & 0x5L) != 0) {
                        if(couponsHeaderFieldActive) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                    if (couponsHeaderFieldButton != null) {
                        buttonText = couponsHeaderFieldButton.getText();
                    }

                        // An active field selects colorError and an inactive one selects
                        // colorAccent; both are resolved through the input layout's context.
                        inputLayoutErrorTxtColor = (couponsHeaderFieldActive) ? (getColorFromResource(inputLayout, R.color.colorError)) : (getColorFromResource(inputLayout, R.color.colorAccent));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
            // The enabled state follows the same flag, so an inactive field is disabled and uses
            // the accent color for its error text.
            this.inputLayout.setEnabled(couponsHeaderFieldActive);
            // The single color int is wrapped in a ColorStateList, which is the type
            // setErrorTextColor takes.
            this.inputLayout.setErrorTextColor(Converters.convertColorToColorStateList(inputLayoutErrorTxtColor));
            TextViewBindingAdapter.setText(this.title, couponsHeaderTitleText);
            this.title.setTextColor(titleColor);
            this.title.setVisibility(titleVis);
        }
    }
}
