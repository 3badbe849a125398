/*
 * Binds a one-column promotion: a banner image, a description, and the first product of the
 * content's list with its image, title, price, struck-through MRP and background color, plus a
 * container color parsed by the content. setContent and setRouter store their value, set bits 0x2
 * and 0x1 and request a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears
 * the bits and redraws every content view on 0x2 or 0x4. Only on 0x4 does it attach two click
 * listeners and turn on the strikethrough. A tap on the product area opens the first product's
 * link and a tap on the banner image opens the banner's link, with the router read at tap time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

import java.util.List;

public class OneColProductsBannerBindingImpl extends OneColProductsBannerBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 10 is the guideline, which has an id but no binding expression, so it is found by
        // id rather than by tag.
        sViewsWithIds.put(R.id.gl_80_percent, 10);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final View viewProductBackground;
    /**
     * The id each listener is built with in the constructor picks the onItemClicked case:
     * mCallback1 carries 2 for the product area and mCallback2 carries 1 for the banner image.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public OneColProductsBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots; slot 5 is the product background view kept in its own field, and slot 10
        // is the guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContent(LayoutContent Content) {
        this.content = Content;
        synchronized (this) {
            // Only the bit is guarded; executeBindings reads the content field after copying and
            // clearing the bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        Router router = this.router;
        LayoutContent content = this.content;

        // Each case checks the router, the content and its target for null and does nothing if any
        // is missing.
        switch (sourceId) {
            case 2: {
                // opens the first product of the list
                if (router != null && content != null) {
                    List<ContentItem> contentProductList = content.getProductList();
                    // The empty check comes before get(0), so a tap with an empty list does
                    // nothing instead of throwing IndexOutOfBoundsException.
                    if (contentProductList != null && !contentProductList.isEmpty()) {
                        ContentItem contentProductListGet0 = contentProductList.get(0);
                        if (contentProductListGet0 != null) {
                            router.route(contentProductListGet0.getLink());
                        }
                    }
                }
                break;
            }
            case 1: {
                // opens the banner link
                if (router != null && content != null) {
                    BannerWithTitle contentBanner = content.getBanner();
                    if (contentBanner != null) {
                        router.route(contentBanner.getLink());
                    }
                }
                break;
            }
        }
    }

    // execute the bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter running during binding leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayoutContent content = this.content;
        // Only the first-product branch below sets these two. With no first product they keep
        // color 0 and a null image.
        int productBackgroundColor = 0;
        String productImage = null;
        // 0x6 is the content bit 0x2 plus the full refresh 0x4; a router-only change (0x1) fails
        // it and redraws nothing.
        long contentDirty = 0x6L & dirtyFlags;
        int descriptionColor;
        int priceColor;
        int containerColor;
        int mrpColor;
        String descriptionText;
        String titleText;
        String priceText;
        String mrpText;
        String bannerImage;
        int titleColor;
        if (contentDirty != 0) {
            String backgroundColor;
            BannerWithTitle banner;
            List<ContentItem> productList;
            Text description;
            if (content != null) {
                backgroundColor = content.getBackgroundColor();
                banner = content.getBanner();
                productList = content.getProductList();
                description = content.getDescription();
            } else {
                backgroundColor = null;
                banner = null;
                productList = null;
                description = null;
            }
            if (content != null) {
                // containerColor is the content's background color string parsed by the content
                // itself and paints productContainer; the first product's own color paints the
                // product area and its background view instead.
                containerColor = content.parseColor(backgroundColor);
            } else {
                containerColor = 0;
            }
            bannerImage = banner != null ? banner.getImage() : null;
            ContentItem firstProduct;
            // Only the first product is shown. Example: a list of three shows item 0 only; a null
            // or empty list leaves the title, price, MRP and image empty and the product color 0.
            if (productList != null && !productList.isEmpty()) {
                firstProduct = productList.get(0);
            } else {
                firstProduct = null;
            }
            if (description != null) {
                descriptionColor = description.getColorValue();
                descriptionText = description.getText();
            } else {
                descriptionText = null;
                descriptionColor = 0;
            }
            Text price;
            Text title;
            Text mrp;
            if (firstProduct != null) {
                price = firstProduct.getPrice();
                productBackgroundColor = firstProduct.getBackgroundColor();
                productImage = firstProduct.getImage();
                title = firstProduct.getTitle();
                mrp = firstProduct.getMrp();
            } else {
                mrp = null;
                price = null;
                title = null;
                productBackgroundColor = 0;
            }
            if (price != null) {
                priceText = price.getText();
                priceColor = price.getColorValue();
            } else {
                priceText = null;
                priceColor = 0;
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            } else {
                titleText = null;
                titleColor = 0;
            }
            if (mrp != null) {
                mrpText = mrp.getText();
                mrpColor = mrp.getColorValue();
            } else {
                mrpText = null;
                mrpColor = 0;
            }
        } else {
            mrpText = null;
            priceText = null;
            bannerImage = null;
            titleText = null;
            descriptionText = null;
            mrpColor = 0;
            titleColor = 0;
            containerColor = 0;
            descriptionColor = 0;
            priceColor = 0;
        }
        // Applied only on a full refresh. The listeners read the router and the content at tap
        // time, and a content change alone does not reapply the strikethrough on the MRP text
        // view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(mCallback1);
            this.image2.setOnClickListener(mCallback2);
            ViewBindings.setStrikeThrough(this.subtitle, true);
        }
        // batch finished
        if (contentDirty != 0) {
            // Color 0 becomes a fully transparent drawable, so a missing first product clears both
            // product backgrounds.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(productBackgroundColor));
            ViewBindings.loadImage(this.image2, bannerImage, null, 0.0F, false, false);
            ViewBindings.loadImage(this.image1, productImage, null, 0.0F, false, false);
            ViewBindingAdapter.setBackground(this.viewProductBackground, Converters.convertColorToDrawable(productBackgroundColor));
            // The subtitle view carries the MRP, and the discount view carries the content
            // description.
            TextViewBindingAdapter.setText(this.subtitle, mrpText);
            this.subtitle.setTextColor(mrpColor);
            TextViewBindingAdapter.setText(this.price, priceText);
            this.price.setTextColor(priceColor);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.discount, descriptionText);
            this.discount.setTextColor(descriptionColor);
            ViewBindingAdapter.setBackground(this.productContainer, Converters.convertColorToDrawable(containerColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x4 also passes the 0x6 test, so a full refresh redraws all
            // the content too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this reports no change for every field id.
        switch (localFieldId) {
        }
        return false;
    }

    private OneColProductsBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.rootView.setTag(null);
        this.contentLayout.setTag(null);
        this.image2.setTag(null);
        this.image1.setTag(null);
        // This view is not handed to the base constructor, so it is taken from slot 5 here and
        // gets its background in executeBindings.
        this.viewProductBackground = (View) bindings[5];
        this.viewProductBackground.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        this.discount.setTag(null);
        this.productContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackListener(this, 2);
        mCallback2 = new ClickCallbackListener(this, 1);
        // Called after both listeners exist, because the full refresh it schedules attaches them;
        // it also replaces the all-ones start value of mDirtyFlags with 0x4.
        invalidateAll();
    }
}
