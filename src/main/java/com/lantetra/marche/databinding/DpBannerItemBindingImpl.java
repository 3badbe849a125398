/*
 * Renders a detail-page banner from a Banner model: a background colour on the container, an
 * optional image, title and subtitle texts with their colours and visibilities, and the visibility
 * of a video container and an icon RecyclerView. setBanner sets dirty bit 0x2 and invalidateAll
 * sets 0x4. executeBindings copies and clears the flags under the lock, reads every value from the
 * banner in one block and writes all views in a second block, both gated on the 0x6 mask. The
 * WebView is only handed to the base class, and no value is bound to it here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Banner;

public class DpBannerItemBindingImpl extends DpBannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the WebView is located by id, into slot 6. Slots 0 to 5 come from layout tags, so
        // mapBindings needs 7 slots.
        sViewsWithIds.put(R.id.yt_view, 6);
    }
    /**
     * Slot 2 is not passed to the base class, so this binding keeps its own reference to set the
     * video container's visibility.
     */
    private final ConstraintLayout youtubeContainer;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1;
    public DpBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DpBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (WebView) bindings[6]
            );
        this.container.setTag(null);
        this.image.setTag(null);
        this.youtubeContainer = (ConstraintLayout) bindings[2];
        this.youtubeContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x4 alone is enough: the 0x6 mask in
                // executeBindings treats it the same as a banner change.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBanner(Banner Banner) {
        this.banner = Banner;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply whenever the banner or a nested object is null. A visibility of 0
        // equals View.VISIBLE, a colour of 0 is fully transparent, and a null string clears the
        // text.
        int bannerImageVisibility = 0;
        int bannerSubtitleColorValue = 0;
        String bannerImage = null;
        Banner banner = this.banner;
        int bannerIconWithTextVisibility = 0;
        int bannerTitleColorValue = 0;
        int bannerBackgroundColor = 0;
        Text bannerSubtitle = null;
        String bannerSubtitleGetText = null;
        Text bannerTitle = null;
        int bannerYoutubeVideoIdVisibility = 0;
        String bannerTitleGetText = null;
        Background bannerBackground = null;
        int bannerSubtitleVisibility = 0;
        int bannerTitleVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                if (banner != null) {
                    bannerTitleVisibility = banner.getTitleVisibility();
                    bannerSubtitle = banner.getSubtitle();
                    bannerBackground = banner.getBackground();
                    bannerSubtitleVisibility = banner.getSubtitleVisibility();
                    bannerIconWithTextVisibility = banner.getIconWithTextVisibility();
                    bannerImage = banner.getImage();
                    bannerTitle = banner.getTitle();
                    bannerImageVisibility = banner.getImageVisibility();
                    bannerYoutubeVideoIdVisibility = banner.getYoutubeVideoIdVisibility();
                }

                // Subtitle, background and title are checked separately. For example, a banner
                // with a title but no subtitle shows its title, while the subtitle gets null text,
                // colour 0 and the subtitle visibility from the banner.
                if (bannerSubtitle != null) {
                    bannerSubtitleColorValue = bannerSubtitle.getColorValue();
                    bannerSubtitleGetText = bannerSubtitle.getText();
                }
                if (bannerBackground != null) {
                    bannerBackgroundColor = bannerBackground.parseColor();
                }
                if (bannerTitle != null) {
                    bannerTitleColorValue = bannerTitle.getColorValue();
                    bannerTitleGetText = bannerTitle.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The parsed background colour is wrapped in a ColorDrawable; with no background this
            // is colour 0, a transparent fill.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(bannerBackgroundColor));
            this.image.setVisibility(bannerImageVisibility);
            // The image is loaded even when the banner's image visibility hides it, since both
            // calls share the same gate.
            ViewBindings.loadImage(this.image, bannerImage, null, 0.0F, false, false);
            this.youtubeContainer.setVisibility(bannerYoutubeVideoIdVisibility);
            this.recyclerView.setVisibility(bannerIconWithTextVisibility);
            TextViewBindingAdapter.setText(this.subtitle, bannerSubtitleGetText);
            // A subtitle without a Text object gets text colour 0 here, which makes any text it
            // shows invisible.
            this.subtitle.setTextColor(bannerSubtitleColorValue);
            this.subtitle.setVisibility(bannerSubtitleVisibility);
            TextViewBindingAdapter.setText(this.title, bannerTitleGetText);
            this.title.setTextColor(bannerTitleColorValue);
            this.title.setVisibility(bannerTitleVisibility);
        }
    }
}
