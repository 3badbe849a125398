/*
 * Binds one product tile from a ContentItem: a tinted root layout, a main image, an overlay panel
 * with its own background, image and caption, and four text views, each with its own color.
 * setItem and setRouter store the model in the base binding and raise dirty bits. executeBindings
 * reads the item tree once, null-guarding each level, then writes every view. The click listener
 * and the strike-through on one text view are applied only on a full invalidation. The click
 * handler reads item and router afresh on each click.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.OverlyText;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;

public class ThreeColProductsWithBannerItemBindingImpl extends ThreeColProductsWithBannerItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ThreeColProductsWithBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7, each cast by index in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ThreeColProductsWithBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.contentLayout.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout.setTag(null);
        this.ratingText.setTag(null);
        this.titleText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning clears any pending 0x1 or 0x2, but 0x4 alone passes both tests in
                // executeBindings, so every view is still rebound and the listener reattached.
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
    public void setItem(ContentItem item) {

        this.item = item;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so a new item rebinds every text, color, image and
            // visibility value, but leaves the listener and strike-through as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {

        this.router = router;
        synchronized(this) {
            // 0x1 is tested by no mask in executeBindings; the router only matters inside
            // onItemClicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // item
        ContentItem item = this.item;
        // router
        Router router = this.router;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // router != null
        boolean routerJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        routerJavaLangObjectNull = (router) != (null);
        if ((itemJavaLangObjectNull) && (routerJavaLangObjectNull)) {


            router.route(item.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock lets a setter that runs mid-pass
            // mark its change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentItem item = this.item;
        // Each value defaults to null or 0. A null item, or a null overlay, mrp, title or price,
        // therefore clears the matching view: the text becomes null, the color 0 (fully
        // transparent) and the visibility 0 (VISIBLE).
        java.lang.String itemImage = null;
        OverlyText itemOverlay = null;
        Text itemMrp = null;
        int itemOverlayVisibility = 0;
        Text itemTitle = null;
        int itemParsedBgColor = 0;
        Text itemPrice = null;
        Text overlayTitle = null;
        int overlayBackgroundColor = 0;
        java.lang.String overlayImage = null;
        int overlayImageVisibility = 0;
        java.lang.String itemMrpText = null;
        int itemMrpColorValue = 0;
        java.lang.String itemTitleText = null;
        int itemTitleColorValue = 0;
        java.lang.String itemPriceText = null;
        int itemPriceColorValue = 0;
        java.lang.String overlayTitleText = null;
        int overlayTitleColorValue = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.overlay
                itemOverlay = item.getOverlay();
                // read item.mrp
                itemMrp = item.getMrp();
                // read item.overlayVisibility
                itemOverlayVisibility = item.getOverlayVisibility();
                // read item.title
                itemTitle = item.getTitle();
                // read item.parsedBgColor
                itemParsedBgColor = item.getParsedBgColor();
                // read item.price
                itemPrice = item.getPrice();
                // read item.image
                itemImage = item.getImage();
            }


            // This check sits outside the item guard, so a null item, which leaves itemOverlay
            // null, also skips the overlay reads.
            if (itemOverlay != null) {
                // read item.overlay.title
                overlayTitle = itemOverlay.getTitle();
                // read item.overlay.backgroundColor
                overlayBackgroundColor = itemOverlay.getBackgroundColor();
                // read item.overlay.image
                overlayImage = itemOverlay.getImage();
                // read item.overlay.imageVisibility
                overlayImageVisibility = itemOverlay.getImageVisibility();
            }


            if (itemMrp != null) {
                // read item.mrp.text
                itemMrpText = itemMrp.getText();
                // read item.mrp.colorValue
                itemMrpColorValue = itemMrp.getColorValue();
            }
            if (itemTitle != null) {
                // read item.title.colorValue
                itemTitleColorValue = itemTitle.getColorValue();
                // read item.title.text
                itemTitleText = itemTitle.getText();
            }
            if (itemPrice != null) {
                // read item.price.colorValue
                itemPriceColorValue = itemPrice.getColorValue();
                // read item.price.text
                itemPriceText = itemPrice.getText();
            }


            // The overlay title is reached through two guards, so it stays null unless both the
            // overlay and its title exist.
            if (overlayTitle != null) {
                // read item.overlay.title.colorValue
                overlayTitleColorValue = overlayTitle.getColorValue();
                // read item.overlay.title.text
                overlayTitleText = overlayTitle.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older builds the root layout
            // keeps its untinted background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemParsedBgColor));
            }
            // convertColorToDrawable turns the overlay color into a ColorDrawable. A missing
            // overlay gives 0, a transparent panel background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(overlayBackgroundColor));
            this.contentLayout.setVisibility(itemOverlayVisibility);
            ViewBindings.loadImage(this.imageLeft, itemImage, null, 0.0F, false, false);
            this.imageRight.setVisibility(overlayImageVisibility);
            ViewBindings.loadImage(this.imageRight, overlayImage, null, 0.0F, false, false);
            // The text views are fed as follows: titleText gets the mrp, priceText the overlay
            // title, discountText the price and ratingText the item title. Each text is paired
            // with the color from the same Text object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemMrpText);
            this.titleText.setTextColor(itemMrpColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, overlayTitleText);
            this.priceText.setTextColor(overlayTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, itemPriceText);
            this.discountText.setTextColor(itemPriceColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, itemTitleText);
            this.ratingText.setTextColor(itemTitleColorValue);
        }
        // Example: the constructor's invalidateAll leaves 0x4, and both 0x4 & 0x6 and 0x4 & 0x4
        // are nonzero, so the first pass binds content and attaches the listener. A later setItem
        // leaves 0x2, which passes only the first test.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
            // The strike-through does not depend on the item, so it is applied only on
            // invalidation and stays on titleText across item changes.
            ViewBindings.setStrikeThrough(this.titleText, true);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): router
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
