/*
 * Shows a LabeledValue in two TextViews: the label gets its title and the value view gets its
 * value, each with text and colour. setValue stores the model, sets a dirty bit and asks for a
 * rebind. executeBindings takes and clears the bits under the lock and rewrites all four
 * properties when the value bit or the full-rebind bit is set. The label view comes from the
 * parent class, while the root and value views are kept here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.LabeledValue;
import com.lantetra.marche.core.network.models.common.Text;

public class LabeledValueBindingImpl extends LabeledValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    private final TextView valueView;

    // dirty flag
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public LabeledValueBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills an array of 3: the root, label and value view at indexes 0, 1 and 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    @Override
    public void setValue(@Nullable LabeledValue value) {
        this.mValue = value;
        synchronized (this) {
            // Bit 2 falls inside the mask 6 used by executeBindings, so the next pass repaints
            // both views.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long numFlags;

        // Read and reset together under the lock, so a setValue during the pass is kept for the
        // next one.
        synchronized (this) {
            numFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        @ColorInt
        int labelColor = 0;
        @Nullable
        String labelText = null;
        @ColorInt
        int valueColor = 0;
        @Nullable
        String valueText = null;
        LabeledValue value = this.mValue;
        long flags = numFlags & 6;
        if (flags != 0) {
            Text title = null;
            Text value1 = null;
            // A null LabeledValue, title or value leaves its text null and its colour 0, and those
            // defaults are still written below, so setValue(null) blanks both views and sets
            // colour 0.
            if (value != null) {
                title = value.getTitle();
                value1 = value.getValue();
            }
            if (title != null) {
                labelText = title.getText();
                labelColor = title.getColorValue();
            }
            if (value1 != null) {
                valueColor = value1.getColorValue();
                valueText = value1.getText();
            }
        }
        // Mask 6 matches both bit 2 from setValue and bit 4 from invalidateAll.
        if ((numFlags & 6) != 0) {
            TextViewBindingAdapter.setText(valueView, valueText);
            valueView.setTextColor(valueColor);
            TextViewBindingAdapter.setText(label, labelText);
            label.setTextColor(labelColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than ORing it, because 4 alone already triggers the full update.
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    private LabeledValueBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view,
                                 @NonNull final Object[] bindings) {

        // Only the label at index 1 goes to the parent; the root and value view are taken from
        // indexes 0 and 2 below.
        super(component, view, 0, (TextView) bindings[1]);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        valueView = (TextView) bindings[2];
        valueView.setTag(null);
        label.setTag(null);

        setRootTag(view);

        invalidateAll();
    }
}
