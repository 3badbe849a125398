/*
 * Binds a PaymentsSelectionContent to a header under an included app bar binding: the title's text
 * and color go into mPrimaryText and the page heading into mSecondaryText. setContent sets bit 2
 * and invalidateAll sets bit 3. executeBindings updates the texts when either bit is set, and it
 * always runs the app bar binding's pending work. hasPendingBindings and invalidateAll also reach
 * the app bar.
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
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent;

public class PspHeaderBindingImpl extends PspHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    @Override
    public void setContent(PaymentsSelectionContent paymentsSelectionContent) {
        this.mContent = paymentsSelectionContent;
        synchronized (this) {
            // Bit 2 (value 4) marks the content. The full-rebind bit is 8, and mask 12 in
            // executeBindings covers both.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleText = null;
        int colorValue = 0;
        String pageHeading;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentsSelectionContent paymentsSelectionContent = this.mContent;

        long contentDirty = dirtyFlags & 12L;
        if (contentDirty != 0L) {
            Text title;
            // A null content or a null title leaves both texts null and the title color 0; this
            // code never sets the secondary text's color.
            if (paymentsSelectionContent != null) {
                title = paymentsSelectionContent.getTitle();
                pageHeading = paymentsSelectionContent.getPageHeading();
            } else {
                title = null;
                pageHeading = null;
            }
            if (title != null) {
                titleText = title.getText();
                colorValue = title.getColorValue();
            }
        } else {
            pageHeading = null;
        }
        if (contentDirty != 0L) {
            TextViewBindingAdapter.setText(this.mPrimaryText, titleText);
            this.mPrimaryText.setTextColor(colorValue);
            TextViewBindingAdapter.setText(this.mSecondaryText, pageHeading);
        }
        // Runs outside the dirty check, so pending changes in the app bar binding are applied
        // whenever this binding executes.
        ViewDataBinding.executeBindingsOn(this.mAppBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding counts as pending when the app bar binding has work, even if this one has
        // none.
        if (this.mAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The child is invalidated too, so a full rebind redraws the app bar as well as this
        // header.
        this.mAppBar.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that view index 0, the root, includes the app_bar layout, and that its binding
        // takes index 3 of the mapBindings array.
        sIncludes.setIncludes(0, new String[]{"app_bar"}, new int[]{3}, new int[]{R.layout.app_bar});
        sViewsWithIds = null;
    }

    public PspHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private PspHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AppBarBinding) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Registers the included app bar binding as contained in this one.
        setContainedBinding(this.mAppBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mPrimaryText.setTag(null);
        this.mSecondaryText.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }
}
