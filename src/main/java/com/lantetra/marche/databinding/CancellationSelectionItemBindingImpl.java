/*
 * Binds a cancellation footer model to two text views above a spinner. setFooter marks the footer
 * bit and requests a rebind. executeBindings copies and clears the mask under the lock and reads
 * the footer's text and subtext when the footer or full-rebind bit is set. It then pushes the
 * subtext's text and color to titleView and the text's text to subtitleView.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.cancellation.CancellationBodyFooter;
import com.lantetra.marche.core.router.Router;

public class CancellationSelectionItemBindingImpl extends CancellationSelectionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The spinner has no binding expression, so it is found by its id and stored in slot 3 of
        // the four-slot array.
        sViewsWithIds.put(R.id.til_option_field_sfp, 3);
    }

    private long mDirtyFlags = -1L;
    /**
     * mapBindings collects the root layout in slot 0, the two tagged text views in slots 1 and 2,
     * and the spinner in slot 3.
     */
    public CancellationSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setFooter(CancellationBodyFooter footer) {
        this.mFooter = footer;
        synchronized(this) {
            // 0x2 marks footer as changed. executeBindings() rebinds when this bit or the 0x4 full-rebind bit is
            // set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router router) {
        // Only stored, with no dirty bit or notify, because executeBindings() never reads the router.
        this.mRouter = router;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed together under the lock so that a concurrent setFooter
        // call sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int footerSubtextColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text footerText = null;
        java.lang.String footerTextText = null;
        java.lang.String footerSubtextText = null;
        com.lantetra.marche.core.network.models.common.Text footerSubtext = null;
        com.lantetra.marche.core.network.models.cancellation.CancellationBodyFooter footer = this.mFooter;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null footer leaves both Text references null, so both views then get null text
                // and titleView gets color 0.
                if (footer != null) {
                    // read footer.text
                    footerText = footer.getText();
                    // read footer.subtext
                    footerSubtext = footer.getSubtext();
                }


                // When only the text is missing, subtitleView is cleared while titleView can still
                // show the subtext.
                if (footerText != null) {
                    // read footer.text.text
                    footerTextText = footerText.getText();
                }
                if (footerSubtext != null) {
                    // read footer.subtext.text
                    footerSubtextText = footerSubtext.getText();
                    // read footer.subtext.colorValue
                    footerSubtextColorValue = footerSubtext.getColorValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleView shows the footer's subtext, not its text, and takes the subtext's color.
            // subtitleView keeps its current color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, footerSubtextText);
            this.titleView.setTextColor(footerSubtextColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, footerTextText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes the 0x6 test and so rebinds
                // both views from the current footer.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private CancellationSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spinner is passed to the base class but is not touched by executeBindings.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
