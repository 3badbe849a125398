/*
 * Binds a categories Item to a row that shows an image and a colored title, and sends the Item's
 * route to a Router when the row is clicked. The setters store the Item or Router, set a dirty bit
 * and ask for a rebind. executeBindings later takes and clears those bits under the object lock
 * and writes the image URL, title text and title color into the views. The Router is read only
 * when a click happens, so changing it alone does not redraw anything.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.categories.Item;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;

public class TrendingCategoryItemBindingImpl extends TrendingCategoryItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 router, 0x2 item, 0x4 the one-time setup pass that attaches the click listener.
     * The starting value of -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView textView;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public TrendingCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views from the layout's tags. With no includes and no id table,
        // index 0 is the root, 1 the image and 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrendingCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindingObjects[1]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindingObjects[2];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeping only the setup bit is enough: 0x4 falls inside the 0x6 mask in
                // executeBindings, so the image and title are refilled as well.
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
    public void setItem(com.lantetra.marche.core.network.models.categories.Item Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change to any observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.router = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int index, View callbackArg) {
        // Both fields are read once. A click that arrives before both the Router and the Item are
        // set is ignored.
        Router router = this.router;
        Item item = this.item;
        if (router != null && item != null) {
            router.route(item.getRoute());
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets its bit again. That change is then handled on the next pass rather than
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Item item = this.item;
        String itemTitleText = null;
        int itemTitleColor = 0;
        String itemImageUrl = null;
        // Mask 0x6 means the item changed or this is the setup pass. Example: after only
        // setRouter, flags are 0x1, and 0x1 & 0x6 is 0, so nothing is read or drawn.
        if ((dirtyFlags & 0x6L) != 0L) {
            Text itemTitle = null;
            if (item != null) {
                itemImageUrl = item.getImageUrl();
                itemTitle = item.getTitle();
            }
            // A null Item or a null title leaves the text null and the color 0. A color int of 0
            // is fully transparent.
            if (itemTitle != null) {
                itemTitleText = itemTitle.getText();
                itemTitleColor = itemTitle.getColorValue();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.image, itemImageUrl, null, 0f, false, false);
            TextViewBindingAdapter.setText(this.textView, itemTitleText);
            this.textView.setTextColor(itemTitleColor);
        }
        // The listener never changes, so it is attached only on the setup pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
}
