/*
 * Binds one home-page item to a banner card (an image with a background colour, a title text, a
 * scrim view and a video view) and routes taps on the container to the banner's link. setItem and
 * setRouter store their value, set a dirty bit and request a rebind. executeBindings reads the
 * item's LayoutContent, its title Text, its BannerWithTitle and that banner's Scrim, falling back
 * to null or 0 at each missing level, and writes the results to the views. The router is read only
 * in onItemClicked, never during binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public class Hp1ColExtraOfferStripeItemBindingImpl extends Hp1ColExtraOfferStripeItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four guideline ids to slots 5 to 8 of the nine-entry bindings array passed to the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline_right, 7);
        sViewsWithIds.put(R.id.guideline_bottom, 8);
    }

    /**
     * Created once in the constructor with callback id 1; it forwards container clicks to
     * onItemClicked.
     */
    private final View.OnClickListener mCallback;
    // Bit 1: router changed, bit 2: item changed, bit 4: full rebind.
    private long mDirtyFlags;

    public Hp1ColExtraOfferStripeItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(HomePageItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mClickHandler = router;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Ignores both arguments; routes only when the router, the item, its LayoutContent and the
     * banner are all non-null, otherwise the tap does nothing.
     */
    @Override
    public final void onItemClicked(int i, View view) {
        Router router = this.mClickHandler;
        HomePageItem homePageItem = this.mItem;
        if (router != null && homePageItem != null) {
            LayoutContent layoutContent = homePageItem.getLayoutContent();
            if (layoutContent != null) {
                BannerWithTitle bannerWithTitle = layoutContent.getBanner();
                if (bannerWithTitle != null) {
                    router.route(bannerWithTitle.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomePageItem homePageItem = this.mItem;
        int backgroundColor = 0;
        Scrim scrim = null;
        String titleText = null;
        // Mask 6 is the item bit 2 or the full-rebind bit 4; a router-only change (flags 1) gives
        // 1 & 6 = 0, so no view is rewritten.
        long itemDirtyFlags = dirtyFlags & 6;
        int titleVisibility;
        int titleColor;
        int scrimVisibility;
        int videoVisibility;
        int scrimColor;
        String image;
        if (itemDirtyFlags != 0) {
            LayoutContent layoutContent;
            if (homePageItem != null) {
                layoutContent = homePageItem.getLayoutContent();
            } else {
                layoutContent = null;
            }
            Text text;
            BannerWithTitle bannerWithTitle;
            if (layoutContent != null) {
                text = layoutContent.getTitle();
                bannerWithTitle = layoutContent.getBanner();
                titleVisibility = layoutContent.getTitleVisibility();
            } else {
                text = null;
                bannerWithTitle = null;
                // A missing LayoutContent leaves titleVisibility at 0, which equals View.VISIBLE,
                // so the description stays shown with null text.
                titleVisibility = 0;
            }
            if (text != null) {
                titleColor = text.getColorValue();
                titleText = text.getText();
            } else {
                titleText = null;
                titleColor = 0;
            }
            if (bannerWithTitle != null) {
                videoVisibility = bannerWithTitle.getVideoVisibility();
                backgroundColor = bannerWithTitle.getBackgroundColor();
                image = bannerWithTitle.getImage();
                scrimVisibility = bannerWithTitle.getScrimVisibility();
                scrim = bannerWithTitle.getScrim();
            } else {
                image = null;
                videoVisibility = 0;
                backgroundColor = 0;
                scrimVisibility = 0;
            }
            // scrim is still null here when the banner is missing, because it is only assigned
            // inside the banner branch, so scrimColor becomes 0.
            if (scrim != null) {
                scrimColor = scrim.getColorValue();
            } else {
                scrimColor = 0;
            }
        } else {
            // These defaults are never written to views: every use below sits behind the same
            // itemDirtyFlags check.
            image = null;
            titleVisibility = 0;
            scrimColor = 0;
            videoVisibility = 0;
            titleColor = 0;
            scrimVisibility = 0;
        }
        // The click listener is installed only on a full rebind, such as the one the constructor
        // requests, not on item or router updates.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.mCallback);
        }
        if (itemDirtyFlags != 0) {
            // A colour of 0 becomes a fully transparent ColorDrawable behind the image.
            ViewBindingAdapter.setBackground(this.imageView, Converters.convertColorToDrawable(backgroundColor));
            ViewBindings.loadImage(this.imageView, image, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.description, titleText);
            this.description.setTextColor(titleColor);
            this.description.setVisibility(titleVisibility);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(scrimColor));
            this.divider.setVisibility(scrimVisibility);
            this.vvSbContent.setVisibility(videoVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private Hp1ColExtraOfferStripeItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (Guideline) bindings[6], (Guideline) bindings[8], (Guideline) bindings[7], (Guideline) bindings[5], (ImageView) bindings[2], (TextView) bindings[4], (View) bindings[3], (CustomVideoView) bindings[1]);
        // -1 sets every bit; invalidateAll below replaces it with 4.
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.description.setTag(null);
        this.divider.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll so that the full rebind it requests has a listener to
        // install on the container.
        this.mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
