/*
 * Binds a LayoutContent's title text and its description text and color into two TextViews under a
 * ConstraintLayout root. setLayoutContent stores the model, marks dirty bit 0x1 and schedules a
 * rebind. invalidateAll sets bit 0x2 for a full refresh, and the private constructor calls it so
 * the first pass binds everything. executeBindings later copies and clears the bits under the
 * instance lock and, when either bit is set, reads the model and pushes the values into the views.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class CgpTitleDescriptionWithButtonBindingImpl extends CgpTitleDescriptionWithButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    private final TextView textView;

    public CgpTitleDescriptionWithButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the root into array indexes 0 to 2 using their binding
        // tags, since there are no included layouts and no views looked up only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLayoutContent(@Nullable LayoutContent layoutContent) {
        this.layoutContent = layoutContent;
        // The flag update is locked because executeBindings reads and zeroes the same field under
        // this lock, so a concurrent set cannot be lost between the read and the reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing in one locked step means a setter that runs during this pass
        // re-marks the field and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Text layoutContentTitle = null;
        Text layoutContentDescription = null;
        int descriptionTextColor = 0;
        String titleText = null;

        LayoutContent layoutContent = this.layoutContent;
        String descriptionText = null;

        // 0x3 covers both setLayoutContent (0x1) and invalidateAll (0x2). For example, right after
        // construction dirtyFlags is 0x2, 0x2 & 0x3 = 0x2, so the views are filled.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, or a null title or description, the defaults stay in place
                // (null text and color 0), and the views then receive them, which clears any
                // earlier content.
                if (layoutContent != null) {
                    // read layoutContent.getTitle()
                    layoutContentTitle = layoutContent.getTitle();
                    // read layoutContent.getDescription()
                    layoutContentDescription = layoutContent.getDescription();
                }


                if (layoutContentTitle != null) {
                    // read layoutContent.getTitle().getText()
                    titleText = layoutContentTitle.getText();
                }
                if (layoutContentDescription != null) {
                    // read layoutContent.getDescription().getTextColor()
                    descriptionTextColor = layoutContentDescription.getTextColor();
                    // read layoutContent.getDescription().getText()
                    descriptionText = layoutContentDescription.getText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, descriptionText);
            // With no description the color stays 0, which Android reads as a fully transparent
            // ARGB value.
            this.textView.setTextColor(descriptionTextColor);
            TextViewBindingAdapter.setText(this.title, titleText);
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
                // Assigns instead of OR-ing, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 test and rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CgpTitleDescriptionWithButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Removes the binding marker tags that mapBindings used to find these views.
        this.root.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }
}
