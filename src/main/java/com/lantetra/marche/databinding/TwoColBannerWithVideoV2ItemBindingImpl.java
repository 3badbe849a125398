/*
 * Binds a home-page item for the two-column banner layout with a video slot into an already
 * inflated view tree, and turns two taps into router navigation. Each setter stores its value,
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings later copies and clears those
 * bits, reads the item's layout content, and pushes text, colors, visibilities, background and
 * image into the views. Click listeners are attached only on a full rebind. They read the router
 * and item current at tap time, so a router change needs no view refresh.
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
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class TwoColBannerWithVideoV2ItemBindingImpl extends TwoColBannerWithVideoV2ItemBinding implements ClickCallbackListener.ClickHandler {

    /**
     * The layout includes no other layouts, so mapBindings resolves plain views only.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array. The
     * player cover goes to slot 9 and the visibility view to slot 10, after the bound views in
     * slots 0 to 8.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.v_player_cover, 9);
        viewIdMap.put(R.id.v_visible, 10);
    }

    // bit 0: router, bit 1: item, bit 2: full rebind
    private long dirtyFlags = -1L;

    /**
     * Handler for taps on the overlay view. It is built with source id 1, which onItemClicked
     * routes to the banner link.
     */
    private final View.OnClickListener bannerClickListener;

    /**
     * Handler for taps on the button. It is built with source id 2, which onItemClicked routes to
     * the button's own link.
     */
    private final View.OnClickListener ctaClickListener;

    public TwoColBannerWithVideoV2ItemBindingImpl(DataBindingComponent component, View view) {
        // 11 is the total slot count: nine bound views plus the two ids in viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewIdMap));
    }

    @Override
    public void setItem(HomePageItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 falls inside the mask of 6 that executeBindings tests, so a new item refreshes
            // every bound view. The lock keeps this update from racing the copy-and-clear in
            // executeBindings.
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            // Bit 0 lies outside every mask executeBindings tests, so setting a router redraws
            // nothing; only onItemClicked reads it.
            dirtyFlags |= 0b01L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }


    @Override
    public final void onItemClicked(int sourceId, View view) {
        // sourceId is the id each ClickCallbackListener received in the constructor. Any other id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {

                Router router = this.router;
                HomePageItem item = this.item;

                // A null anywhere along router, item, content and banner makes the tap a no-op
                // instead of throwing.
                if (router != null && item != null) {
                    LayoutContent content = item.getLayoutContent();

                    if (content != null) {
                        BannerWithTitle banner = content.getBanner();

                        if (banner != null) {
                            router.route(banner.getLink());
                        }
                    }
                }
                break;
            }

            case 2: {

                Router router = this.router;
                HomePageItem item = this.item;

                // Same null-guarded chain as the banner case, but it ends at the button's link.
                if (router != null && item != null) {
                    LayoutContent content = item.getLayoutContent();

                    if (content != null) {
                        PrimaryButton button = content.getButton();

                        if (button != null) {
                            router.route(button.getLink());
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
        // Copying and zeroing under the lock means a setter call made during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HomePageItem item = this.item;

        String textButtonLabel = null;
        String backgroundColor = null;
        String image = null;
        String titleText = null;
        String subtitleText = null;
        int textButtonLabelColor = 0;
        int textButtonVisibility = 0;
        int subtitleColor = 0;
        int titleColor = 0;
        int featureHighlightsVisibility = 0;
        int subtitleVisibility = 0;
        int videoVisibility = 0;
        int titleVisibility = 0;
        boolean textButtonEnabled = false;

        // 6 masks bit 1 (item) and bit 2 (full rebind). After setItem on a bound view the flags
        // are 0b010, so the span is 2 and all views refresh. After setRouter alone they are 0b001,
        // so the span is 0 and nothing is touched.
        long dirtyFlagsSpan0 = dirtyFlags & 6;

        if (dirtyFlagsSpan0 != 0) {

            // With a null item or content, every value keeps its default: null texts, color 0,
            // visibility 0 (View.VISIBLE), and the button disabled.
            LayoutContent content = null;

            if (item != null) {
                content = item.getLayoutContent();
            }

            Text title = null;
            Text subtitle = null;
            BannerWithTitle banner = null;
            PrimaryButton button = null;

            if (content != null) {
                title = content.getTitle();
                subtitle = content.getSubtitle();
                featureHighlightsVisibility = content.getFeatureHighlightsVisibility();
                subtitleVisibility = content.getSubtitleVisibility();
                banner = content.getBanner();
                titleVisibility = content.getTitleVisibility();
                button = content.getButton();
                textButtonVisibility = content.getButtonVisibility();
            }

            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            }

            if (subtitle != null) {
                subtitleColor = subtitle.getColorValue();
                subtitleText = subtitle.getText();
            }

            if (banner != null) {
                backgroundColor = banner.getBackground();
                image = banner.getImage();
                videoVisibility = banner.getVideoVisibility();
            }

            Text buttonTitle = null;

            if (button != null) {
                buttonTitle = button.getTitle();
                // The button is enabled only when its model reports a link.
                textButtonEnabled = button.hasLink();
            }

            if (buttonTitle != null) {
                textButtonLabel = buttonTitle.getText();
                textButtonLabelColor = buttonTitle.getColorValue();
            }

        }

        // All value views share one dirty mask, so they are written together.
        if (dirtyFlagsSpan0 != 0) {
            button.setEnabled(textButtonEnabled);
            TextViewBindingAdapter.setText(button, textButtonLabel);
            button.setTextColor(textButtonLabelColor);
            button.setVisibility(textButtonVisibility);
            // The icon tint reuses the label color, wrapped as a ColorStateList.
            button.setIconTint(Converters.convertColorToColorStateList(textButtonLabelColor));
            ViewBindings.setBackgroundColorHex(container, backgroundColor);
            ViewBindings.loadImage(this.image, image, null, 0, false, false);
            // One feature-highlights visibility drives both the list and the right column.
            list.setVisibility(featureHighlightsVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
            this.subtitleText.setTextColor(subtitleColor);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.titleText.setTextColor(titleColor);
            this.titleText.setVisibility(titleVisibility);
            rightColumn.setVisibility(featureHighlightsVisibility);
            vvSbContent.setVisibility(videoVisibility);
        }

        // Only the full-rebind bit attaches the listeners. Because they read live fields at tap
        // time, they never need reattaching when the item changes.
        if ((dirtyFlags & 0b0100) != 0) {
            button.setOnClickListener(ctaClickListener);
            overlay.setOnClickListener(bannerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the router bit that executeBindings ignores.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 68 and 108 are the ids the setters pass to notifyPropertyChanged. Any other id is left
        // unset and reported with false.
        if (68 == variableId) {
            setItem((HomePageItem) variable);
        } else if (108 == variableId) {
            setRouter((Router) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. It drops the item and router bits, because the
            // full-rebind bit already makes executeBindings refresh everything.
            dirtyFlags = 0b0100;
        }
        requestRebind();
    }


    private TwoColBannerWithVideoV2ItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 0 is the number of locally observed fields, matching the onFieldChange that always
        // returns false. The casts follow the slot order set by the layout.
        super(component, view, 0
        , (MaterialButton) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[3]
        , (View) bindings[7]
        , (View) bindings[9]
        , (View) bindings[10]
        , (PlayerView) bindings[1]
        );
        // Clears the marker tags the layout placed on bound views once they have been mapped.
        this.button.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.list.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.overlay.setTag(null);
        this.rightColumn.setTag(null);
        this.vvSbContent.setTag(null);
        // Links the root view to this binding so that a lookup from the view finds it.
        setRootTag(view);
        // The listeners are created before invalidateAll so the first full-rebind pass has them to
        // attach.
        this.bannerClickListener = new ClickCallbackListener(this, 1);
        this.ctaClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

}
