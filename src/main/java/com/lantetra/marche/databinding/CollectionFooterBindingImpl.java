/*
 * Colours a footer: the root gets a background built from the layout content's background colour,
 * and the text view shows the footer text in its own colour. setLayoutContent stores the content
 * and sets bit 1, while invalidateAll sets bit 2. executeBindings takes and clears the flags under
 * the lock and rewrites all three properties when either bit is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class CollectionFooterBindingImpl extends CollectionFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = null;
        SPARSE_VIEW_IDS = null;
    }

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flags to 2.
     */
    private long mDirtyFlags = -1L;

    public CollectionFooterBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEW_IDS));
    }

    private CollectionFooterBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull final View root,
                                      @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]);

        // this.root is the root layout field inherited from the superclass, not the root
        // parameter.
        this.root.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLayoutContent(@Nullable LayoutContent layoutContent) {
        this.mLayoutContent = layoutContent;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int textColor = 0;
        String text = null;
        String backgroundColor = null;
        int backgroundColor1 = 0;

        // Mask 3 joins the content bit 1 and the full-rebind bit 2; for example, flags 2 after
        // construction still read the content, even when it is null.
        long dirtyFlagsLayout = dirtyFlags & 3L;

        if (dirtyFlagsLayout != 0) {
            LayoutContent layoutContent = this.mLayoutContent;
            Text footerText = null;
            if (layoutContent != null) {
                footerText = layoutContent.getFooterText();
                backgroundColor = layoutContent.getBackgroundColor();
            }

            // Null content or a missing footer text leaves the text null and the colour 0, which
            // is fully transparent.
            if (footerText != null) {
                text = footerText.getText();
                textColor = footerText.getColorValue();
            }
            // With no content, the background colour stays 0, so the root gets a transparent
            // colour drawable.
            if (layoutContent != null) {
                // Turns the background colour string into a colour int
                backgroundColor1 = layoutContent.parseColor(backgroundColor);
            }
        }

        if (dirtyFlagsLayout != 0) {
            // Background, text and text colour are always written together; this binding has no
            // click listener or other one-time setup.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(backgroundColor1));
            TextViewBindingAdapter.setText(this.footerText, text);
            this.footerText.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
