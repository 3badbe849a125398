/*
 * Binds a HomePageItem's layout content to a one-column banner row. That content covers a title, a
 * banner image with a scrim and a player area, and a primary button with its label, colors,
 * enabled state and alignment. Setters set a bit in mDirtyFlags (0x1 for the router, 0x2 for the
 * item) and request a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the
 * bits, then walks from the item through layout content to the title, banner, button, scrim and
 * label, null-checking each step. Taps on the button and on the middle spacer reach onItemClicked,
 * which routes the button's or the banner's link.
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
import androidx.media3.ui.PlayerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class HpOneColBannerItemBindingImpl extends HpOneColBannerItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The three ids in slots 8, 9 and 10 are found by id rather than by tag. They are passed
        // to the superclass, but executeBindings never sets them.
        viewsWithIds.put(R.id.v_ratio, 8);
        viewsWithIds.put(R.id.v_player_cover, 9);
        viewsWithIds.put(R.id.yt_view, 10);
    }
    // bit flags of pending changes; all set until the first bind
    private long mDirtyFlags = -1L;
    /**
     * Attached in executeBindings to middleSpacer, not to the image view.
     */
    private final View.OnClickListener bannerClickListener;
    private final View.OnClickListener buttonClickListener;

    public HpOneColBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: indices 0 to 7 are tagged views, and 8 to 10 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private HpOneColBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[9]
            , (View) bindings[8]
            , (View) bindings[4]
            , (PlayerView) bindings[1]
            , (WebView) bindings[10]
            );
        // The tags are cleared once the views have been mapped.
        this.addToCart.setTag(null);
        this.container.setTag(null);
        this.bottomSpacer.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.middleSpacer.setTag(null);
        this.scrim.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(root);
        // source 1 is the banner tap and 2 the button tap; these ids pick the branch in
        // onItemClicked
        bannerClickListener = new ClickCallbackListener(this, 1);
        buttonClickListener = new ClickCallbackListener(this, 2);
        // Sets bit 0x4, so the first rebind fills all views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. 0x4 on its own still passes both tests in
                // executeBindings, so nothing is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the router bit on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(HomePageItem Item) {
        this.item = Item;
        synchronized(this) {
            // Apart from 0x4, this is the only bit that makes executeBindings update views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            // The router bit only schedules a rebind. No view depends on it, because onItemClicked
            // reads the router at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int SourceId, View view) {
        // Both cases read the current fields and stop silently at the first null among router,
        // item, layout content, and the button or banner.
        switch(SourceId) {
            case 2: {
                Router router = this.router;
                HomePageItem Item = this.item;
                if (router != null && Item != null) {
                    LayoutContent content = Item.getLayoutContent();
                    if (content != null) {
                        PrimaryButton button = content.getPrimaryButton();
                        if (button != null) {
                            // The link is passed to route without a null check.
                            router.route(button.getLink());
                        }
                    }
                }
                break;
            }
            case 1: {
                Router router = this.router;
                HomePageItem Item = this.item;
                if (router != null && Item != null) {
                    LayoutContent content = Item.getLayoutContent();
                    if (content != null) {
                        BannerWithTitle banner = content.getBannerWithTitle();
                        if (banner != null) {
                            // The banner's link is passed to route without a null check.
                            router.route(banner.getLink());
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset in one locked block, so a bit set during the rebind waits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageItem item = this.item;
        // Only buttonVisibility gets a value here. Every other local is assigned on each branch
        // below before it is read.
        int buttonVisibility = 0;
        // Nonzero when bit 0x2 or bit 0x4 is set. After setItem dirtyFlags is 0x2, so itemDirty is
        // 0x2; after only setRouter it is 0x1 & 0x6 = 0.
        long itemDirty = 0x6L & dirtyFlags;
        int titleVisibility;
        int titleColor;
        int imageContainerVisibility;
        int buttonBackgroundColor;
        int scrimColor;
        String titleText;
        kotlin.Pair<Float, Float> alignment;
        String buttonText;
        int playerVisibility;
        String imageUrl;
        int scrimVisibility;
        boolean buttonEnabled;
        int buttonTextColor;
        if (itemDirty != 0L) {
            LayoutContent content;
            // A null item gives null content, which in turn nulls the title, banner and button.
            // All values then fall to 0, null or false.
            if (item != null) {
                content = item.getLayoutContent();
            } else {
                content = null;
            }
            Text title;
            BannerWithTitle banner;
            PrimaryButton button;
            if (content != null) {
                title = content.getTitleText();
                alignment = content.getAlignment();
                banner = content.getBannerWithTitle();
                titleVisibility = content.getTitleVisibility();
                button = content.getPrimaryButton();
                buttonVisibility = content.getButtonVisibility();
            } else {
                title = null;
                alignment = null;
                banner = null;
                button = null;
                buttonVisibility = 0;
                titleVisibility = 0;
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            } else {
                titleText = null;
                titleColor = 0;
            }
            Scrim scrim;
            if (banner != null) {
                imageContainerVisibility = banner.getImageContainerVisibility();
                playerVisibility = banner.getPlayerVisibility();
                imageUrl = banner.getImageUrl();
                scrimVisibility = banner.getScrimVisibility();
                scrim = banner.getScrim();
            } else {
                scrim = null;
                imageUrl = null;
                imageContainerVisibility = 0;
                playerVisibility = 0;
                scrimVisibility = 0;
            }
            Text buttonLabel;
            if (button != null) {
                buttonLabel = button.getText();
                buttonEnabled = button.isEnabled();
                buttonBackgroundColor = button.getBackgroundColor();
            } else {
                buttonLabel = null;
                buttonBackgroundColor = 0;
                buttonEnabled = false;
            }
            // A missing scrim gives color 0, which becomes a ColorDrawable with zero alpha below.
            scrimColor = scrim != null ? scrim.getColor() : 0;
            // The label is reached only through the button, so no button means no text and color
            // 0.
            if (buttonLabel != null) {
                buttonText = buttonLabel.getText();
                buttonTextColor = buttonLabel.getColorValue();
            } else {
                buttonText = null;
                buttonTextColor = 0;
            }
        } else {
            titleText = null;
            buttonText = null;
            alignment = null;
            imageUrl = null;
            buttonTextColor = 0;
            buttonEnabled = false;
            scrimVisibility = 0;
            playerVisibility = 0;
            scrimColor = 0;
            titleVisibility = 0;
            buttonBackgroundColor = 0;
            titleColor = 0;
            imageContainerVisibility = 0;
        }
        if (itemDirty != 0L) {
            // Visibility 0 is View.VISIBLE, so a null item still shows the button, with no text
            // and disabled.
            this.addToCart.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.addToCart, buttonText);
            this.addToCart.setTextColor(buttonTextColor);
            this.addToCart.setEnabled(buttonEnabled);
            // the alignment is passed on together with the ids of the button and the title; an
            // unbound item (null) has none to apply
            if (alignment != null) {
                ViewBindings.applyHorizontalBias(this.container, alignment, R.id.b_action, R.id.tv_title);
            }
            // bottomSpacer follows the banner's image container visibility.
            this.bottomSpacer.setVisibility(imageContainerVisibility);
            ViewBindings.loadImage(this.image, imageUrl, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setVisibility(titleVisibility);
            this.title.setTextColor(titleColor);
            // The scrim color is wrapped in a ColorDrawable and set as the scrim view's
            // background.
            ViewBindingAdapter.setBackground(this.scrim, Converters.convertColorToDrawable(scrimColor));
            this.scrim.setVisibility(scrimVisibility);
            this.vvSbContent.setVisibility(playerVisibility);
            // setBackgroundTintList exists only from API 21. Below that, the button keeps its
            // background untinted.
            if (getBuildSdkInt() >= 21) {
                this.addToCart.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundColor));
            }
        }
        // The listeners are attached only on full invalidation, which first happens from the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.addToCart.setOnClickListener(buttonClickListener);
            this.middleSpacer.setOnClickListener(bannerClickListener);
        }
    }
}
