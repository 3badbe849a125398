/*
 * Binds a listing content item to a product tile: a container with an overlay background color and
 * visibility, a main image, a badge image and five text views, each filled from one of the item's
 * Text parts or from the overlay title. The setters store the item or the router and set dirty
 * bits. executeBindings gathers every value under mask 6 and then writes them all, while the root
 * listener and the strike-through on title are applied only on the full-rebind bit 4. A tap on the
 * root routes to the item's link once router and item are both set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.OverlyText;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class GridProductsItemBindingImpl extends GridProductsItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    /**
     * Created with source id 1; onItemClicked ignores the id because this is the only callback.
     */
    private final View.OnClickListener clickListener;
    // 0x1: router changed, 0x2: content item changed, 0x4: full rebind
    private long dirtyFlags = -1L;

    public GridProductsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, all found by tag: 0 root, 1 image, 2 container, 3 badge image, and 4 to 8
        // the five text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                includedLayouts, viewsWithIds));
    }

    private GridProductsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
        );
        this.root.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.badgeImage.setTag(null);
        this.title.setTag(null);
        this.price.setTag(null);
        this.originalPrice.setTag(null);
        this.discount.setTag(null);
        this.rating.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setContentItem(@Nullable ContentItem contentItem) {
        this.contentItem = contentItem;
        synchronized (this) {
            // Bit 2 reruns the value gathering and view updates but not the listener block,
            // because 2 & 4 == 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.router = router;
        synchronized (this) {
            // Bit 1 is outside both masks that executeBindings tests, so only the next click sees
            // the new router.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int view, View receiver) {
        Router router = this.router;
        ContentItem contentItem = this.contentItem;
        if (router != null && contentItem != null) {

            router.route(contentItem.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        OverlyText overlay = null;
        // These defaults stand for missing parts: null for text and images, and 0 for colors and
        // visibilities. A visibility of 0 is View.VISIBLE and a color of 0 is transparent.
        Text mrp = null;
        int overlayVisibility = 0;
        String subtitleModelText = null;
        int subtitleModelGetColorValueJavaLangObjectNull = 0;
        String imageUrl = null;
        Text subtitleModel = null;
        Text titleModel = null;
        Text priceModel = null;
        ContentItem contentItem = this.contentItem;
        String overlayImage = null;
        int priceModelGetColorValue1 = 0;
        Text overlayTitleModel = null;
        String overlayTitleModelText1 = null;
        String priceModelText = null;
        int titleModelGetColorValue = 0;
        String titleModelText = null;
        int overlayTitleModelGetColorValue = 0;
        int overlay1 = 0;
        int overlayImageVisibility = 0;
        int mrpModelGetColorValue1 = 0;
        String mrpModelText = null;

        // Each nested read is guarded because the item and any of its Text or overlay parts may be
        // null. For example, an item with no overlay leaves the container color at 0, the badge
        // image empty and badge visibility 0, but still sets the item's own texts.
        if ((dirtyFlags & 0x6L) != 0) {


            if (contentItem != null) {
                overlay = contentItem.getOverlay();
                mrp = contentItem.getMrp();
                overlayVisibility = contentItem.getOverlayVisibility();
                subtitleModel = contentItem.getSubtitle();
                titleModel = contentItem.getTitle();
                priceModel = contentItem.getPrice();
                imageUrl = contentItem.getImage();
            }
            if (overlay != null) {
                overlayTitleModel = overlay.getTitle();
                overlay1 = overlay.getBackgroundColor();
                overlayImage = overlay.getImage();
                overlayImageVisibility = overlay.getImageVisibility();
            }
            if (mrp != null) {
                mrpModelText = mrp.getText();
                mrpModelGetColorValue1 = mrp.getColorValue();
            }
            if (subtitleModel != null) {
                subtitleModelText = subtitleModel.getText();
                subtitleModelGetColorValueJavaLangObjectNull = subtitleModel.getColorValue();
            }
            if (titleModel != null) {
                titleModelGetColorValue = titleModel.getColorValue();
                titleModelText = titleModel.getText();
            }
            if (priceModel != null) {
                priceModelGetColorValue1 = priceModel.getColorValue();
                priceModelText = priceModel.getText();
            }
            if (overlayTitleModel != null) {
                overlayTitleModelGetColorValue = overlayTitleModel.getColorValue();
                overlayTitleModelText1 = overlayTitleModel.getText();
            }
        }
        // Only on full rebind: the root listener and the strike-through on title do not depend on
        // the item.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(clickListener);
            ViewBindings.setStrikeThrough(title, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // convertColorToDrawable wraps the overlay color int in a ColorDrawable; with no
            // overlay the color is 0.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(overlay1));
            this.container.setVisibility(overlayVisibility);
            ViewBindings.loadImage(this.image, imageUrl, null, 0.f, false, false);
            this.badgeImage.setVisibility(overlayImageVisibility);
            ViewBindings.loadImage(this.badgeImage, overlayImage, null, 0.f, false, false);
            // title gets the MRP text and color, price gets the overlay title, originalPrice gets
            // the price, discount gets the title and rating gets the subtitle.
            TextViewBindingAdapter.setText(this.title, mrpModelText);
            this.title.setTextColor(mrpModelGetColorValue1);
            TextViewBindingAdapter.setText(this.price, overlayTitleModelText1);
            this.price.setTextColor(overlayTitleModelGetColorValue);
            TextViewBindingAdapter.setText(this.originalPrice, priceModelText);
            this.originalPrice.setTextColor(priceModelGetColorValue1);
            TextViewBindingAdapter.setText(this.discount, titleModelText);
            this.discount.setTextColor(titleModelGetColorValue);
            TextViewBindingAdapter.setText(this.rating, subtitleModelText);
            this.rating.setTextColor(subtitleModelGetColorValueJavaLangObjectNull);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only this binding's own flags, because it has no child bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 4 alone triggers the listener block and, through
            // mask 6, the value block.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
