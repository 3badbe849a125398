/*
 * Binds a label and a Text model into a two-line row: the label goes to titleView, and the Text's
 * string and color go to subtitleView. Each setter sets its own dirty bit (1 for text, 2 for
 * label) and requests a rebind. executeBindings() then touches only the views whose bits, or the
 * full-rebind bit 4, are set.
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
import com.lantetra.marche.core.network.models.common.Text;

public class RfpModelExpItemBindingImpl extends RfpModelExpItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the divider is found by id, in slot 3; slots 0 to 2 come from binding tags.
        sparseIntArray.put(R.id.v_divider, 3);
    }

    public RfpModelExpItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLabel(@Nullable String str) {
        this.mLabel = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(112);

        super.requestRebind();
    }

    @Override
    public void setText(@Nullable Text text) {
        this.mText = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(119);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str;
        int i2;
        String str2;
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Text text = this.mText;
        str2 = this.mLabel;

        // j3 is nonzero for a new Text (1) or a full rebind (4). For example, after setText()
        // alone j2 = 1, so j3 = 1 while j2 & 6 = 0, and titleView is left as it is.
        long j3 = j2 & 5L;

        if (j3 != 0 && text != null) {
            str = text.getText();
            i2 = text.getColorValue();
        } else {
            // With no Text, the subtitle is bound to null and its color to 0, which as an ARGB int
            // is fully transparent.
            str = null;
            i2 = 0;
        }
        if ((j2 & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str2);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str);
            this.subtitleView.setTextColor(i2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private RfpModelExpItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[1], (View) objArr[3]);
        // All bits are set first, then invalidateAll() below narrows them to 4, so the first pass
        // binds both rows.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);

        invalidateAll();
    }
}
