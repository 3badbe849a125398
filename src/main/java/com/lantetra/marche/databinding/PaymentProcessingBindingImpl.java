/*
 * Binds two strings onto a processing screen that also holds a circular progress indicator. The
 * value passed to setTitle ends up in the subtitle view, and the value passed to setMessage in the
 * message text view. Each setter stores its value in a field and sets its own dirty bit.
 * executeBindings snapshots and clears the bits, then updates only the views whose own bit or the
 * full-refresh bit is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class PaymentProcessingBindingImpl extends PaymentProcessingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress indicator has no binding expression, so it is mapped by id to index 3.
        // Index 1 is the message text, 2 the subtitle and 0 the root.
        sViewsWithIds.put(R.id.circularProgressIndicator, 3);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private final TextView mSubtitleView;

    public PaymentProcessingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(String Title) {
        // Stored in the field named message, which executeBindings reads back as the subtitle
        // value under bit 0x2.
        this.message = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setMessage(String Message) {
        // Stored in the field named title, which executeBindings binds to messageText under bit
        // 0x1.
        this.title = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Message = this.title;
        String Title = this.message;
        // Mask 0x6 pairs the subtitle bit with full refresh, and mask 0x5 pairs the message bit
        // with full refresh. Example: after only setMessage, dirtyFlags is 0x1. Then 0x1 & 0x6 is
        // 0, leaving the subtitle alone, while 0x1 & 0x5 rebinds the message.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, Title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, Message);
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
            // Bit 0x4 falls inside both masks, so one pass redraws both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PaymentProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularProgressIndicator) bindings[3]
            , (TextView) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The subtitle view is kept privately here and passed to the base constructor neither as
        // index 2 nor as index 0.
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag: bit 0 message text, bit 1 subtitle text, bit 2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
