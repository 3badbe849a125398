/*
 * Binds a carousel banner entry to an image, two text views and a button. setItem and setRouter
 * mark bits 2 and 1 and request a rebind. executeBindings fills the views from the item when bit 2
 * or the full-rebind bit 4 is set, and it attaches the two click listeners only on the full
 * rebind. Clicks on the root layout and the button arrive at onItemClicked with ids 1 and 2. That
 * method routes the banner's link or the button's link through the router that is current at click
 * time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class CarouselBannerItemBindingImpl extends CarouselBannerItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    /**
     * Id 1 is wired to the root layout and id 2 to the button in executeBindings.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // bit 0: router changed, bit 1: item changed, bit 2: initial bindings pending
    private long mDirtyFlags;

    public CarouselBannerItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root layout, slot 1 the image, slots 2 and 3 the two text views and slot 4
        // the button. No view is found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(LayoutContentItem layoutContentItem) {
        super.mItem = layoutContentItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        super.mRouter = router;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The router bit alone does not pass the item test or the full-rebind test, so a router
        // change updates no view. The new router takes effect on the next click.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Id 1 routes the banner link and id 2 routes the button link. Any other id, or a null router,
     * item, banner or button, returns without routing.
     */
    @Override
    public final void onItemClicked(int i, View view) {
        Router router;
        LayoutContentItem layoutContentItem;
        if (i == 1) {
            router = super.mRouter;
            layoutContentItem = super.mItem;
            if (router != null) {
                if (layoutContentItem != null) {
                    Banner banner = layoutContentItem.getBanner();
                    if (banner != null) {
                        router.route(banner.getLink());
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } else if (i == 2) {
            router = super.mRouter;
            layoutContentItem = super.mItem;
            if (router != null) {
                if (layoutContentItem != null) {
                    PrimaryButton button = layoutContentItem.getButton();
                    if (button != null) {
                        router.route(button.getLink());
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } else {
            return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LayoutContentItem layoutContentItem = super.mItem;
        boolean buttonEnabled = false;
        String buttonText = null;
        // Masks the item bit (2) with the full-rebind bit (4). For example, flags 4 after
        // construction gives 4, which is nonzero, so the item is read even if it is still null.
        long itemDirty = dirtyFlags & 6;
        int titleVisibility;
        int buttonVisibility;
        String subtext;
        int titleColor;
        int buttonBackgroundColor;
        String imageUrl;
        String titleText;
        int subtextVisibility;
        int buttonTextColor;
        if (itemDirty != 0) {
            Text titleValue;
            PrimaryButton primaryButton;
            Banner banner;
            // A null item leaves every visibility at 0 (View.VISIBLE) and every text and color
            // empty, so the row shows blank but visible views.
            if (layoutContentItem != null) {
                titleValue = layoutContentItem.getTitle();
                titleVisibility = layoutContentItem.getTitleVisibility();
                primaryButton = layoutContentItem.getButton();
                buttonVisibility = layoutContentItem.getButtonVisibility();
                subtext = layoutContentItem.getSubtext();
                banner = layoutContentItem.getBanner();
                subtextVisibility = layoutContentItem.getSubtextVisibility();
            } else {
                titleValue = null;
                primaryButton = null;
                subtext = null;
                banner = null;
                subtextVisibility = 0;
                titleVisibility = 0;
                buttonVisibility = 0;
            }
            if (titleValue != null) {
                titleColor = titleValue.getColorValue();
                titleText = titleValue.getText();
            } else {
                titleText = null;
                titleColor = 0;
            }
            Text buttonTitle;
            if (primaryButton != null) {
                // The button is enabled only when the model reports a link. Without a
                // PrimaryButton it is disabled.
                buttonEnabled = primaryButton.hasLink();
                buttonTitle = primaryButton.getTitle();
                buttonBackgroundColor = primaryButton.getBackgroundColor();
            } else {
                buttonTitle = null;
                buttonBackgroundColor = 0;
                buttonEnabled = false;
            }
            if (banner != null) {
                imageUrl = banner.getImage();
            } else {
                imageUrl = null;
            }
            if (buttonTitle != null) {
                buttonText = buttonTitle.getText();
                buttonTextColor = buttonTitle.getColorValue();
            } else {
                // buttonText stays null here because it was initialised before the branch.
                buttonTextColor = 0;
            }
        } else {
            // These defaults are never shown, because the view updates below run under the same
            // itemDirty test.
            subtext = null;
            titleText = null;
            imageUrl = null;
            buttonTextColor = 0;
            subtextVisibility = 0;
            titleVisibility = 0;
            buttonBackgroundColor = 0;
            buttonVisibility = 0;
            titleColor = 0;
        }
        if (itemDirty != 0) {
            this.button.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setTextColor(buttonTextColor);
            this.button.setVisibility(buttonVisibility);
            ViewBindings.loadImage(this.image, imageUrl, null, 0.0f, false, false);
            // The view named title receives the item's subtext and subtext visibility, while
            // subtitle receives the item's title text, color and title visibility.
            TextViewBindingAdapter.setText(this.title, subtext);
            this.title.setVisibility(subtextVisibility);
            TextViewBindingAdapter.setText(this.subtitle, titleText);
            this.subtitle.setTextColor(titleColor);
            this.subtitle.setVisibility(titleVisibility);
            // setBackgroundTintList exists from API level 21, so older builds keep the button's
            // default background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) this.button.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundColor));
        }
        // Listeners are attached only on a full rebind. The mCallback fields are final, so
        // re-attaching would change nothing.
        if ((dirtyFlags & 4) != 0) {
            this.button.setOnClickListener(this.mCallback2);
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 4, which also passes the itemDirty test, so the next pass both fills the
        // views and wires the listeners.
        synchronized (this){ this.mDirtyFlags = 4;}

        requestRebind();
    }

    private CarouselBannerItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        // Each listener carries its source id back into onItemClicked through this class's
        // ClickHandler implementation.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        this.mCallback2 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }
}
