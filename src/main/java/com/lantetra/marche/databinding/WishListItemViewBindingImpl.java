/*
 * Binds a WishListItem and a Router to a wish-list row: an image, an icon shown in an ImageButton,
 * the mrp, price and text views, and an outlined action button. executeBindings reads the item
 * under mask 0x6 and sets texts, colors, images, the button's enabled state and its stroke color;
 * on a full rebind (0x4) it also attaches three click callbacks and strikes through the mrp view.
 * Each callback reads the listener and item when the click happens and routes the item's route,
 * its icon link or its button route. Setting only the listener (0x1) changes no view, only what
 * later clicks use.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.wishlist.WishListItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;

public class WishListItemViewBindingImpl extends WishListItemViewBinding  implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // With no id-only views, all seven bound views are found through their binding tags.
        viewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public WishListItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 to 6 that the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private WishListItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageButton) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.closeButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);

        // listeners
        mCallback6 = new ClickCallbackListener(this, 3);
        mCallback5 = new ClickCallbackListener(this, 1);
        mCallback4 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any 0x1 or 0x2 bits, which is enough because 0x4 satisfies
                // both masks tested in executeBindings.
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
    public void setListener(@Nullable Router Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x1 is outside masks 0x6 and 0x4, so this rebind touches no view; only click
            // handling sees the new router.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable WishListItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 lies inside mask 0x6, so all item-driven view properties are refreshed, but the
            // listeners and strike-through are not reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackArg_0, View callbackArg_1) {
        // Ids other than 1 to 3 are ignored, and a null listener or item makes every case a no-op.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                // listener
                Router listener = this.listener;
                // item
                WishListItem item = this.item;
                if (listener != null && item != null) {
                    listener.route(item.getRoute());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                Router listener = this.listener;
                // item
                WishListItem item = this.item;
                if (listener != null && item != null) {
                    // read item.icon
                    Iconable itemIcon = item.getIcon();
                    // A missing icon makes this click do nothing, even when the item has a route.
                    if (itemIcon != null) {
                        listener.route(itemIcon.getLink());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                Router listener = this.listener;
                // item
                WishListItem item = this.item;
                if (listener != null && item != null) {
                    // read item.button
                    Clickable itemButton = item.getButton();
                    if (itemButton != null) {
                        listener.route(itemButton.getRoute());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter called during the view
            // updates below triggers its own new rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.icon.icon
        String itemIconableIcon = null;
        // item.icon
        Iconable itemIcon = null;
        // item.image
        String itemImage = null;
        // item
        WishListItem item = this.item;
        // item.text
        String itemText1 = null;
        // item.mrp
        Text itemMrp = null;
        // item.mrp.text
        String itemMrpText = null;
        // item.mrp.colorValue
        int itemMrpColorValue = 0;
        // item.button.hasLink
        boolean itemTextHasLink = false;
        // item.button.text
        String itemTextText = null;
        // item.button
        Clickable itemButton = null;
        // stroke color of the button
        int itemButtonStrokeColor = 0;
        // item.price
        Text itemPrice = null;
        // item.price.text
        String itemPriceText = null;
        // item.price.colorValue
        int itemPriceColorValue = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.button
                    itemButton = item.getButton();
                    // read item.text
                    itemText1 = item.getText();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.mrp
                    itemMrp = item.getMrp();
                }


                // With no button, hasLink stays false, so the button is disabled and its stroke
                // uses fillDisabled.
                if (itemButton != null) {
                    // read itemButton.hasLink
                    itemTextHasLink = itemButton.hasLink();
                    // read itemButton.text
                    itemTextText = itemButton.getText();
                }

            if ((dirtyFlags & 0x6L) != 0) {
                if(itemTextHasLink) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if (itemIcon != null) {
                    // read item.icon.icon
                    itemIconableIcon = itemIcon.getIcon();
                }


                if (itemPrice != null) {
                    // read item.price.text
                    itemPriceText = itemPrice.getText();
                    // read item.price.colorValue
                    itemPriceColorValue = itemPrice.getColorValue();
                }


                if (itemMrp != null) {
                    // read item.mrp.text
                    itemMrpText = itemMrp.getText();
                    // read item.mrp.colorValue
                    itemMrpColorValue = itemMrp.getColorValue();
                }


                // read itemButton.hasLink ? @color/accent : @color/fillDisabled
                itemButtonStrokeColor = ViewDataBinding.getColorFromResource(button, itemTextHasLink ? R.color.accent : R.color.fillDisabled);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The resource color chosen from hasLink (accent when true, fillDisabled otherwise) is
            // wrapped in a single-color ColorStateList for the stroke.
            this.button.setStrokeColor(Converters.convertColorToColorStateList(itemButtonStrokeColor));
            this.button.setEnabled(itemTextHasLink);
            TextViewBindingAdapter.setText(this.button, itemTextText);
            // item.image is loaded into the icon view and item.icon.icon into the close button,
            // with the same extra loadImage arguments for both.
            ViewBindings.loadImage(this.icon, itemImage, null, 0f, false, false);
            ViewBindings.loadImage(this.closeButton, itemIconableIcon, null, 0f, false, false);
            // titleView shows the mrp, subtitleView the price and descriptionView the item text,
            // each falling back to null text and color 0 when its source is missing.
            TextViewBindingAdapter.setText(this.titleView, itemMrpText);
            this.titleView.setTextColor(itemMrpColorValue);
            TextViewBindingAdapter.setText(this.subtitleView, itemPriceText);
            this.subtitleView.setTextColor(itemPriceColorValue);
            TextViewBindingAdapter.setText(this.descriptionView, itemText1);
        }
        // Listeners and the strike-through on the mrp view do not depend on the item, so they are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback6);
            this.icon.setOnClickListener(mCallback5);
            this.closeButton.setOnClickListener(mCallback4);
            ViewBindings.setStrikeThrough(this.titleView, true);
        }
    }
}
