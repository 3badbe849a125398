/*
 * Binds one SliderItem to a category tile: a ConstraintLayout root, an ImageView showing the
 * item's banner image and a TextView showing its title Text. Three dirty bits are used: 0x1 for
 * the Router, 0x2 for the SliderItem, and 0x4 for a full rebind set by invalidateAll.
 * executeBindings rewrites the image and text when 0x2 or 0x4 is set, and attaches the click
 * listener only on a full rebind. A click passes through the ClickCallbackListener built in the
 * constructor to onItemClicked, which routes to the banner's link using the router and item
 * current at that moment.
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
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class TopCategoryItemBindingImpl extends TopCategoryItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with callback id 1. It is attached to the root during a full
     * rebind and calls back into onItemClicked.
     */
    private final View.OnClickListener mCallback;
    private final ConstraintLayout mRootLayout;
    private final TextView mTextView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TopCategoryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TopCategoryItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        // All bits are set until invalidateAll() at the end of the constructor narrows them to
        // 0x4.
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mTextView = textView;
        textView.setTag(null);
        setRootTag(view);
        // Built before invalidateAll(), so the listener already exists when the first
        // executeBindings() attaches it to the root.
        this.mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSliderItem(@Nullable SliderItem bundle) {
        super.mSliderItem = bundle;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        super.mRouter = router;
        synchronized(this) {
            // A router change sets only bit 0x1, which is outside both the 6 and the 4 masks in
            // executeBindings, so no view is rewritten. The new router still takes effect at the
            // next click, because onItemClicked reads mRouter at that time.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        Router router = super.mRouter;
        SliderItem sliderItem = super.mSliderItem;
        if(router != null && sliderItem != null) {
            Banner banner = sliderItem.getBanner();
            if(banner != null) {
                router.route(banner.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SliderItem sliderItem = super.mSliderItem;
        int titleColor = 0;
        String image = null;
        // Example: after setSliderItem alone, dirtyFlags is 0x2 and 6 & 0x2 = 2, so the tile is
        // rebound. After setRouter alone it is 0x1, and 6 & 0x1 = 0.
        long itemDirtyFlags = 6L & dirtyFlags;
        int titleVisibility;
        String title = null;
        if(itemDirtyFlags != 0) {
            Text text;
            Banner banner;
            if(sliderItem != null) {
                text = sliderItem.getTitle();
                banner = sliderItem.getBanner();
                titleVisibility = sliderItem.getTitleVisibility();
            }
            else {
                // A null item gives null text, color 0, a null image URL and visibility 0
                // (View.VISIBLE), so the tile is blanked but stays visible.
                text = null;
                banner = null;
                titleVisibility = 0;
            }

            if(text != null) {
                title = text.getText();
                titleColor = text.getColorValue();
            }

            if(banner != null) {
                image = banner.getImage();
            }
        }
        else {
            // titleVisibility is only written to the view under the same mask, so this 0 is never
            // applied.
            titleVisibility = 0;
        }

        if(itemDirtyFlags != 0) {
            ViewBindings.loadImage(super.imageView, image, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.mTextView, title);
            this.mTextView.setTextColor(titleColor);
            this.mTextView.setVisibility(titleVisibility);
        }

        // Only a full rebind (0x4) attaches the listener. Item or router changes never touch it,
        // and because the listener reads the fields at click time it does not need to be
        // reattached.
        if((dirtyFlags & 4) != 0) {
            this.mRootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            return  false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; pending 0x1 or 0x2 bits are dropped, but 0x4 passes both
            // masks, so everything is rebound anyway.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }
}
