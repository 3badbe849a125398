/*
 * Binds a horizontal products-banner layout to a single LayoutContent variable. setContent stores
 * the value, sets bit 0x2 and requests a rebind. executeBindings snapshots and clears the bits.
 * When 0x2 or the full-rebind bit 0x4 is set, it reads the title, banner, border color and banner
 * visibility from the content. It then pushes them to the title, image, list and two separator
 * views, and the one border color fills the backgrounds of the list and both separators.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class ProductsBannerHorizontalBindingImpl extends ProductsBannerHorizontalBinding {

    /**
     * No included layouts and no views found by id, so all six slots come from binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x2: content changed, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public ProductsBannerHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-element array, one slot per tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContent(@Nullable LayoutContent aContent) {
        this.content = aContent;
        synchronized(this) {
            // Locked so the bit cannot be lost while executeBindings swaps the flags to zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        Text title = null;
        BannerWithTitle banner = null;
        int bannerVisibility = 0;
        int borderColor = 0;
        int colorValue = 0;
        String textText = null;
        String imageImageWithPath = null;

        // field content
        LayoutContent content = this.content;

        // If content is null, every local keeps its default: visibility 0 (View.VISIBLE), border
        // and text color 0, and null text and image URL.
        if ((dirtyFlags & 0x6L) != 0) {
            if (content != null) {
                // read content.getTitle()
                title = content.getTitle();
                // read content.getBanner()
                banner = content.getBanner();
                // read content.parseGridBorderColor()
                borderColor = content.parseGridBorderColor();
                // read content.getBannerVisibility()
                bannerVisibility = content.getBannerVisibility();
            }


            // A null title gives text color 0 and null text, even when content itself is non-null.
            if (title != null) {
                // read title.getColorValue()
                colorValue = title.getColorValue();
                // read title.getText()
                textText = title.getText();
            }
            if (banner != null) {
                // read banner.getImage()
                imageImageWithPath = banner.getImage();
            }
        }
        // Same mask as above, so all the views are updated together on each pass that has work.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView.setVisibility(bannerVisibility);
            ViewBindings.loadImage(this.imageView, imageImageWithPath, null, 0.0f, false, false);
            // Converters.convertColorToDrawable wraps the int in a ColorDrawable; a border color
            // of 0 gives a transparent background.
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(borderColor));
            TextViewBindingAdapter.setText(this.titleView, textText);
            this.titleView.setTextColor(colorValue);
            ViewBindingAdapter.setBackground(this.topSeparator, Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.bottomSeparator, Converters.convertColorToDrawable(borderColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits, including the initial -1.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Arguments follow the superclass parameter order, not slot order. The slots are 0 root, 1
     * title, 2 image, 3 and 5 plain views, and 4 list.
     */
    private ProductsBannerHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
        );
        // Clears the tags that mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.topSeparator.setTag(null);
        this.bottomSeparator.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds every view.
        invalidateAll();
    }
}
