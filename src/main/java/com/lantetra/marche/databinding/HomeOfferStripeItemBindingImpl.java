/*
 * Binds a home page item to an offer stripe made of a banner image with a background colour, a
 * player view, a scrim view, two text lines and an underlined badge. setRouter sets bit 1, setItem
 * sets bit 2 and invalidateAll sets bit 4. executeBindings gathers values along item → layout
 * content → title, subtitle, banner and button, keeping defaults wherever a step is null, and
 * writes them when bit 2 or 4 is set. The title goes to oldPrice and the subtitle to price. Clicks
 * on the container (id 1) and the badge (id 2) come back to onItemClicked, which routes to the
 * banner link or the button link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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

public class HomeOfferStripeItemBindingImpl extends HomeOfferStripeItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Created with id 2 and attached to the badge, so it reaches the button branch of
     * onItemClicked.
     */
    @NonNull
    private final View.OnClickListener buttonClickListener;

    /**
     * Created with id 1 and attached to the container, so it reaches the banner branch of
     * onItemClicked.
     */
    @NonNull
    private final View.OnClickListener bannerClickListener;


    // dirty flag
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // These five views have no binding expressions, so they are found by id and placed in
        // slots 7 to 11 after the seven bound views in slots 0 to 6.
        viewsWithIds.put(R.id.v_player_cover, 7);
        viewsWithIds.put(R.id.guideline_top, 8);
        viewsWithIds.put(R.id.guideline, 9);
        viewsWithIds.put(R.id.guideline_right, 10);
        viewsWithIds.put(R.id.guideline_bottom, 11);
    }

    public HomeOfferStripeItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Twelve slots: seven bound views plus the five id-mapped ones from viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, includes, viewsWithIds));
    }

    @Override
    public void setItem(@Nullable HomePageItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, @NonNull View view) {
        // Ids other than 1 and 2 fall through and are ignored.
        switch (id) {
            case 1:
                // Every link of the chain is checked, so a missing router, item, content, banner
                // or button turns the click into a no-op.
                if (this.mRouter != null && this.mItem != null) {
                    LayoutContent content = this.mItem.getLayoutContent();
                    if (content != null) {
                        BannerWithTitle banner = content.getBanner();
                        if (banner != null) {
                            this.mRouter.route(banner.getLink());
                        }
                    }
                }
                break;
            case 2:
                if (this.mRouter != null && this.mItem != null) {
                    LayoutContent content = this.mItem.getLayoutContent();
                    if (content != null) {
                        PrimaryButton primaryButton = content.getButton();
                        if (primaryButton != null) {
                            this.mRouter.route(primaryButton.getLink());
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {

        long numFlags;

        synchronized (this) {
            numFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        @Nullable
        String buttonText = null;
        @ColorInt
        int buttonColor = 0;
        int buttonVisibility = 0;
        @ColorInt
        int backgroundColor = 0;
        @Nullable
        String imageUrl = null;
        @Nullable
        String subtitleText = null;
        @ColorInt
        int subtitleColor = 0;
        int subtitleVisibility = 0;
        @Nullable
        String titleText = null;
        @ColorInt
        int titleColor = 0;
        int titleVisibility = 0;
        @ColorInt
        int scrimColor = 0;
        int scrimVisibility = 0;
        int videoVisibility = 0;
        HomePageItem item = this.mItem;
        // Mask 6 combines the item bit 2 and the full-refresh bit 4, so a router-only change (1)
        // gives 0 and skips all reads. After setItem on an already bound view the mask is 2:
        // values are rewritten, but 2 & 4 = 0 skips the listener block.
        long flags = numFlags & 6;
        if (flags != 0) {
            LayoutContent layoutContent = null;
            // The defaults matter: a visibility of 0 equals View.VISIBLE, and a colour of 0 is
            // transparent. Missing content therefore leaves the views visible, with null text and
            // transparent colours.
            if (item != null) {
                layoutContent = item.getLayoutContent();
            }
            @Nullable
            Text title = null;
            @Nullable
            Text subtitle = null;
            @Nullable
            BannerWithTitle banner = null;
            @Nullable
            PrimaryButton button = null;
            if (layoutContent != null) {
                title = layoutContent.getTitle();
                subtitle = layoutContent.getSubtitle();
                subtitleVisibility = layoutContent.getSubtitleVisibility();
                banner = layoutContent.getBanner();
                titleVisibility = layoutContent.getTitleVisibility();
                button = layoutContent.getButton();
                buttonVisibility = layoutContent.getButtonVisibility();
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            }
            if (subtitle != null) {
                subtitleColor = subtitle.getColorValue();
                subtitleText = subtitle.getText();
            }
            // The scrim hangs off the banner, so its colour is read only after the banner is
            // known.
            @Nullable
            Scrim scrim = null;
            if (banner != null) {
                videoVisibility = banner.getVideoVisibility();
                backgroundColor = banner.getBackgroundColor();
                imageUrl = banner.getImage();
                scrimVisibility = banner.getScrimVisibility();
                scrim = banner.getScrim();
            }
            // The button's text and colour come from its nested title Text and not from the button
            // itself.
            @Nullable
            Text buttonTitle = null;
            if (button != null) {
                buttonTitle = button.getTitle();
            }
            if (scrim != null) {
                scrimColor = scrim.getColorValue();
            }
            if (buttonTitle != null) {
                buttonText = buttonTitle.getText();
                buttonColor = buttonTitle.getColorValue();
            }
        }
        // The listeners and the underline do not depend on data, so they are applied only on a
        // full refresh.
        if ((numFlags & 4) != 0) {
            badge.setOnClickListener(buttonClickListener);
            ViewBindings.setTextUnderline(badge, true);
            container.setOnClickListener(bannerClickListener);
        }
        if (flags != 0) {
            TextViewBindingAdapter.setText(badge, buttonText);
            badge.setTextColor(buttonColor);
            badge.setVisibility(buttonVisibility);
            // The banner background colour is wrapped in a drawable and set behind the image
            // before the image URL is loaded into it.
            ViewBindingAdapter.setBackground(image, Converters.convertColorToDrawable(backgroundColor));
            ViewBindings.loadImage(image, imageUrl, null, 0f, false, false);
            TextViewBindingAdapter.setText(price, subtitleText);
            price.setTextColor(subtitleColor);
            price.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(oldPrice, titleText);
            oldPrice.setTextColor(titleColor);
            oldPrice.setVisibility(titleVisibility);
            // The scrim colour and visibility are applied to the spacer view.
            ViewBindingAdapter.setBackground(spacer, Converters.convertColorToDrawable(scrimColor));
            spacer.setVisibility(scrimVisibility);
            player.setVisibility(videoVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 1 or 2. Because 4 & 6 != 0, both the data block and
            // the listener block still run.
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    private HomeOfferStripeItemBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view,
                                @NonNull final Object[] bindings) {

        // Bound views come from slots 0 to 6 and the guidelines and cover view from slots 7 to 11,
        // passed in the order the base constructor declares.
        super(component, view, 0, (TextView) bindings[6], (ConstraintLayout) bindings[0],
                (Guideline) bindings[9], (Guideline) bindings[11], (Guideline) bindings[10],
                (Guideline) bindings[8], (ImageView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[4], (View) bindings[7], (View) bindings[3],
                (PlayerView) bindings[1]);

        // Clears the tags mapBindings used to find the seven bound views.
        badge.setTag(null);
        container.setTag(null);
        image.setTag(null);
        price.setTag(null);
        oldPrice.setTag(null);
        spacer.setTag(null);
        player.setTag(null);

        setRootTag(view);

        // These ids must match the cases in onItemClicked: 2 for the button link and 1 for the
        // banner link.
        buttonClickListener = new ClickCallbackListener(this, 2);
        bannerClickListener = new ClickCallbackListener(this, 1);

        invalidateAll();
    }
}
