/*
 * Binds a LayoutContent to a two-column banner layout with an image, a player view and two text
 * views, and routes taps on the image and on one text view through a Router. The setters store the
 * new value, set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the same lock, and copies values onto the views only for the bits it finds. Bit
 * 1 marks the router, bit 2 the content and bit 4 a full rebind, so a router change alone never
 * touches the views; the router is read only when a click arrives through onItemClicked.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class TwoColBannerWithVideoImageBindingImpl extends TwoColBannerWithVideoImageBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Carries source id 1 and is set on the image, so taps on it route to the banner link.
     */
    private final View.OnClickListener bannerClickListener;
    /**
     * Carries source id 2 and is set on descriptionText, so taps on it route to the primary button
     * link.
     */
    private final View.OnClickListener buttonClickListener;
    /**
     * Pending-change bits (1 router, 2 content, 4 full rebind). The setters, executeBindings,
     * hasPendingBindings and invalidateAll read and write it inside synchronized(this), so a
     * setter and a rebind never lose each other's bits.
     */
    private long dirtyFlags;

    public TwoColBannerWithVideoImageBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings fills a 10-slot array (indices 0 to 9) from tagged views and from
        // sViewsWithIds, and the private constructor casts each slot to its view type.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContent(LayoutContent layoutContent) {
        this.content = layoutContent;
        synchronized (this) {
            // Bit 2 passes the 6 mask, so the next executeBindings rewrites every content-driven
            // view.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            // Bit 1 alone is outside both masks in executeBindings, so no view changes here;
            // onItemClicked reads the router fresh on each tap.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View v) {
        LayoutContent layoutContent;
        // Id 1 (the image) routes the banner link and id 2 (descriptionText) the primary button
        // link; any other id does nothing, and nothing is routed while the router, the content or
        // the nested object is null.
        if (position != 1) {
            if (position == 2) {
                Router router = this.router;
                layoutContent = this.content;
                if (router != null && layoutContent != null) {
                    PrimaryButton primaryButton = layoutContent.getPrimaryButton();
                    if (primaryButton != null) {
                        router.route(primaryButton.getLink());
                    }
                }
            }
        } else {
            Router router2 = this.router;
            layoutContent = this.content;
            if (router2 != null && layoutContent != null) {
                BannerWithTitle bannerWithTitle = layoutContent.getBanner();
                if (bannerWithTitle != null) {
                    router2.route(bannerWithTitle.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear happen in one lock, so a setter that runs after this point sets a
            // bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LayoutContent layoutContent = this.content;
        // These are the defaults when content is null: 0 is View.VISIBLE and color 0 is fully
        // transparent, so with null content every view stays shown with empty text.
        int descriptionVisibility = 0;
        int layoutVisibility = 0;
        int imageVisibility = 0;
        int videoVisibility = 0;
        int descriptionColor = 0;
        int descriptionTextColor = 0;
        String descriptionValue = null;
        String descriptionText2Value = null;
        String descriptionImageUrl = null;
        if ((flags & 6L) != 0) {
            if (layoutContent != null) {
                PrimaryButton primaryButton = layoutContent.getPrimaryButton();
                int layoutVisibilityValue = layoutContent.getSubtitleVisibility();
                imageVisibility = layoutContent.getImageVisibility();
                descriptionVisibility = layoutContent.getButtonVisibility();
                BannerWithTitle bannerWithTitle = layoutContent.getBanner();
                Text descriptionText2 = layoutContent.getSubtitle();
                // The subtitle feeds actionText and the primary button's label feeds
                // descriptionText, as the apply block below shows.
                layoutVisibility = layoutVisibilityValue;

                Text buttonText = primaryButton != null ? primaryButton.getText() : null;
                if (bannerWithTitle != null) {
                    descriptionImageUrl = bannerWithTitle.getImageUrl();
                    videoVisibility = bannerWithTitle.getVideoVisibility();
                }
                if (descriptionText2 != null) {
                    descriptionTextColor = descriptionText2.getColorValue();
                    descriptionValue = descriptionText2.getText();
                }
                if (buttonText != null) {
                    descriptionColor = buttonText.getColorValue();
                    descriptionText2Value = buttonText.getText();
                }
            }
        }

        if ((flags & 6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionText2Value);
            this.descriptionText.setTextColor(descriptionColor);
            this.descriptionText.setVisibility(descriptionVisibility);
            // innerLayout and image share the content's image visibility.
            this.innerLayout.setVisibility(imageVisibility);
            this.image.setVisibility(imageVisibility);
            // Runs on every content change, and receives a null URL when the banner is missing.
            ViewBindings.loadImage(this.image, descriptionImageUrl, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, descriptionValue);
            this.actionText.setTextColor(descriptionTextColor);
            this.actionText.setVisibility(layoutVisibility);
            this.vvSbContent.setVisibility(videoVisibility);
        }

        // Only invalidateAll sets bit 4, and the constructor calls it, so listeners are attached
        // on the first bind rather than on each content change.
        if ((flags & 4L) != 0) {
            this.descriptionText.setOnClickListener(this.buttonClickListener);
            this.image.setOnClickListener(this.bannerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the router bit alone.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending router or content bits are dropped; bit 4 alone
            // still passes the 6 mask and rebinds everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have an id but no binding tag get fixed slots 6 to 9 in the bindings array.
        sparseIntArray.put(R.id.v_start, 6);
        sViewsWithIds.put(R.id.v_end, 7);
        sViewsWithIds.put(R.id.v_player_cover, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
    }

    private TwoColBannerWithVideoImageBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[9], (TextView) bindings[4], (View) bindings[7], (View) bindings[8], (View) bindings[6], (PlayerView) bindings[2]);
        // invalidateAll below replaces this with 4, which still triggers a full first bind.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each tagged view.
        this.descriptionText.setTag(null);
        this.innerLayout.setTag(null);
        this.topDivider.setTag(null);
        this.image.setTag(null);
        this.actionText.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first executeBindings attaches non-null listeners.
        this.bannerClickListener = new ClickCallbackListener(this, 1);
        this.buttonClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }
}
