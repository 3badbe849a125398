/*
 * Binds a home-page banner. The banner image from the item's layout content fills the image view,
 * the layout content's subtitle text and color fill the text view, and a tap on the image routes
 * to the banner's link. Setting the item sets bit 0x2 and requests a rebind. executeBindings
 * snapshots and clears the bits, redraws on 0x2 or 0x4, and attaches the click listener only on
 * 0x4, the full refresh. The router is read only when the image is tapped.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class OneColBannerTextItemBindingImpl extends OneColBannerTextItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public OneColBannerTextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image and the text view, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    @Override
    public void setHomePageItem(@Nullable HomePageItem homePageItem) {
        this.homePageItem = homePageItem;
        synchronized (this) {
            // Only the bit is guarded; executeBindings reads the item field after it has copied
            // and cleared the bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int intentExtra, View view) {
        final Router routerLocal = router;
        final HomePageItem homePageItemLocal = homePageItem;

        // A null router, item, layout content or banner makes the tap do nothing.
        if(routerLocal != null) {
            if(homePageItemLocal != null) {
                LayoutContent layoutContent = homePageItemLocal.getLayoutContent();
                if(layoutContent != null) {
                    BannerWithTitle yourSuccessStoriesBanner = layoutContent.getBanner();
                    if(yourSuccessStoriesBanner != null) {
                        routerLocal.route(yourSuccessStoriesBanner.getLink());
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageItem homePageItemLocal = homePageItem;
        // These defaults hold when there is no layout content: visibility 0 is View.VISIBLE and
        // color 0 is fully transparent, so the text view stays visible but empty.
        int subtitleVisibility = 0;
        Text subtitle = null;
        String imageUrl = null;
        String title = null;
        int subtitleTextColor = 0;
        // access homePageItem & subtitle fields
        final boolean shouldProcessHomePageItem = (dirtyFlags & 0x6L) != 0;
        if (shouldProcessHomePageItem) {
            LayoutContent temp = null;
            if (homePageItemLocal != null) {
                temp = homePageItemLocal.getLayoutContent();
            }
            if (temp != null) {
                subtitleVisibility = temp.getSubtitleVisibility();
                BannerWithTitle banner = temp.getBanner();
                // banner image url
                if (banner != null) {
                    imageUrl = banner.getImage();
                }

                // The subtitle's text is stored in the local named title, which is why the text
                // view has to be reached as this.title below.
                Text tempSubtitle = temp.getSubtitle();
                if (tempSubtitle != null) {
                    subtitleTextColor = tempSubtitle.getColorValue();
                    title = tempSubtitle.getText();
                }
            }
        }

        /************** bindings **************/
        // bit set only by invalidateAll
        boolean isRouterObservable = (dirtyFlags & 0x4L) != 0;
        if (isRouterObservable) {
            // Set only once, because the listener reads the router and the item at tap time.
            image.setOnClickListener(mCallback);
        }
        // binding for image
        // binding for subtitle
        if (shouldProcessHomePageItem) {
            // A null URL is passed on when the item, layout content or banner is missing.
            ViewBindings.loadImage(image, imageUrl, null, 0.0f, false, false);
            // binding for text
            TextViewBindingAdapter.setText(this.title, title);
            // binding for subtext visibility
            this.title.setVisibility(subtitleVisibility);
            this.title.setTextColor(subtitleTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning inside the lock reports the bits as they stand at that moment.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x4 still passes the 0x6 test, so the item is redrawn too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private OneColBannerTextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.root.setTag(null);
        image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        // Runs after the callback is built, because the full refresh it schedules attaches that
        // callback to the image.
        invalidateAll();
    }
}
