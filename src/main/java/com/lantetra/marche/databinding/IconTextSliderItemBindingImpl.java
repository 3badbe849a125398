/*
 * Binds an IconWithDescription item to a slider cell. The item's icon URL goes to the shared image
 * loader, and its description and title go to two text views. setItem and invalidateAll each set a
 * dirty bit and request a rebind. executeBindings later takes and clears the bits under the object
 * lock and, if either bit is set, writes the item's values to the views. A null item still writes
 * to all three views, with null values.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.home.IconWithDescription;

public class IconTextSliderItemBindingImpl extends IconTextSliderItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a new item and bit 2 a full rebind. executeBindings tests them together with
     * mask 3, so both lead to the same work.
     */
    private long dirtyFlags;
    private final ImageView icon;
    private final TextView subtitle;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String description;
        long flags;
        String iconUrl;
        // The flags are copied and reset under the lock. A setItem arriving while views are being
        // written then sets a fresh bit and triggers its own rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IconWithDescription iconWithDescription = this.mItem;
        String titleText = null;
        // With no dirty bit or a null item, all three values stay null. For example, setItem(null)
        // sets bit 1, so the block below still runs and writes nulls to the icon, subtitle and
        // title.
        if ((flags & 3) == 0 || iconWithDescription == null) {
            description = null;
            iconUrl = null;
        } else {
            titleText = iconWithDescription.getTitle();
            description = iconWithDescription.getDescription();
            iconUrl = iconWithDescription.getIcon();
        }
        if ((flags & 3) != 0) {
            ViewBindings.loadImage(this.icon, iconUrl, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.subtitle, description);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // R.id.icon is found by its id into slot 4, which the constructor hands to the base class
        // as the CardView. The other slots are found by their binding tags.
        sparseIntArray.put(R.id.icon, 4);
    }

    public IconTextSliderItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into 5 slots, indices 0 to 4, using binding tags and
        // the id table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private IconTextSliderItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 0, 4 and 2 go to the base class as the container, the card and the title. Slots 1
        // and 3 are kept in this class's own fields.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (CardView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        // This clears the tags that marked these views for mapping, now that each one is held in a
        // field.
        this.container.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.icon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.subtitle = textView;
        textView.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // This overwrites the -1 set above with the full-rebind bit 2, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    @Override // com.lantetra.marche.databinding.IconTextSliderItemBinding
    public void setItem(IconWithDescription iconWithDescription) {
        this.mItem = iconWithDescription;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners are notified first. The views themselves change only when the rebind requested
        // next runs executeBindings.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
