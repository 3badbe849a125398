/*
 * Binds a banner-plus-grid section from a LayoutContent: a title text view, a banner image, and
 * two spacers and a RecyclerView whose backgrounds share one parsed border color. Setters store
 * the model in the base binding, raise a dirty bit and request a rebind. executeBindings then
 * takes the bits under the lock, reads the model once and writes every view. The banner click
 * listener is attached only on a full invalidation, and the click handler reads router and
 * layoutContent at click time.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class ThreeColProductsWithBannerBindingImpl extends ThreeColProductsWithBannerBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final android.view.View.OnClickListener mCallback;
    /**
     * Bit 0x1 tracks router, 0x2 layoutContent and 0x4 a full invalidation. The constructor's
     * invalidateAll replaces the all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ThreeColProductsWithBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    @Override
    public void setLayoutContent(@Nullable LayoutContent layoutContent) {
        this.layoutContent = layoutContent;
        synchronized (this) {
            // 0x2 lies inside executeBindings' 0x6 mask, so the next pass rebinds every content
            // view but not the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.router = router;
        synchronized (this) {
            // 0x1 lies outside both masks tested in executeBindings, so a new router changes no
            // view and is only read in onItemClicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int intentExtra, View view) {
        final Router routerLocal = router;
        final LayoutContent layoutContentLocal = layoutContent;

        if(routerLocal != null) {
            if(layoutContentLocal != null) {
                BannerWithTitle banner = layoutContentLocal.getBanner();
                if(banner != null) {
                    routerLocal.route(banner.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during this
            // pass marks its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayoutContent layoutContentLocal = layoutContent;
        // These defaults stand when layoutContent or its title or banner is null: color 0 is fully
        // transparent, visibility 0 is VISIBLE, and the text and URL are null, so old values are
        // cleared.
        int headerFooterColor = 0;
        int titleTextColor = 0;
        int titleVisibility = 0;
        String imageUrl = null;
        int bannerVisibility = 0;
        Text title = null;
        String titleValue = null;
        // access various fields for all fields in the content
        final boolean shouldProcessLayoutContent = (dirtyFlags & 0x6L) != 0;
        if (shouldProcessLayoutContent) {

            if (layoutContentLocal != null) {
                title = layoutContentLocal.getTitle();
                BannerWithTitle banner = layoutContentLocal.getBanner();
                titleVisibility = layoutContentLocal.getTitleVisibility();
                String gridColor = layoutContentLocal.getGridBorderColor();
                bannerVisibility = layoutContentLocal.getBannerVisibility();
                if (title != null) {
                    // read text
                    titleTextColor = title.getColorValue();
                    titleValue = title.getText();
                }
                if(banner != null) {
                    imageUrl = banner.getImage();
                }
                // parse color for border color and set spacer footer and header view backgrounds
                headerFooterColor = layoutContentLocal.parseColor(gridColor);
            }
        }
        // backgrounds for header and footer spacers
        if (shouldProcessLayoutContent) {
            // Example: after setLayoutContent the bits are 0x2, and 0x2 & 0x6 is nonzero, so this
            // block runs. A bare setRouter leaves 0x1, which fails the test.
            ViewBindingAdapter.setBackground(headerSpacer, Converters.convertColorToDrawable(headerFooterColor));
            ViewBindingAdapter.setBackground(footerSpacer, Converters.convertColorToDrawable(headerFooterColor));
            image.setVisibility(bannerVisibility);
            // bind content
            ViewBindings.loadImage(image, imageUrl, null, 0.0f, false, false);
            // bind backgroundColor to recyclerView
            ViewBindingAdapter.setBackground(recyclerView, Converters.convertColorToDrawable(headerFooterColor));

            TextViewBindingAdapter.setText(this.title, titleValue);

            // binding for titleTextColor
            this.title.setTextColor(titleTextColor);

            // binding for title visibility
            this.title.setVisibility(titleVisibility);
        }
        // bit set only by invalidateAll
        boolean isRouterObservable = (dirtyFlags & 0x4L) != 0;
        if (isRouterObservable) {
            // image listener
            image.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1 or 0x2, but 0x4 alone passes both
            // the 0x6 content test and the listener test.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ThreeColProductsWithBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (View) bindings[5]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
        );
        this.root.setTag(null);
        headerSpacer.setTag(null);
        footerSpacer.setTag(null);
        image.setTag(null);
        recyclerView.setTag(null);
        title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
