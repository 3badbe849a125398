/*
 * Binds an AddOnItem and a Router to an add-on card: an image, a badge, two text views, a
 * call-to-action label, and a card whose stroke, tint and label colours depend on whether the call
 * to action has a link. Each setter stores its value, sets a dirty bit under the lock and requests
 * a rebind. executeBindings then takes a snapshot of the bits, clears them and pushes only the
 * view updates they require. Bit 1 is the router, bit 2 the item and bit 4 a full rebind, and the
 * router is read only when one of the two click ids reaches onItemClicked.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.ClickableIconText;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.AddOnItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.card.MaterialCardView;

public class AddsOnSubitemBindingImpl extends AddsOnSubitemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Puts the recycler view's id at slot 7 of the bindings array so mapBindings finds it, even
     * though no expression binds it.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final TextView titleText;

    @NonNull
    private final View.OnClickListener primaryClickListener;

    @NonNull
    private final View.OnClickListener secondaryClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_styles, 7);
    }

    public AddsOnSubitemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Eight slots, indices 0 to 7, which match the casts in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewsWithIds));
    }

    @Override
    public void setAddOnItem(@Nullable AddOnItem addOnItem) {
        this.addOnItem = addOnItem;
        synchronized (this) {
            // Bit 2 marks the item; executeBindings recomputes every value derived from the item
            // when bit 2 or bit 4 is set.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.router = router;
        synchronized (this) {
            // Bit 1 is recorded, but no view update in executeBindings tests it, because the
            // router is read only in onItemClicked.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, @NonNull View view) {
        // Id 1 comes from the image's listener and routes to the item's own link. Id 2 comes from
        // the card's listener and routes to the call to action's link. Either case does nothing
        // while the router or the item is still null.
        switch (id) {
            case 1:
                if (this.router != null && this.addOnItem != null) {
                    this.router.route(this.addOnItem.getLink());
                }
                break;
            case 2:
                if (this.router != null && this.addOnItem != null) {
                    ClickableIconText cta = this.addOnItem.getCta();
                    if (cta != null) {
                        this.router.route(cta.getLink());
                    }
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {

        long numFlags;

        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets a fresh bit and triggers another pass, so its change is not lost.
            numFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        @Nullable
        AddOnItem addOn = this.addOnItem;
        boolean isPrimary = false;
        @Nullable
        String ctaText = null;
        @Nullable
        String badgeUrl = null;
        @Nullable
        String imageUrl = null;
        @Nullable
        String addOnTitleText = null;
        @Nullable
        String priceText = null;
        @ColorInt
        int titleColor = 0;
        @ColorInt
        int priceColor = 0;
        @ColorInt
        int strokeColor = 0;
        @ColorInt
        int backgroundTint = 0;
        @ColorInt
        int ctaColor = 0;

        // Non-zero when the item changed (2) or a full rebind is pending (4); a change to the
        // router alone (1) skips all of this.
        long flags = numFlags & 6;
        if (flags != 0) {
            @Nullable
            Text addOnTitle = null;
            @Nullable
            Text priceTitle = null;
            @Nullable
            ClickableIconText cta = null;
            // Each level of the chain is null-checked, so a null item, title, price or call to
            // action leaves the matching texts null and colours 0.
            if (addOn != null) {
                addOnTitle = addOn.getTitle();
                priceTitle = addOn.getPrice();
                imageUrl = addOn.getImage();
                cta = addOn.getCta();
            }
            if (addOnTitle != null) {
                titleColor = addOnTitle.getColorValue();
                addOnTitleText = addOnTitle.getText();
            }
            if (priceTitle != null) {
                priceColor = priceTitle.getColorValue();
                priceText = priceTitle.getText();
            }
            if (cta != null) {
                ctaText = cta.getText();
                // A call to action with a link selects the primary style; a missing call to action
                // leaves isPrimary false and so selects the secondary style.
                isPrimary = cta.hasLink();
                badgeUrl = cta.getIcon();
            }
            if (flags != 0) {
                if (isPrimary) {
                    numFlags |= 336;
                } else {
                    numFlags |= 168;
                }
            }
            // Example: with a linked call to action the card gets an accent stroke, a white
            // background and accent label text. Without one it gets a white stroke, an accent
            // background and white label text.
            strokeColor = isPrimary ? ViewDataBinding.getColorFromResource(card, R.color.accent)
                    : ViewDataBinding.getColorFromResource(card, R.color.white);
            backgroundTint = isPrimary ? ViewDataBinding.getColorFromResource(card, R.color.white)
                    : ViewDataBinding.getColorFromResource(card, R.color.accent);
            ctaColor = isPrimary ? ViewDataBinding.getColorFromResource(this.titleText, R.color.accent)
                    : ViewDataBinding.getColorFromResource(this.titleText, R.color.white);
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((numFlags & 4) != 0) {
            image.setOnClickListener(primaryClickListener);
            card.setOnClickListener(secondaryClickListener);
        }
        if ((numFlags & 6) != 0) {
            ViewBindings.loadImage(image, imageUrl, null, 0f, false, false);
            ViewBindings.loadImage(badge, badgeUrl, null, 0f, false, false);
            card.setStrokeColor(strokeColor);
            // The card's label shows the call-to-action text and colour, titleView shows the
            // price, and subtitleView shows the item's title.
            TextViewBindingAdapter.setText(this.titleText, ctaText);
            this.titleText.setTextColor(ctaColor);
            TextViewBindingAdapter.setText(titleView, priceText);
            titleView.setTextColor(priceColor);
            TextViewBindingAdapter.setText(subtitleView, addOnTitleText);
            subtitleView.setTextColor(titleColor);
            // View.setBackgroundTintList exists only from API level 21, so older builds keep the
            // layout's own background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                card.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTint));
            }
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
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    private AddsOnSubitemBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view,
                             @NonNull final Object[] bindings) {

        super(component, view, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[1], (ImageView) bindings[5], (MaterialCardView) bindings[4],
                (RecyclerView) bindings[7], (TextView) bindings[3], (TextView) bindings[2]);

        container.setTag(null);
        image.setTag(null);
        badge.setTag(null);
        card.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        // Each setTag(null) clears the marker that mapBindings used to find that view.
        setRootTag(view);

        // Both listeners must exist before invalidateAll, because the first full rebind attaches
        // them.
        primaryClickListener = new ClickCallbackListener(this, 1);
        secondaryClickListener = new ClickCallbackListener(this, 2);

        invalidateAll();
    }
}
