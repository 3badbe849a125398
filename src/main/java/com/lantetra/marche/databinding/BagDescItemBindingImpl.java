/*
 * Binds a Variation's description to a text view; the two views located only by id stay unbound.
 * setVariation marks bit 1 and invalidateAll marks bit 2. executeBindings writes the text when
 * either bit is set.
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
import com.lantetra.marche.core.network.models.bag.Variation;

import de.hdodenhof.circleimageview.CircleImageView;

public class BagDescItemBindingImpl extends BagDescItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created at declaration, so the static block only adds the two id entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_sb_desc_left, 2);
        sViewsWithIds.put(R.id.v_sb_desc_middle, 3);
    }

    // bit 0: variation changed, bit 1: initial bindings pending
    private long mDirtyFlags;

    public BagDescItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots, matching the indices 0 to 3 cast in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVariation(Variation variation) {
        super.variation = variation;
        synchronized (this) {
            // ORed so a pending initial binding (2) is kept alongside the change.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String description;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Variation variation = super.variation;
        // Example: after only setVariation the flags are 1, and 1 & 3 is non-zero, so the
        // description is read. A null variation yields null, which clears the text.
        description = (dirtyFlags & 3) != 0 && variation != null ? variation.getDescription() : null;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites with bit 2, so every bound value is recomputed on the next pass.
        synchronized (this){ this.mDirtyFlags = 2;}

        requestRebind();
    }

    private BagDescItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (CircleImageView) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        // Replaced almost at once by invalidateAll's value of 2.
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
