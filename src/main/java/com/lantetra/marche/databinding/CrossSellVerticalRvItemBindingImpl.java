/*
 * Binds a cross-sell section made of a container, a title TextView, a RecyclerView and a divider.
 * setItem sets bit 0x2 and requests a rebind; executeBindings then copies the item's title string
 * and color into the title view. The RecyclerView and the divider are found by id but are not
 * filled here, and the router is only stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.crossselling.CSItemData;
import com.lantetra.marche.core.router.Router;

public class CrossSellVerticalRvItemBindingImpl extends CrossSellVerticalRvItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler and the divider are found by id into slots 2 and 3; the container and title
        // are tagged.
        sViewsWithIds.put(R.id.rv_cross_sell_vertical_recycler, 2);
        sViewsWithIds.put(R.id.v_divider, 3);
    }

    public CrossSellVerticalRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CrossSellVerticalRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending item bit, but 0x4 still passes the 0x6 mask,
                // so the title is rewritten anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setItem(@Nullable CSItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router Router) {
        // Stores the router without setting a dirty bit or requesting a rebind.
        this.mRouter = Router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setItem made during the view writes gets its own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CSItemData item = mItem;
        String itemTitleText = null;
        int itemTitleColorValue = 0;
        Text itemTitle = null;

        // Mask 0x6 covers the item bit 0x2 and the full-rebind bit 0x4. A null item or a null
        // title gives null text and color 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
            }
            if (itemTitle != null) {
                itemTitleColorValue = itemTitle.getColorValue();
                itemTitleText = itemTitle.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitleText);
            this.title.setTextColor(itemTitleColorValue);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): router
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
