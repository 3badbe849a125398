/*
 * Shows a home layout content's title inside a constraint layout that also holds a recycler view.
 * setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings reacts to either bit by reading
 * item → title → text and colour and applying both to the title view. A null at either step leaves
 * the text null and the colour 0.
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
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class HomeBannerBindingImpl extends HomeBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The recycler view has no bindings, so it is located by its id and placed in slot 2.
        viewsWithIds.put(R.id.recyclerview, 2);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public HomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root layout (0), the title view (1) and the recycler view (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private HomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views now that they are held in fields.
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, but 0x2 on its own still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setItem(@Nullable LayoutContent Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps a concurrent setItem for the
            // following pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        LayoutContent item = this.item;
        // item.title.colorValue
        int itemTitleColorValue = 0;
        // item.title
        Text itemTitle = null;
        // item.title.text
        String itemTitleText = null;

        // 0x3 covers the item bit and the full refresh. For example, a fresh binding that then
        // receives setItem holds 0x2 | 0x1 = 0x3, and both the reads and the writes run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // Without a title the colour stays 0, which as an ARGB int is fully transparent,
                // and the text is cleared.
                if (itemTitle != null) {
                    // read item.title.colorValue
                    itemTitleColorValue = itemTitle.getColorValue();
                    // read item.title.text
                    itemTitleText = itemTitle.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitleText);
            this.titleView.setTextColor(itemTitleColorValue);
        }
    }
}
