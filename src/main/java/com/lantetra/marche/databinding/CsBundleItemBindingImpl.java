/*
 * Binds one cross-selling bundle entry, a CSContentItem, onto a ConstraintLayout row with an
 * image, three text views and a plus icon. Setting the item marks bit 0x2 and requests a rebind.
 * The framework later calls executeBindings, which snapshots and clears the flags under the lock,
 * reads the item's image and its three Text parts, and pushes their strings and colors into the
 * views. invalidateAll sets the full-rebind bit 0x4, which also turns on strike-through for
 * titleText. The router is only stored and plays no part in binding.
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

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.details.crossselling.CSContentItem;
import com.lantetra.marche.core.router.Router;

public class CsBundleItemBindingImpl extends CsBundleItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the plus icon's view id to slot 5 of the bindings array, so mapBindings finds that view
     * by id even though no expression sets it. It is handed to the superclass but never tagged or
     * updated here.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 0x2 means the item changed and bit 0x4 means a full rebind is due; executeBindings tests
     * them through masks 0x6 and 0x4. Read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_plus, 5);
    }

    /**
     * The casts must follow the superclass constructor's parameter order: slot 0 is the root, slot
     * 5 the plus icon, and slots 1 to 4 the image and text views.
     */
    private CsBundleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Starts with every bit set so hasPendingBindings reports true; the invalidateAll call
        // below replaces this with 0x4.
        this.mDirtyFlags = -1L;
        // Clears the placeholder tags that mapBindings used to locate the bound views.
        this.rootLayout.setTag(null);
        this.imageOne.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CsBundleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, one slot per mapped view, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    @Override
    public void setItem(CSContentItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells registered observers that the property with id 27 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        // Only stored: no dirty bit is set and no rebind is requested, so changing the router does
        // not refresh any view.
        this.router = router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setItem that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMrpTextS = null;
        com.lantetra.marche.core.network.models.common.Text itemDeliveryText = null;
        java.lang.String itemImage = null;
        java.lang.String itemMrpTextColorT = null;
        com.lantetra.marche.core.network.models.common.Text itemMrpText = null;
        java.lang.String itemDeliveryTextColorT = null;
        com.lantetra.marche.core.network.models.common.Text itemMrpTextColor = null;
        int itemDeliveryTextColor = 0;
        int itemMrpTextColor2 = 0;
        int itemTitleTextColor = 0;
        com.lantetra.marche.core.network.models.details.crossselling.CSContentItem item = this.item;

        // Entered when the item changed (0x2) or a full rebind is due (0x4). With a null item
        // every local stays null or 0, so the views get null text and text color 0, which is fully
        // transparent.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.mrpText
                    itemMrpText = item.getMrpText();
                    // read item.deliveryText
                    itemDeliveryText = item.getDeliveryText();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.title
                    itemMrpTextColor = item.getTitle();
                }


                // The text and color read from mrpText end up on titleText below.
                if (itemMrpText != null) {
                    // read item.mrpText.textValue
                    itemMrpTextColorT = itemMrpText.getTextValue();
                    // read item.mrpText.colorValue
                    itemMrpTextColor2 = itemMrpText.getColorValue();
                }
                if (itemDeliveryText != null) {
                    // read item.deliveryText.textValue
                    itemDeliveryTextColorT = itemDeliveryText.getTextValue();
                    // read item.deliveryText.colorValue
                    itemDeliveryTextColor = itemDeliveryText.getColorValue();
                }
                // itemMrpTextColor holds the item's title here, so its text and color go to
                // discountText.
                if (itemMrpTextColor != null) {
                    // read item.title.textValue
                    itemMrpTextS = itemMrpTextColor.getTextValue();
                    // read item.title.colorValue
                    itemTitleTextColor = itemMrpTextColor.getColorValue();
                }
            }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view takes both its text and its color from the same Text object: mrpText feeds
            // titleText, deliveryText feeds priceText, and title feeds discountText.
            ViewBindings.loadImage(this.imageOne, itemImage, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleText, itemMrpTextColorT);
            this.titleText.setTextColor(itemMrpTextColor2);
            TextViewBindingAdapter.setText(this.priceText, itemDeliveryTextColorT);
            this.priceText.setTextColor(itemDeliveryTextColor);
            TextViewBindingAdapter.setText(this.discountText, itemMrpTextS);
            this.discountText.setTextColor(itemTitleTextColor);
        }
        // Runs only when 0x4 is set, that is, after construction or invalidateAll, and not on a
        // plain item change.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindings.setStrikeThrough(this.titleText, true);
        }
    }

    /**
     * True from construction until the first executeBindings, and again after any setItem or
     * invalidateAll.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. A pending 0x2 is dropped, but 0x4
                // alone still passes the 0x6 mask, so the item is rebound anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
