/*
 * Shows a Text model in a single TextView that is also the layout root. setText records the model,
 * sets bit 0x2 and requests a rebind. executeBindings then copies the model's string and color
 * value onto the view. No view is found by id, so the views-with-ids table is null.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CouponsContentItemBindingImpl extends CouponsContentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // State
    private long mDirtyFlags = -1L;

    public CouponsContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is needed: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CouponsContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding tag on the root view once it is captured.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setText(com.lantetra.marche.core.network.models.common.Text Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 marks the text model as changed; invalidateAll uses 0x4 for a full rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // text != null
        boolean textJavaLangObjectNull = false;
        // text
        com.lantetra.marche.core.network.models.common.Text text = mText;
        // text.getText()
        java.lang.String textText = null;
        // text.getColorValue()
        int textColorValue = 0;

        // Mask 0x6 is true for a setText change (0x2) or a full rebind (0x4), including the first
        // pass after construction.
        if ((dirtyFlags & 0x6L) != 0) {



                // text != null
                textJavaLangObjectNull = (text) != (null);
            // With a null model the text stays null and the color stays 0. Color int 0 is fully
            // transparent, so the view is left with no text and an invisible text color.
            if (textJavaLangObjectNull) {




                    // read text.getText()
                    textText = text.getText();
                    // read text.getColorValue()
                    textColorValue = text.getColorValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The binding adapter sets the text on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textText);
            this.textView.setTextColor(textColorValue);
        }
    }
}
