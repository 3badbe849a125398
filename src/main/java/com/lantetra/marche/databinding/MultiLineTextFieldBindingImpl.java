/*
 * Binds a multi-line text field with three inputs: a title string, an optional maximum length, and
 * a Field whose placeholder becomes the input layout's hint. Each setter sets its own bit (text 1,
 * maxLength 2, field 4), and invalidateAll sets 8. executeBindings takes and clears the mask under
 * the lock and updates only the views whose bit, or the full-rebind bit, is set.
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

import com.lantetra.R;
import com.lantetra.marche.core.network.models.corporate.Field;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MultiLineTextFieldBindingImpl extends MultiLineTextFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tl_field is found by id at index 4, so the TextInputLayout needs no binding tag.
        sparseIntArray.put(R.id.tl_field, 4);
    }

    public MultiLineTextFieldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has 5 slots: index 0 is the root, 1 is a TextView handed to the superclass, 2
        // is the edit text, 3 is the TextView kept here as titleView, and 4 is the input layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setText(@Nullable String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);

        super.requestRebind();
    }

    @Override
    public void setField(@Nullable Field field) {
        this.field = field;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(48);

        super.requestRebind();
    }

    @Override
    public void setMaxLength(@Nullable Integer num) {
        this.maxLength = num;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(79);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j2;
        int length;
        String str2 = null;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str3 = this.text;
        Integer num = this.maxLength;
        Field field = this.field;

        // Each mask pairs one variable's bit with the full-rebind bit 8: 9 for text, 0xa for
        // maxLength and 0xc for field. For example, calling setText and setField before a rebind
        // leaves 5. Then 5 & 9 = 1 sets the text, 5 & 0xc = 4 sets the hint, and 5 & 0xa = 0
        // leaves the max length untouched.
        long j3 = j2 & 9;

        if ((j2 & 0xa) != 0) {
            // safeUnbox turns a null Integer into 0, so a null maxLength is passed to setMaxLength
            // as 0.
            length = ViewDataBinding.safeUnbox(num);
        } else {
            length = 0;
        }
        // A null field leaves the hint null, and that null is still written whenever bit 4 or 8 is
        // set.
        if ((j2 & 0xc) != 0 && field != null) {
            str2 = field.getPlaceHolder();
        }
        if ((j2 & 0xa) != 0) {
            TextViewBindingAdapter.setMaxLength(this.etField, length);
        }
        if (j3 != 0) {
            // The title string goes to titleView at index 3, not to the TextView handed to the
            // superclass at index 1.
            TextViewBindingAdapter.setText(this.titleView, str3);
        }
        if ((j2 & 0xc) != 0) {
            this.tilField.setHint(str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits, and the full-rebind bit is included in all
            // three masks.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private MultiLineTextFieldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 0, (TextInputEditText) objArr[2], (TextInputLayout) objArr[4], (TextView) objArr[1]);
        // The -1 start value is replaced by 8 once the constructor calls invalidateAll.
        this.dirtyFlags = -1L;
        this.etField.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objArr[3];
        this.titleView.setTag(null);
        this.tilField.setTag(null);

        setRootTag(view);

        invalidateAll();
    }
}
