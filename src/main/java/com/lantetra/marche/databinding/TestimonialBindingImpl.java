/*
 * Shows a member testimonial as an author line and a body text inside a layout. setTestimonial, or
 * setVariable with id 69, stores the model, sets bit 0x2 and requests a rebind, while
 * invalidateAll sets bit 0x4. executeBindings copies the name and text into the views whenever
 * either bit is set. onFieldChange returns false, so only a fresh setter call refreshes the views.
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

import com.lantetra.marche.core.network.models.membership.MemberTestimonial;

public class TestimonialBindingImpl extends TestimonialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x2: testimonial changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public TestimonialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the author view and 2 the testimonial text view, in
        // the order the constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TestimonialBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Clearing the tags after mapping leaves the views bound through the fields alone.
        this.testimonialText.setTag(null);
        this.author.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTestimonial(@Nullable MemberTestimonial testimonial) {
        this.mTestimonial = testimonial;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 69) {
            // The setter does the flagging and the notification. This branch only casts, and
            // reports the id as handled.
            setTestimonial((MemberTestimonial) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        String itemText = null;
        com.lantetra.marche.core.network.models.membership.MemberTestimonial testimonialValue = mTestimonial;

        // Mask 0x6 covers both the testimonial bit and the full-rebind bit. A null testimonial
        // skips the reads, so both strings stay null.
        if ((dirtyFlags & 0x6L) != 0 && testimonialValue != null) {
            itemName = testimonialValue.getName();
            itemText = testimonialValue.getText();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The name goes to author and the text to testimonialText. Example:
            // setTestimonial(null) followed by a rebind clears both views.
            TextViewBindingAdapter.setText(this.author, itemName);
            TextViewBindingAdapter.setText(this.testimonialText, itemText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
