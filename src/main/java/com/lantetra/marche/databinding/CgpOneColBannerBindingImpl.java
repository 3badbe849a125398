/*
 * Binds a corporate page item's layout content to a one-column banner. The banner has an image, a
 * video view, a title, a scrim strip and a primary button, and the button and title are aligned by
 * a horizontal bias. Setters store their value, set a dirty bit and request a rebind;
 * executeBindings reads the nested content under null checks and writes it to the views. Two click
 * listeners share onItemClicked and are told apart by id: 1 routes to the banner's link, 2 to the
 * button's target. The router and item are read at tap time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.corporate.CorporatePageItem;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public class CgpOneColBannerBindingImpl extends CgpOneColBannerBinding implements ClickCallbackListener.ClickHandler {

    /**
     * Both are null, set in the static block: there are no included layouts and no views matched
     * by id alone, so mapBindings locates all seven views by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener bannerClickListener;
    private final View.OnClickListener buttonClickListener;
    /**
     * Bits: 1 router, 2 item, 4 full invalidation. It starts at -1 in the constructor and is then
     * replaced by invalidateAll.
     */
    private long dirtyFlags;

    public CgpOneColBannerBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(CorporatePageItem corporatePageItem) {
        this.item = corporatePageItem;
        synchronized (this) {
            // Bit 2 falls inside the 6 mask, so an item change rewrites every view but leaves the
            // listeners alone.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            // Bit 1 is tested by neither mask; the router is used only inside onItemClicked.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View v) {
        LayoutContent layoutContent;
        // Position 1 comes from the banner listener and position 2 from the button listener; any
        // other value does nothing. Each path stops silently if the router, item, content or
        // target model is null.
        if (position != 1) {
            if (position == 2) {
                Router router = this.router;
                CorporatePageItem corporatePageItem = this.item;
                if (router != null && corporatePageItem != null) {
                    layoutContent = corporatePageItem.getContent();
                    if (layoutContent != null) {
                        PrimaryButton primaryButton = layoutContent.getPrimaryButton();
                        if (primaryButton != null) {
                            router.route(primaryButton.getTarget());
                        }
                    }
                }
            }
        } else {
            Router router2 = this.router;
            CorporatePageItem corporatePageItem2 = this.item;
            if (router2 != null && corporatePageItem2 != null) {
                layoutContent = corporatePageItem2.getContent();
                if (layoutContent != null) {
                    BannerWithTitle bannerWithTitle = layoutContent.getBanner();
                    if (bannerWithTitle != null) {
                        router2.route(bannerWithTitle.getLink());
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CorporatePageItem corporatePageItem = this.item;
        String imageUrlValue = null;
        int videoVisibility = 0;
        int backgroundTintColor = 0;
        String titleValue = null;
        int scrimImageVisibility = 0;
        int scrimColor = 0;
        int buttonVisibility = 0;
        String buttonTextValue = null;
        kotlin.Pair<Float, Float> horizontalBias = null;
        int buttonTextColor = 0;
        boolean buttonEnabled = false;
        int titleVisibility = 0;
        int titleColor = 0;

        // Taken for an item change or a full invalidation. If the item or its content is null,
        // every local keeps its default: texts are null, colors are 0 (transparent) and the button
        // is disabled. Every visibility is 0, which is View.VISIBLE, so the button, title, scrim
        // strip and video view are shown empty rather than hidden.
        if ((flags & 6L) != 0) {
            LayoutContent layoutContent = null;
            if (corporatePageItem != null) {
                layoutContent = corporatePageItem.getContent();
            }

            PrimaryButton primaryButton = null;
            Text titleText = null;
            if (layoutContent != null) {
                titleText = layoutContent.getTitle();
                horizontalBias = layoutContent.getHorizontalBias();
                BannerWithTitle bannerWithTitle = layoutContent.getBanner();
                titleVisibility = layoutContent.getTitleVisibility();
                primaryButton = layoutContent.getPrimaryButton();
                buttonVisibility = layoutContent.getButtonVisibility();
                if (titleText != null) {
                    titleColor = titleText.getColorValue();
                    titleValue = titleText.getText();
                }
                Scrim scrim = null;
                // Video visibility, image URL, scrim visibility and scrim come from the banner;
                // with no banner they keep their defaults.
                if (bannerWithTitle != null) {
                    videoVisibility = bannerWithTitle.getVideoVisibility();
                    imageUrlValue = bannerWithTitle.getImageUrl();
                    scrimImageVisibility = bannerWithTitle.getScrimVisibility();
                    scrim = bannerWithTitle.getScrim();
                }
                Text buttonText = null;
                if (primaryButton != null) {
                    buttonText = primaryButton.getText();
                    buttonEnabled = primaryButton.isEnabled();
                    backgroundTintColor = primaryButton.getBackgroundColor();
                }
                if (scrim != null) {
                    scrimColor = scrim.getColor();
                }
                if (buttonText != null) {
                    buttonTextValue = buttonText.getText();
                    buttonTextColor = buttonText.getColorValue();
                }
            }
        }

        if ((flags & 6L) != 0) {
            this.button.setVisibility(buttonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonTextValue);
            this.button.setTextColor(buttonTextColor);
            // Tint, text color, visibility and enabled state of the button come from the primary
            // button; enabled defaults to false when it is missing.
            ViewBindings.setBackgroundTint(this.button, backgroundTintColor);
            this.button.setEnabled(buttonEnabled);
            // Applies the content's bias pair to the root constraint layout for the views with ids
            // b_action and tv_title; a null pair is passed through when there is no content.
            ViewBindings.applyHorizontalBias(this.layoutRoot, horizontalBias, R.id.b_action, R.id.tv_title);
            ViewBindings.loadImage(this.image, imageUrlValue, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue);
            this.title.setVisibility(titleVisibility);
            this.title.setTextColor(titleColor);
            // The scrim color becomes a color drawable on bottomDivider, whose visibility follows
            // the banner's scrim visibility.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(scrimColor));
            this.bottomDivider.setVisibility(scrimImageVisibility);
            this.vvSbContent.setVisibility(videoVisibility);
        }

        // Listeners are attached only on full invalidation, and the banner listener sits on
        // topDivider, not on the image.
        if ((flags & 4L) != 0) {
            this.button.setOnClickListener(this.buttonClickListener);
            this.topDivider.setOnClickListener(this.bannerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a router-only change.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 alone triggers both the view block (mask 6) and the listener block.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private CgpOneColBannerBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Views come from mapBindings by binding index; bindings[6] is the button and bindings[0]
        // the root constraint layout.
        super(component, view, 0, (MaterialButton) bindings[6], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (View) bindings[5], (View) bindings[3], (CustomVideoView) bindings[1]);
        // All bits are set first; invalidateAll below narrows this to 4 once the listeners exist.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.layoutRoot.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 here must match the positions checked in onItemClicked.
        this.bannerClickListener = new ClickCallbackListener(this, 1);
        this.buttonClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }
}
