/*
 * Binds one ContentItem into a horizontal banner card: a background tint, an image, and three text
 * views for the MRP, the price and the title, each with its own text color. A setter stores the
 * item or router, sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the bits under the lock and writes only the views those bits cover. The router is never drawn:
 * it is read only when the root layout is clicked, and that click sends the item's link to it.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class ProductsBannerHorizontalItemBindingImpl extends ProductsBannerHorizontalItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Click listener that calls back into onItemClicked; it is attached to the root layout only on
     * a full rebind.
     */
    private final View.OnClickListener mCallback6;
    // Bit 0: router, bit 1: item, bit 2: full rebind.
    private long mDirtyFlags;
    private final ImageView mboundView3;

    public ProductsBannerHorizontalItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills the five-slot array that the private constructor casts into the view
        // fields; this layout has no includes and no views found by id alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // com.lantetra.marche.databinding.ProductsBannerHorizontalItemBinding
    public void setItem(ContentItem contentItem) {
        this.contentItem = contentItem;
        // The flag update is synchronized because executeBindings reads and clears the same field
        // under the same lock, so a bit set during a rebind is kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.databinding.ProductsBannerHorizontalItemBinding
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler
    public final void onItemClicked(int sourceId, View view) {
        // Both fields are copied to locals and both must be non-null; with no router or no item
        // the click does nothing.
        Router router = this.router;
        ContentItem contentItem = this.contentItem;
        if (router != null && contentItem != null) {
            router.route(contentItem.getLink());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentItem contentItem = this.contentItem;
        int bgColor = 0;
        String image = null;
        String mrpText = null;
        int mrpColor = 0;
        String priceText = null;
        int priceColor = 0;
        String titleText = null;
        int titleColor = 0;
        // Mask 6 covers the item bit and the full-rebind bit. After a router change alone
        // dirtyFlags is 1, and 6 & 1 is 0, so no view is touched.
        long itemDirtyFlags = 6 & dirtyFlags;
        if (itemDirtyFlags != 0) {
            Text mrp = null;
            Text price = null;
            Text title = null;
            // With a null item or a null Text, each value keeps its default: null text clears the
            // view, and color 0 is a fully transparent color int.
            if (contentItem != null) {
                bgColor = contentItem.getParsedBgColor();
                mrp = contentItem.getMrp();
                price = contentItem.getPrice();
                image = contentItem.getImage();
                title = contentItem.getTitle();
            }
            if (mrp != null) {
                mrpText = mrp.getText();
                mrpColor = mrp.getColorValue();
            }
            if (price != null) {
                priceColor = price.getColorValue();
                priceText = price.getText();
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            }
        }
        if (itemDirtyFlags != 0) {
            // View.setBackgroundTintList exists only from API 21, so older devices keep the
            // untinted background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
            }
            ViewBindings.loadImage(this.mboundView3, image, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.tvPrimary, mrpText);
            this.tvPrimary.setTextColor(mrpColor);
            TextViewBindingAdapter.setText(this.tvSecondary, priceText);
            this.tvSecondary.setTextColor(priceColor);
            TextViewBindingAdapter.setText(this.tvTertiary, titleText);
            this.tvTertiary.setTextColor(titleColor);
        }
        // The listener and the strike-through are set once per full rebind, not on every item
        // change; the strike-through stays on tvPrimary, which shows the MRP text.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback6);
            ViewBindings.setStrikeThrough(this.tvPrimary, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit rather than OR-ing it in; both masks in
            // executeBindings (6 and 4) include this bit.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    private ProductsBannerHorizontalItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites it with
        // 4.
        this.mDirtyFlags = -1;
        // Tags are cleared once mapBindings has used them to find these views.
        this.rootLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView3 = imageView;
        imageView.setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        this.tvTertiary.setTag(null);
        setRootTag(view);
        // The listener is built before invalidateAll so that the pending full rebind has a
        // listener to attach.
        this.mCallback6 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
