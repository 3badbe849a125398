/*
 * Binds an AlertPageData to a dialog's two buttons, setting their labels from the page data's
 * primary and secondary Clickable entries; the recycler view is only located, not bound.
 * setPageData marks bit 2 and invalidateAll marks bit 4. executeBindings rewrites both labels when
 * either bit is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.shared.views.alert.model.AlertPageData;

@SuppressWarnings("deprecation")
public class AlertDialogBindingImpl extends AlertDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the text list's id at slot 3 of the four-slot array so the base class receives the
        // view.
        sViewsWithIds.put(R.id.rv_texts, 3);
    }

    public AlertDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must come before invalidateAll so the root is tagged before the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks every binding as dirty
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from the page data or a full rebind, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPageData(@Nullable AlertPageData pageData) {
        this.mPageData = pageData;
        synchronized(this) {
            // Bit 2 marks the page data; it is ORed so a pending full rebind is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it together under the lock keeps a setter that runs
            // during this pass from being lost.
            mDirtyFlags = 0;
        }
        String negativeButtonCharSequence = null;
        String positiveButtonCharSequence = null;
        com.lantetra.marche.core.network.models.common.Clickable pageDataPositiveButton = null;
        AlertPageData pageData = this.mPageData;
        com.lantetra.marche.core.network.models.common.Clickable pageDataNegativeButton = null;

        // Runs for a new page data (2) or a full rebind (4). A null page data, or a null button
        // within it, leaves that label null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (pageData != null) {
                    // read pageData.primaryButton
                    pageDataPositiveButton = pageData.getPrimaryButton();
                    // read pageData.secondaryButton
                    pageDataNegativeButton = pageData.getSecondaryButton();
                }


                if (pageDataPositiveButton != null) {
                    // read pageData.primaryButton.text
                    negativeButtonCharSequence = pageDataPositiveButton.getText();
                }
                if (pageDataNegativeButton != null) {
                    // read pageData.secondaryButton.text
                    positiveButtonCharSequence = pageDataNegativeButton.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // negativeButton receives the secondary button's text and positiveButton the
            // primary's, carried through the locals named the other way round.
            TextViewBindingAdapter.setText(this.negativeButton, positiveButtonCharSequence);
            TextViewBindingAdapter.setText(this.positiveButton, negativeButtonCharSequence);
        }
    }
}
