/*
 * Binds a slider item to a banner card: an image loaded from the banner URL, title and subtitle
 * texts with their colours and visibility, and an action button shown only when the item has a
 * PrimaryButton. setSliderItem and setRouter store their value, set a dirty bit and request a
 * rebind. executeBindings applies item data when the item bit or the full-rebind bit is set, and
 * attaches both click listeners only on a full rebind. Taps on the container and on the button
 * reach onItemClicked with callback ids 1 and 2, which route to the banner link and the button
 * link respectively.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.network.models.home.SliderItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class HpCollectionsBannerItemBindingImpl extends HpCollectionsBannerItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views come from mapBindings alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final Button actionButton;
    /**
     * Callback id 1, the container tap that opens the banner link.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Callback id 2, the action button tap that opens the button link.
     */
    private final View.OnClickListener mCallback2;
    // 0x1: router, 0x2: sliderItem, 0x8: full rebind
    private long dirtyFlags = -1;

    public HpCollectionsBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HpCollectionsBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.container.setTag(null);
        this.image.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickCallbackListener(this, 1);
        mCallback2 = new ClickCallbackListener(this, 2);
        // Both callbacks are assigned first so that the full rebind requested here installs them.
        invalidateAll();
    }

    @Override
    public void setSliderItem(SliderItem SliderItem) {
        this.sliderItem = SliderItem;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int provider, View view) {
        // Any id other than 1 or 2 does nothing; each case routes only when the router, the item
        // and the nested banner or button are non-null.
        switch (provider) {
            case 1: {
                Router router = this.router;
                SliderItem sliderItem1 = this.sliderItem;
                if (router != null && sliderItem1 != null) {
                    Banner sliderItemB = sliderItem1.getBanner();
                    if (sliderItemB != null) {
                        router.route(sliderItemB.getLink());
                    }
                }
                break;
            }
            case 2: {
                Router router = this.router;
                SliderItem sliderItem = this.sliderItem;
                if (router != null && sliderItem != null) {
                    PrimaryButton sliderItemC = sliderItem.getButton();
                    if (sliderItemC != null) {
                        router.route(sliderItemC.getLink());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SliderItem sliderItem = this.sliderItem;
        int buttonTextColor = 0;
        String buttonText = null;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        int titleColor = 0;
        int buttonVisibility = 0;
        String subtitleText = null;
        int subtitleColor = 0;
        String imageUrl = null;
        String titleText = null;

        // Mask 0xa is the item bit 0x2 or the full-rebind bit 0x8; a router-only change gives 0x1
        // & 0xa = 0, so nothing is rebound and the new router is used at the next tap.
        if ((dirtyFlags & 0xaL) != 0) {
            Text sliderItemTitle = null;
            Banner sliderItemBanner = null;
            Text sliderItemSubtitle = null;
            PrimaryButton sliderItemButton = null;
            // With a null item both visibilities keep 0, which is View.VISIBLE, and the texts stay
            // null.
            if (sliderItem != null) {
                subtitleVisibility = sliderItem.getSubtitleVisibility();
                sliderItemTitle = sliderItem.getTitle();
                titleVisibility = sliderItem.getTitleVisibility();
                sliderItemBanner = sliderItem.getBanner();
                sliderItemSubtitle = sliderItem.getSubtitle();
                sliderItemButton = sliderItem.getButton();
            }
            if (sliderItemTitle != null) {
                titleText = sliderItemTitle.getText();
                titleColor = sliderItemTitle.getColorValue();
            }
            imageUrl = sliderItemBanner != null ? sliderItemBanner.getImageUrl() : null;
            if (sliderItemSubtitle != null) {
                subtitleColor = sliderItemSubtitle.getColorValue();
                subtitleText = sliderItemSubtitle.getText();
            }
            boolean sliderItemButtonMissing = sliderItemButton == null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (sliderItemButtonMissing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            Text sliderItemButtonTitle = sliderItemButton != null ? sliderItemButton.getTitle() : null;
            // Example: an item without a PrimaryButton gives View.GONE and leaves buttonText null
            // and its colour 0.
            buttonVisibility = sliderItemButtonMissing ? View.GONE : View.VISIBLE;
            if (sliderItemButtonTitle != null) {
                buttonText = sliderItemButtonTitle.getText();
                buttonTextColor = sliderItemButtonTitle.getColorValue();
            }
        }
        // Listeners and the button underline are set only on a full rebind, never on item changes:
        // for flags 0x2, 0x2 & 0x8 = 0.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
            com.lantetra.marche.core.ViewBindings.setButtonUnderline(this.actionButton, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The image URL is null when the item or its banner is missing.
            ViewBindings.loadImage(this.image, imageUrl, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            this.actionButton.setTextColor(buttonTextColor);
            this.actionButton.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColor);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setTextColor(subtitleColor);
            this.subtitle.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit, including the router bit, still awaits
            // executeBindings.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; since 0x8 lies inside the 0xa mask, a full
            // rebind also rewrites all item views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
