/*
 * Binds a LayoutContent to a banner block: a thumbnail image from its home page item, a title's
 * text and color, and one parsed border color used as the background of both the RecyclerView and
 * a divider view. A setter stores the layout content or the router, sets its dirty bit and
 * requests a rebind; executeBindings takes and clears the bits under the lock. The router is not
 * drawn. Clicking the image reads the current router and layout content and routes the home page
 * item's link. Bit 0 is the router, bit 1 the layout content and bit 2 a full rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProductsWithBannerItemBindingImpl extends ProductsWithBannerItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 4.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback;

    public ProductsWithBannerItemBindingImpl(androidx.databinding.DataBindingComponent context,
            View root) {
        // mapBindings fills the five-slot array that the private constructor casts into the view
        // fields; with no includes and no id-only views, every slot is a bound view.
        this(context, root, ViewDataBinding.mapBindings(context, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductsWithBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.image.setTag(null);
        this.recyclerView.setTag(null);
        this.secondVDivider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first full rebind attaches it to the image.
        this.mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int layoutContentTitleTextColor = 0;
        com.lantetra.marche.core.network.models.home.BannerWithTitle layoutContentHomePageItem = null;
        java.lang.String layoutContentHomePageItemThumbnail = null;
        int layoutContentColorDotColor = 0;
        java.lang.String layoutContentTitleTextValue = null;
        com.lantetra.marche.core.network.models.common.Text layoutContentTitle = null;
        java.lang.String layoutContentTypeToString = null;
        com.lantetra.marche.core.network.models.home.LayoutContent layoutContent = this.mLayoutContent;

        // Mask 6 covers the layout-content bit and the full-rebind bit. A router-only change
        // leaves flags at 1, so every value read and view write is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null layoutContent, parseColor is never called and the color stays 0, so
                // both backgrounds become a transparent ColorDrawable; the thumbnail and the title
                // text stay null.
                if (layoutContent != null) {
                    // read layoutContent.title
                    layoutContentTitle = layoutContent.getTitle();
                    // read layoutContent.homePageItem
                    layoutContentHomePageItem = layoutContent.getHomePageItem();
                    // read layoutContent.gridBorderColor
                    layoutContentTypeToString = layoutContent.getGridBorderColor();
                    // read layoutContent.parseColor(layoutContent.gridBorderColor)
                    layoutContentColorDotColor = layoutContent.parseColor(layoutContentTypeToString);
                }


                if (layoutContentTitle != null) {
                    // read layoutContent.title.color
                    layoutContentTitleTextColor = layoutContentTitle.getColorValue();
                    // read layoutContent.title.text
                    layoutContentTitleTextValue = layoutContentTitle.getText();
                }


                if (layoutContentHomePageItem != null) {
                    // read layoutContent.homePageItem.thumbnail
                    layoutContentHomePageItemThumbnail = layoutContentHomePageItem.getThumbnail();
                }
        }
        // The click listener is attached only on a full rebind, because the handler reads the
        // router and the content at click time and needs no update when they change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lantetra.marche.core.ViewBindings.loadImage(this.image, layoutContentHomePageItemThumbnail, null, 0.0f, false, false);
            // The same color value goes to both views, so the list background and the divider
            // match.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutContentColorDotColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondVDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutContentColorDotColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, layoutContentTitleTextValue);
            this.title.setTextColor(layoutContentTitleTextColor);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // layoutContent
        com.lantetra.marche.core.network.models.home.LayoutContent layoutContent = this.mLayoutContent;
        // layoutContent != null
        boolean layoutContentJavaLangObjectNull = false;
        // layoutContent.homePageItem != null
        boolean layoutContentHomePageItemJavaLangObjectNull = false;
        // layoutContent.homePageItem
        com.lantetra.marche.core.network.models.home.BannerWithTitle layoutContentHomePageItem = null;
        // router != null
        boolean routerJavaLangObjectNull = false;



        // Each level is checked before the next one is read: first the router, then layoutContent,
        // then its home page item. If any of them is null, the click is ignored.
        routerJavaLangObjectNull = (router) != (null);
        if (routerJavaLangObjectNull) {


            layoutContentJavaLangObjectNull = (layoutContent) != (null);
            if (layoutContentJavaLangObjectNull) {



                layoutContentHomePageItem = layoutContent.getHomePageItem();
                layoutContentHomePageItemJavaLangObjectNull = (layoutContentHomePageItem) != (null);
                if (layoutContentHomePageItemJavaLangObjectNull) {

                    router.route(layoutContentHomePageItem.getLink());
                }
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit rather than OR-ing it; bit 2 is in both masks that
                // executeBindings uses.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setLayoutContent(com.lantetra.marche.core.network.models.home.LayoutContent LayoutContent) {
        this.mLayoutContent = LayoutContent;
        synchronized(this) {
            // The field is written before the flag and the rebind request, so a click handled
            // before the rebind already sees the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
