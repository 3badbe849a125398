/*
 * Binds a ContentItem listing model onto a product card of fifteen views. setItem stores the item,
 * marks it dirty and requests a rebind. executeBindings later reads the item's title, subtitle,
 * price, MRP, member-price, overlay and button data and writes text, colors, visibility,
 * backgrounds and images into the views. A single dirtyFlags mask, guarded by synchronized blocks,
 * records what changed between a setter or invalidateAll and the next executeBindings, which
 * snapshots and clears it. The MRP strike-through is applied only on a full invalidation, while
 * item changes refresh everything else.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.OverlyText;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.network.models.listing.Membership;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.card.MaterialCardView;

public class ListItemBindingImpl extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept in this class rather than the superclass; it is assigned from binding slot 2 in the
     * private constructor and driven by the overlay visibility.
     */
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Bit 2 marks a new item and bit 4 a full invalidation. Starting at -1 sets every bit, so the
     * first executeBindings binds all views and also applies the strike-through.
     */
    private long dirtyFlags = -1L;

    public ListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps the inflated hierarchy into 15 binding slots. Both tables are null, so there are no
        // included layouts and no id-only views, and the private constructor casts each slot by
        // index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the item and ORs in bit 2 under the lock, so it cannot race with executeBindings
     * clearing the mask. It then notifies observers with property id 27 and schedules a rebind;
     * the views change on the next executeBindings, not here.
     */
    @Override
    public void setItem(@Nullable ContentItem contentItem) {
        this.item = contentItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Only stores the Router. It sets no dirty bit and requests no rebind, and executeBindings
     * does not read it, so changing it alone leaves the views as they are.
     */
    @Override
    public void setListener(@Nullable Router router) {
        this.listener = router;
    }

    /**
     * Snapshots and clears the dirty mask under the lock, so a setItem arriving mid-bind sets
     * fresh bits and schedules another pass instead of being lost. Example: after setItem on an
     * already bound card the snapshot is 2. 2 & 6 is nonzero, so all item-driven views are
     * refreshed, while 2 & 4 is 0, so the strike-through step is skipped.
     */
    @Override
    protected void executeBindings() {
        int mrpColor, priceColor, subtitleColor, titleColor, overlayTitleColor, prefixColor, suffixColor;
        int iconVisibility, backgroundColor, memberBackgroundColor, overlayVisibility, overlayImageVisibility, memberButtonIconVisibility, memberPriceVisibility, subtitleVisibility;
        String overlayImageUrl, memberButtonIconUrl, imageUrl, memberIconUrl;
        String memberAreaTitleText, memberAreaMrpText, priceText, titleText, subtitleText, prefixText, suffixText;

        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentItem contentItem = this.item;
        // Mask 6 covers a new item (2) and a full invalidation (4); either way every value is
        // recomputed from the current item.
        if ((j2 & 6L) != 0) {
            OverlyText overlayData = null;
            Iconable buttonData = null;
            Text mrpData = null;
            Text priceData = null;
            Text titleData = null;
            Text subtitleData = null;
            Membership memberData = null;

            // Defaults apply when the item or a nested model is null: 0 for colors (transparent)
            // and visibilities (View.VISIBLE), and null for texts and image URLs. A null item
            // therefore leaves every view empty and visible except the action button, which is
            // hidden because the button is also null.
            mrpColor = 0;
            priceColor = 0;
            subtitleColor = 0;
            titleColor = 0;
            overlayTitleColor = 0;
            prefixColor = 0;
            suffixColor = 0;
            backgroundColor = 0;
            memberBackgroundColor = 0;
            overlayVisibility = 0;
            overlayImageVisibility = 0;
            memberPriceVisibility = 0;
            subtitleVisibility = 0;
            overlayImageUrl = null;
            memberButtonIconUrl = null;
            imageUrl = null;
            memberIconUrl = null;
            memberAreaTitleText = null;
            memberAreaMrpText = null;
            priceText = null;
            titleText = null;
            subtitleText = null;
            prefixText = null;
            suffixText = null;
            memberButtonIconVisibility = 0;
            iconVisibility = 0;

            // The item's getters are read only when the item is non-null. Nested models are then
            // unpacked one level at a time, each behind its own null check.
            if (contentItem != null) {
                overlayData = contentItem.getOverlay();
                mrpData = contentItem.getMrp();
                memberPriceVisibility = contentItem.getMemberPriceVisibility();
                subtitleVisibility = contentItem.getSubtitleVisibility();
                buttonData = contentItem.getButton();
                imageUrl = contentItem.getImage();
                overlayVisibility = contentItem.getOverlayVisibility();
                subtitleData = contentItem.getSubtitle();
                titleData = contentItem.getTitle();
                memberData = contentItem.getMemberPrice();
                priceData = contentItem.getPrice();
            }
            Text overlayTitleFData = null;
            if (overlayData != null) {
                backgroundColor = overlayData.getBackgroundColor();
                overlayImageUrl = overlayData.getImage();
                overlayImageVisibility = overlayData.getImageVisibility();
                overlayTitleFData = overlayData.getTitle();
            }
            if (mrpData != null) {
                memberAreaMrpText = mrpData.getText();
                mrpColor = mrpData.getColorValue();
            }
            // A missing button, including the null-item case, later sets the action button's
            // visibility to 8 (View.GONE); otherwise the button keeps visibility 0 and shows its
            // icon URL.
            boolean isButtonNull = buttonData == null;
            if ((j2 & 6L) != 0) {
                j2 |= isButtonNull ? 16L : 8L;
            }
            if (buttonData != null) memberButtonIconUrl = buttonData.getIcon();
            if (subtitleData != null) {
                subtitleText = subtitleData.getText();
                subtitleColor = subtitleData.getColorValue();
            }
            if (titleData != null) {
                titleColor = titleData.getColorValue();
                titleText = titleData.getText();
            }
            Text prefixData = null;
            Text suffixData = null;
            Background backgroundData = null;

            // Membership supplies the member-price strip: its background, prefix and suffix texts,
            // icon and icon visibility.
            if (memberData != null) {
                backgroundData = memberData.getBackground();
                prefixData = memberData.getPrefix();
                memberIconUrl = memberData.getIcon();
                suffixData = memberData.getSuffix();
                iconVisibility = memberData.getIconVisibility();
            }
            if (priceData != null) {
                priceColor = priceData.getColorValue();
                priceText = priceData.getText();
            }
            if (isButtonNull) memberButtonIconVisibility = 8;
            if (overlayTitleFData != null) {
                memberAreaTitleText = overlayTitleFData.getText();
                overlayTitleColor = overlayTitleFData.getColorValue();
            }

            // Without a Background the member strip keeps color 0.
            if (backgroundData != null) memberBackgroundColor = backgroundData.parseColor();

            if (prefixData != null) {
                prefixText = prefixData.getText();
                prefixColor = prefixData.getColorValue();
            }
            if (suffixData != null) {
                suffixText = suffixData.getText();
                suffixColor = suffixData.getColorValue();
            }
        } else {
            // Java requires every local to be definitely assigned. These values are never applied,
            // because the view updates below are guarded by the same mask 6.
            mrpColor = 0;
            priceColor = 0;
            subtitleColor = 0;
            titleColor = 0;
            overlayTitleColor = 0;
            prefixColor = 0;
            suffixColor = 0;
            iconVisibility = 0;
            backgroundColor = 0;
            memberBackgroundColor = 0;
            overlayVisibility = 0;
            overlayImageVisibility = 0;
            memberButtonIconVisibility = 0;
            memberPriceVisibility = 0;
            subtitleVisibility = 0;
            overlayImageUrl = null;
            memberButtonIconUrl = null;
            imageUrl = null;
            memberIconUrl = null;
            memberAreaTitleText = null;
            memberAreaMrpText = null;
            priceText = null;
            titleText = null;
            subtitleText = null;
            prefixText = null;
            suffixText = null;
        }
        // The item container and the card share overlayVisibility, so hiding the overlay hides the
        // whole card. The container's background comes from the overlay's background color.
        if ((j2 & 6L) != 0) {
            ViewBindingAdapter.setBackground(this.itemContainer, Converters.convertColorToDrawable(backgroundColor));

            this.itemContainer.setVisibility(overlayVisibility);

            this.actionButton.setVisibility(memberButtonIconVisibility);
            ViewBindings.loadImage(this.actionButton, memberButtonIconUrl, null, 0f, false, false);

            this.icon.setVisibility(iconVisibility);
            ViewBindings.loadImage(this.icon, memberIconUrl, null, 0f, false, false);

            ViewBindings.loadImage(this.productImage, imageUrl, null, 0f, false, false);

            this.overlay.setVisibility(overlayImageVisibility);
            ViewBindings.loadImage(this.overlay, overlayImageUrl, null, 0f, false, false);

            // The member-price suffix goes to variantView and its prefix to memberPriceView
            // further down; ctaView shows the overlay title.
            TextViewBindingAdapter.setText(this.variantView, suffixText);
            this.variantView.setTextColor(suffixColor);

            this.cardView.setVisibility(overlayVisibility);

            // imageLayout is the member-price strip: it is shown according to the item's
            // member-price visibility and filled with the membership background color.
            this.imageLayout.setVisibility(memberPriceVisibility);
            ViewBindingAdapter.setBackground(this.imageLayout, Converters.convertColorToDrawable(memberBackgroundColor));

            TextViewBindingAdapter.setText(this.mrpView, memberAreaMrpText);
            this.mrpView.setTextColor(mrpColor);

            TextViewBindingAdapter.setText(this.ctaView, memberAreaTitleText);
            this.ctaView.setTextColor(overlayTitleColor);

            TextViewBindingAdapter.setText(this.priceView, priceText);
            this.priceView.setTextColor(priceColor);

            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setTextColor(subtitleColor);
            this.subtitleView.setVisibility(subtitleVisibility);

            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColor);

            TextViewBindingAdapter.setText(this.memberPriceView, prefixText);
            this.memberPriceView.setTextColor(prefixColor);
        }
        // Bit 4 comes only from invalidateAll or the initial -1 mask, so the strike-through is set
        // once per full invalidation and not on every setItem.
        if ((j2 & 4L) != 0) {
            ViewBindings.setStrikeThrough(this.mrpView, true);
        }
    }

    /**
     * Any set bit, including the initial -1, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Assigns 4 rather than ORing it in. Because 4 lies inside mask 6, the full pass rebinds
     * everything anyway, so overwriting a pending bit 2 loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Casts the mapped slots into the superclass view fields by index; slot 2 is the card, which
     * is kept as a field of this class.
     */
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[3], (ImageButton) objArr[8], (ImageView) objArr[13], (ImageView) objArr[1], (ImageView) objArr[4], (TextView) objArr[14], (ConstraintLayout) objArr[11], (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[12]);
        // Clears the tags that marked these views for binding.
        this.root.setTag(null);
        this.itemContainer.setTag(null);
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.productImage.setTag(null);
        this.overlay.setTag(null);
        this.variantView.setTag(null);
        this.cardView = (MaterialCardView) objArr[2];
        this.cardView.setTag(null);
        this.imageLayout.setTag(null);
        this.mrpView.setTag(null);
        this.ctaView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.memberPriceView.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(view);
        invalidateAll();
    }
}
