/*
 * Binds a LayoutContent and a Router onto a one-column card made of a banner image, a single
 * product tile and a footer, and turns taps into routing calls. Setters store the model, mark a
 * dirty bit and request a rebind. executeBindings later reads and clears those bits, recomputes
 * every view value from the current LayoutContent and writes them to the views. Both click
 * listeners call back into onItemClicked, which reads the current Router and LayoutContent only at
 * tap time, so changing the router never needs a view rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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

/**
 * Implements ClickHandler so that both ClickCallbackListener instances report taps to
 * onItemClicked, each with its own source id.
 */
public class OneColProductsWithBannerBindingImpl extends OneColProductsWithBannerBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The guideline has no bound expression, so it is found by resource id and placed in slot 9 of
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener titleClickListener;
    /**
     * Bit 1 marks the router, bit 2 the layout content and bit 4 a full invalidation; the
     * constructor's call to invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1L;
    private final View dividerView;

    static {
        VIEWS_WITH_IDS.put(R.id.gl_80_percent, 9);
    }

    public OneColProductsWithBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 10-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private OneColProductsWithBannerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 5, the divider, is not a parameter of the parent constructor, so this class keeps
        // it in its own field.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[3], (Guideline) objArr[9], (ImageView) objArr[2], (ImageView) objArr[6], (TextView) objArr[8], (TextView) objArr[7], (TextView) objArr[1], (LinearLayout) objArr[4]);
        // Clearing each tag removes the layout tag that mapBindings used to locate the view.
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.productImage.setTag(null);
        this.dividerView = (View) objArr[5];
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(view);
        // The ids 2 and 1 given here are the values onItemClicked branches on. Both listeners
        // exist before invalidateAll runs, so the first pass always has something to attach.
        this.titleClickListener = new ClickCallbackListener(this, 2);
        this.itemClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the full-invalidation bit set by the
            // constructor.
            return dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // Only bit 4 is set, yet executeBindings still rebinds the content, because its content
        // mask of 6 also covers bit 4.
        requestRebind();
    }

    @Override // com.lantetra.marche.databinding.OneColProductsWithBannerBinding
    public void setLayoutContent(@Nullable LayoutContent layoutContent) {
        this.mLayoutContent = layoutContent;
        synchronized (this) {
            // With flags at 0, this gives 2, so 2 & 6 is nonzero and the content views rebind,
            // while 2 & 4 is zero and the listeners are not attached again.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.databinding.OneColProductsWithBannerBinding
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 1 is outside both masks in executeBindings, so a router change alone updates no
            // view; the new router is read at the next tap.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler
    public final void onItemClicked(int viewId, View view) {
        if (viewId == 1) {
            Router router = this.mRouter;
            LayoutContent layoutContent = this.mLayoutContent;
            if (router != null && layoutContent != null) {
                BannerWithTitle banner = layoutContent.getBanner();
                if (banner != null) {
                    router.route(banner.getLink());
                }
            }
        } else if (viewId == 2) {
            Router router2 = this.mRouter;
            LayoutContent layoutContent2 = this.mLayoutContent;
            if (router2 != null && layoutContent2 != null) {
                List<ContentItem> productList = layoutContent2.getProductList();
                if (productList != null && !productList.isEmpty()) {
                    ContentItem contentItem = productList.get(0);
                    if (contentItem != null) {
                        router2.route(contentItem.getLink());
                    }
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags under the lock means that a setter called during this
            // pass sets its bit again and gets its own later pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LayoutContent layoutContent = this.mLayoutContent;
        int bgColor = 0;
        String productImageUrl = null;
        int bannerVisibility;
        int titleColor;
        int itemTitleColor;
        String itemTitleText;
        int borderColor;
        int itemPriceColor;
        String titleText;
        String itemPriceText;
        String bannerImageUrl;
        // The mask 6 covers a content change (2) and a full invalidation (4). For example, flags
        // of 4 give 4 & 6 = 4, so everything is recomputed.
        if ((j & 6) != 0) {
            String gridBorderColor;
            BannerWithTitle banner;
            List<ContentItem> productList;
            Text title;
            if (layoutContent != null) {
                gridBorderColor = layoutContent.getGridBorderColor();
                bannerVisibility = layoutContent.getBannerVisibility();
                banner = layoutContent.getBanner();
                productList = layoutContent.getProductList();
                title = layoutContent.getTitle();
            } else {
                gridBorderColor = null;
                banner = null;
                productList = null;
                title = null;
                // With no content, bannerVisibility stays 0, which is View.VISIBLE, so the banner
                // still shows, with a null image.
                bannerVisibility = 0;
            }
            if (layoutContent != null) {
                // The border color comes from the content's own parseColor applied to its grid
                // border string.
                borderColor = layoutContent.parseColor(gridBorderColor);
            } else {
                borderColor = 0;
            }
            if (banner != null) {
                bannerImageUrl = banner.getImage();
            } else {
                bannerImageUrl = null;
            }
            ContentItem contentItem;
            if (productList != null && !productList.isEmpty()) {
                // An empty list binds no product, the same as a null list.
                contentItem = productList.get(0);
            } else {
                contentItem = null;
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            } else {
                titleText = null;
                titleColor = 0;
            }
            Text itemTitle;
            Text price;
            if (contentItem != null) {
                itemTitle = contentItem.getTitle();
                // bgColor comes from the first product, and both the content layout and the
                // divider backgrounds use it.
                bgColor = contentItem.getParsedBgColor();
                productImageUrl = contentItem.getImage();
                price = contentItem.getPrice();
            } else {
                price = null;
                itemTitle = null;
                productImageUrl = null;
                bgColor = 0;
            }
            if (itemTitle != null) {
                itemTitleText = itemTitle.getText();
                itemTitleColor = itemTitle.getColorValue();
            } else {
                itemTitleText = null;
                itemTitleColor = 0;
            }
            if (price != null) {
                itemPriceColor = price.getColorValue();
                itemPriceText = price.getText();
            } else {
                itemPriceText = null;
                itemPriceColor = 0;
            }
        } else {
            itemTitleText = null;
            itemPriceText = null;
            titleText = null;
            bannerImageUrl = null;
            itemPriceColor = 0;
            borderColor = 0;
            bannerVisibility = 0;
            titleColor = 0;
            itemTitleColor = 0;
        }
        // Listeners are attached only on a full invalidation. They stay in place afterwards
        // because they read the fields when a tap happens.
        if ((4 & j) != 0) {
            this.contentLayout.setOnClickListener(this.titleClickListener);
            this.bannerImage.setOnClickListener(this.itemClickListener);
        }
        if ((j & 6) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(bgColor));
            this.bannerImage.setVisibility(bannerVisibility);
            ViewBindings.loadImage(this.bannerImage, bannerImageUrl, null, 0.0f, false, false);
            ViewBindings.loadImage(this.productImage, productImageUrl, null, 0.0f, false, false);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(bgColor));
            // The item's title text goes to titleView, the price to subtitleView, and the layout
            // title to priceView. A missing model writes null text with color 0, which is fully
            // transparent.
            TextViewBindingAdapter.setText(this.titleView, itemTitleText);
            this.titleView.setTextColor(itemTitleColor);
            TextViewBindingAdapter.setText(this.subtitleView, itemPriceText);
            this.subtitleView.setTextColor(itemPriceColor);
            TextViewBindingAdapter.setText(this.priceView, titleText);
            this.priceView.setTextColor(titleColor);
            // The footer background carries the grid border color, not the product background.
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(borderColor));
        }
    }
}
