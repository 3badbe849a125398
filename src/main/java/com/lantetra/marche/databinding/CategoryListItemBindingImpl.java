/*
 * Binds one category list entry to a row of three images, a title and a subtitle. Setting an item
 * marks bit 0x2 and requests a rebind. executeBindings later takes a snapshot of the dirty bits,
 * reads the item's image, background image, icon, title and launch visibility, and pushes them
 * into the views. The constructor takes the six views from their positions in the mapped bindings
 * array and ends with invalidateAll, so the first pass applies every value.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.categories.view.CustomTextView;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.categories.Item;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;

public class CategoryListItemBindingImpl extends CategoryListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CategoryListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six is the number of tagged views in the layout. With no includes and no id map,
        // mapBindings fills indexes 0 to 5 from view tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (CustomTextView) bindings[5]
            , (TextView) bindings[3]
            );
        // mapBindings found these views by the tags set on them, and clearing the tags now leaves
        // the views without binding markers.
        this.rootLayout.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.tertiaryImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits, but 0x4 alone still falls
                // inside the 0x6 mask, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
    public void setItem(Item item) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // item.
        this.mItem = item;
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        // Stores the router without setting a dirty bit or requesting a rebind, so changing it
        // alone redraws nothing.
        this.mRouter = router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock means a setter running during this pass marks a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemBackgroundImage = null;
        Background itemBackground = null;
        int itemNewLaunchVisibility = 0;
        String itemIconString = null;
        int itemTitleColorValue = 0;
        String itemTitleText = null;
        Item item = mItem;
        Text itemTitle = null;
        String itemImageString = null;

        // 0x6 covers both the item bit and the full-rebind bit; after setItem on a fresh binding
        // the flags are 0x4 | 0x2 = 0x6.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.newLaunchVisibility
                    itemNewLaunchVisibility = item.getNewLaunchVisibility();
                    // read item.icon
                    itemIconString = item.getIcon();
                    // read item.image
                    itemImageString = item.getImage();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // A missing item or background leaves the image URL null, so loadImage receives
                // null rather than the previous value.
                if (itemBackground != null) {
                    // read item.background.image
                    itemBackgroundImage = itemBackground.getImage();
                }
                if (itemTitle != null) {
                    // read item.title.text
                    itemTitleText = itemTitle.getText();
                    // read item.title.colorValue
                    itemTitleColorValue = itemTitle.getColorValue();
                }
        }
        // With a null item the title text is null, its colour is 0 and the subtitle visibility is
        // 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.loadImage(this.primaryImage, itemImageString, null, 0.0f, false, false);
            ViewBindings.loadImage(this.secondaryImage, itemBackgroundImage, null, 0.0f, false, false);
            ViewBindings.loadImage(this.tertiaryImage, itemIconString, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleView, itemTitleText);
            this.titleView.setTextColor(itemTitleColorValue);
            this.subtitleView.setVisibility(itemNewLaunchVisibility);
        }
    }
    // dirty flags: 0x2 item, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
