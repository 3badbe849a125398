/*
 * Binds a title and a subtitle string into a list item's two TextViews. When the title is null it
 * hides the title, the subtitle and the divider together. Setters mark dirty bits (1 subtitle, 4
 * title, 8 full rebind) and request a rebind, and executeBindings applies only the parts that
 * changed. The nested RecyclerView is found by id only and gets no binding here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public class VariantStyleListItemBindingImpl extends VariantStyleListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Index 4 in the bindings array, matching the RecyclerView cast in the private
        // constructor.
        sparseIntArray.put(R.id.rv_dp_variants_list, 4);
    }

    public VariantStyleListItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private VariantStyleListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[3]);
        // Every bit is set until invalidateAll narrows the field to 8.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int visibility = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // Mask 12 is the title bit 4 or the full-rebind bit 8.
        long changed = flags & 12;
        if (changed != 0) {
            boolean titleIsNull = title == null;
            if (changed != 0) {
                // Bits 16 and 32 record which side of the null check was taken; no mask below
                // tests them.
                flags |= titleIsNull ? 32 : 16;
            }
            // Example: title null and subtitle "x" give visibility 8 (View.GONE), which hides the
            // title, the subtitle and the divider even though the subtitle has text.
            if (titleIsNull) {
                visibility = 8;
            }
        }
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(visibility);
            this.subtitleView.setVisibility(visibility);
            this.divider.setVisibility(visibility);
        }
        // Mask 9 is the subtitle bit 1 or the full-rebind bit 8, so a title change alone does not
        // rewrite the subtitle text.
        if ((flags & 9) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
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
            // Overwrites pending bits; 8 lies in both masks, so every view is refreshed.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
