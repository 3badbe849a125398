/*
 * Fills a slider card with a banner image, text views and a caption from a SliderItem, and routes
 * taps on the card container to the banner's link. The setters record changes as dirty bits and
 * request a rebind. executeBindings later copies and clears the bits under the same lock, walks
 * the item's subtitle, title and banner with null checks, and writes the results to the views. The
 * click listener is attached only on a full refresh, and it reads the router and the item only
 * when a tap happens.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

/**
 * Binds a SliderItem into the slider card. Dirty bits: 0x1 router, 0x2 slider item, 0x4 full
 * refresh set by invalidateAll().
 */
public class HpSliderSubtextImageItemBindingImpl extends HpSliderSubtextImageItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Listener with id 1, attached to the container; onItemClicked does not check the id, because
     * this is the only listener.
     */
    private final View.OnClickListener mItemClickCallback;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces this with just 0x4.
     */
    private long mDirtyFlags = -1;

    public HpSliderSubtextImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sized 5 for slots 0 to 4, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x2, so the next executeBindings() pass re-reads every text, color, visibility and image from the
     * item.
     */
    @Override
    public void setItem(SliderItem SliderItem) {
        this.sliderItem = SliderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Only bit 0x1 is set, and executeBindings() never tests it, so a new router redraws nothing. Clicks read
     * the router field when they happen.
     */
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * A tap does nothing unless the router, the item and the banner are all non-null; the banner's
     * link is passed to the router unchanged.
     */
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        Router router = this.router;
        SliderItem sliderItem = this.sliderItem;
        if (router != null && sliderItem != null) {
            Banner sliderItemBanner = sliderItem.getBanner();
            if (sliderItemBanner != null) {
                router.route(sliderItemBanner.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the setters' lock means a bit set while this pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SliderItem sliderItem = this.sliderItem;
        int sliderItemTitleColorValue = 0;
        String sliderItemTitleText = null;
        int sliderItemSubtitleVisibility = 0;
        int sliderItemSubtitleColorValue = 0;
        String sliderItemSubtitleText = null;
        String sliderItemBannerImage = null;

        // Runs on 0x2 or 0x4. Any null in the chain leaves the defaults: visibility 0
        // (View.VISIBLE), colors 0 (fully transparent) and null strings.
        if ((dirtyFlags & 0x6L) != 0) {
            Text sliderItemSubtitle = null;
            Banner sliderItemBanner = null;
            Text sliderItemTitle = null;
            if (sliderItem != null) {
                sliderItemSubtitle = sliderItem.getSubtitle();
                sliderItemBanner = sliderItem.getBanner();
                sliderItemSubtitleVisibility = sliderItem.getSubtitleVisibility();
                sliderItemTitle = sliderItem.getTitle();
            }
            if (sliderItemSubtitle != null) {
                sliderItemSubtitleColorValue = sliderItemSubtitle.getColorValue();
                sliderItemSubtitleText = sliderItemSubtitle.getText();
            }
            // A null banner yields a null image URL, which is still passed to loadImage below.
            sliderItemBannerImage = ((sliderItemBanner != null) ? sliderItemBanner.getImage() : null);
            if (sliderItemTitle != null) {
                sliderItemTitleColorValue = sliderItemTitle.getColorValue();
                sliderItemTitleText = sliderItemTitle.getText();
            }
        }
        // Only a full refresh attaches the listener; a later setItem alone (0x2 & 0x4 = 0) leaves
        // the existing one in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mItemClickCallback);
        }
        // Every view is written on each matching pass, so values from a previous item are
        // overwritten, even by the defaults.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.image, sliderItemBannerImage, null, 0.0F, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sliderItemTitleText);
            this.titleText.setTextColor(sliderItemTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, sliderItemTitleText);
            this.subtitleText.setTextColor(sliderItemTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, sliderItemSubtitleText);
            this.captionText.setTextColor(sliderItemSubtitleColorValue);
            this.captionText.setVisibility(sliderItemSubtitleVisibility);
        }
    }
    /**
     * True while any bit is pending, including the router-only bit 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, dropping other pending bits. Nothing is lost because 0x4 falls
     * inside every mask executeBindings() tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private HpSliderSubtextImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, and setRootTag links root to
        // this binding. The listener is created before invalidateAll so the first pass has it to
        // attach.
        this.container.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new ClickCallbackListener(this, 1);
        // Invalidate all
        invalidateAll();
    }
}
