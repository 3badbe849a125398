/*
 * Binds a payment-processing screen to a PaymentProcessingModel and a separate status message
 * string. setState sets dirty bit 0x1 and setStatusMessage sets bit 0x2; invalidateAll sets 0x4.
 * executeBindings snapshots the flags and clears them under the lock. It then walks state,
 * response and the title, warning and description Text objects with a null check at each step,
 * writing text and colour to three TextViews. The status message is written to a fourth view on
 * its own mask, so updating only the status leaves the response views as they are.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.payments.PaymentProcessingResponse;
import com.lantetra.marche.paymentprocessing.model.PaymentProcessingModel;

public class PayProcessingViewBindingImpl extends PayProcessingViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // pb_counter and tv_static_min take slots 5 and 6 so the superclass holds the progress bar
        // and static label; nothing here binds them.
        sViewsWithIds.put(R.id.pb_counter, 5);
        sViewsWithIds.put(R.id.tv_static_min, 6);
    }

    // views
    private final ConstraintLayout mboundView0;
    // runtime
    private long mDirtyFlags;

    public PayProcessingViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PayProcessingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        //noinspection ConstantConditions
        mDirtyFlags = -1;

        footerView.setTag(null);
        // The root layout from slot 0 is kept in this class rather than in the superclass.
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        titleView.setTag(null);

        amountView.setTag(null);
        messageView.setTag(null);

        setRootTag(root);

        // Sets 0x4, which is in both the state mask and the status mask, so the first pass writes
        // all four text views.
        invalidateAll();
    }

    @Override
    public void setState(PaymentProcessingModel state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setStatusMessage(String statusMessage) {
        this.mStatusMessage = statusMessage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentProcessingModel state = this.mState;
        String statusMessage = this.mStatusMessage;

        int descriptionColor = 0;
        String descriptionText = null;
        // 0x5 matches a state change (0x1) or a full rebind (0x4). For example, after only
        // setStatusMessage the flags are 0x2, this gives 0, and the response views are not
        // touched.
        long stateDirtyFlags = dirtyFlags & 0x5L;
        String titleText;
        int titleColor;
        String warningText;
        int warningColor;

        if (stateDirtyFlags != 0) {
            PaymentProcessingResponse response;
            if (state != null) {
                response = state.getResponse();
            } else {
                response = null;
            }
            Text title;
            Text warning;
            Text description;
            // A null state or a null response leaves all three Text objects null, so the views get
            // null text and colour 0.
            if (response != null) {
                title = response.getTitle();
                warning = response.getWarning();
                description = response.getDescription();
            } else {
                description = null;
                title = null;
                warning = null;
            }
            if (title != null) {
                titleText = title.getText();
                titleColor = title.getColorValue();
            } else {
                titleText = null;
                titleColor = 0;
            }
            if (warning != null) {
                warningText = warning.getText();
                warningColor = warning.getColorValue();
            } else {
                warningText = null;
                warningColor = 0;
            }
            if (description != null) {
                descriptionColor = description.getColorValue();
                descriptionText = description.getText();
            }
        } else {
            // These values are never written to views, because the same mask guards the writes
            // below; they only give the locals definite values.
            titleText = null;
            warningText = null;
            titleColor = 0;
            warningColor = 0;
        }
        // 0x6 matches a status change (0x2) or a full rebind (0x4).
        long statusDirtyFlags = dirtyFlags & 0x6L;

        if (stateDirtyFlags != 0) {
            // footerView gets the description, titleView the title and messageView the warning,
            // each with its own colour value.
            TextViewBindingAdapter.setText(this.footerView, descriptionText);
            this.footerView.setTextColor(descriptionColor);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.messageView, warningText);
            this.messageView.setTextColor(warningColor);
        }

        if (statusDirtyFlags != 0) {
            // amountView shows the status message string as given.
            TextViewBindingAdapter.setText(this.amountView, statusMessage);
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
            // Overwrites pending bits with 0x4; that single bit still rebinds every view in this
            // layout.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
