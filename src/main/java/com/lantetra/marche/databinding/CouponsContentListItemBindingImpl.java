/*
 * Binds a CouponItem row: a price line with an icon, a subtitle, the left secondary action shown
 * in titleView and the right secondary action shown in the MaterialButton. The setters record the
 * item and the router under separate dirty bits. executeBindings unpacks the item's TextWithIcon
 * and its two Clickable buttons into locals, defaulting to null, 0 or false, and writes them to
 * the views only when the item bit or the full-rebind bit is set. Two ClickCallbackListener
 * instances made in the constructor send clicks back to onItemClicked with ids 1 and 2, and that
 * method reads the current router and item at the moment of the click.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon;
import com.lantetra.marche.core.network.models.listingcoupons.CouponItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class CouponsContentListItemBindingImpl extends CouponsContentListItemBinding implements ClickCallbackListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 router, 0x2 coupon item, 0x4 full rebind. The field starts at -1, so everything is
     * pending.
     */
    private long dirtyFlags;
    /**
     * Carries source id 1 and is attached to titleView, which shows the left secondary button.
     */
    private final View.OnClickListener primaryClickListener;
    /**
     * Carries source id 2 and is attached to the MaterialButton, which shows the right secondary
     * button.
     */
    private final View.OnClickListener secondaryClickListener;

    public CouponsContentListItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    @Override // com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler
    public final void onItemClicked(int sourceId, View view) {
        // Id 1 routes the left button's link and id 2 routes the right button's link; any other id
        // does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                Router router = this.mRouter;
                CouponItem couponItem = this.mCouponItem;
                // The router and item are read when the click happens, so a router set after the
                // last bind still works. A click that comes before both are set, or on an item
                // with no such button, is ignored.
                if (router != null && couponItem != null) {
                    Clickable rightSecondaryButton = couponItem.getRightSecondaryButton();
                    if (rightSecondaryButton != null) {
                        router.route(rightSecondaryButton.getLink());
                    }
                }
            }
        } else {
            Router router2 = this.mRouter;
            CouponItem couponItem2 = this.mCouponItem;
            if (router2 != null && couponItem2 != null) {
                Clickable leftSecondaryButton = couponItem2.getLeftSecondaryButton();
                if (leftSecondaryButton != null) {
                    router2.route(leftSecondaryButton.getLink());
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CouponItem couponItem = this.mCouponItem;
        String rightButtonText = null;
        int rightButtonColor = 0;
        // Keeps only bits 0x2 and 0x4 and drops the router bit. For example, flags = 0x1 after
        // setRouter gives itemFlags = 0, so no view is touched.
        long itemFlags = 6 & flags;
        String subtext;
        boolean enabled;
        int rightButtonVisibility;
        int subtextVisibility;
        String leftButtonText;
        int textColor;
        int textVisibility;
        String text;
        int iconVisibility;
        int leftButtonVisibility;
        String iconUrl;
        int leftButtonColor;
        if (itemFlags != 0) {
            Clickable rightSecondaryButton;
            TextWithIcon textWithIcon;
            Clickable leftSecondaryButton;
            // A null item falls back to nulls, zeros and false, so each row field is cleared
            // instead of keeping an earlier item's values.
            if (couponItem != null) {
                subtext = couponItem.getSubtext();
                subtextVisibility = couponItem.getSubtextVisibility();
                rightSecondaryButton = couponItem.getRightSecondaryButton();
                leftButtonVisibility = couponItem.getLeftSecondaryButtonVisibility();
                enabled = couponItem.isEnabled();
                textWithIcon = couponItem.getText();
                rightButtonVisibility = couponItem.getRightSecondaryButtonVisibility();
                textVisibility = couponItem.getTextVisibility();
                leftSecondaryButton = couponItem.getLeftSecondaryButton();
            } else {
                leftSecondaryButton = null;
                subtext = null;
                rightSecondaryButton = null;
                textWithIcon = null;
                subtextVisibility = 0;
                leftButtonVisibility = 0;
                enabled = false;
                rightButtonVisibility = 0;
                textVisibility = 0;
            }
            // A missing right button leaves its text null and its color 0.
            if (rightSecondaryButton != null) {
                rightButtonText = rightSecondaryButton.getText();
                rightButtonColor = rightSecondaryButton.parseColor();
            } else {
                rightButtonText = null;
                rightButtonColor = 0;
            }
            // TextWithIcon supplies the price view's text and color and the image view's
            // visibility and URL.
            if (textWithIcon != null) {
                text = textWithIcon.getText();
                iconVisibility = textWithIcon.getIconVisibility();
                iconUrl = textWithIcon.getIcon();
                textColor = textWithIcon.getColorInt();
            } else {
                text = null;
                iconUrl = null;
                textColor = 0;
                iconVisibility = 0;
            }
            // The left button's text and parsed color go to titleView.
            if (leftSecondaryButton != null) {
                leftButtonColor = leftSecondaryButton.parseColor();
                leftButtonText = leftSecondaryButton.getText();
            } else {
                leftButtonText = null;
                leftButtonColor = 0;
            }
        } else {
            // These defaults only satisfy definite assignment; the view writes below are skipped
            // under the same itemFlags test.
            leftButtonText = null;
            subtext = null;
            text = null;
            iconUrl = null;
            leftButtonColor = 0;
            enabled = false;
            leftButtonVisibility = 0;
            rightButtonVisibility = 0;
            subtextVisibility = 0;
            textColor = 0;
            textVisibility = 0;
            iconVisibility = 0;
        }
        // The listeners are attached only on a full rebind, which the constructor and
        // invalidateAll request; a changed item does not attach them again.
        if ((flags & 4) != 0) {
            this.button.setOnClickListener(this.secondaryClickListener);
            this.titleView.setOnClickListener(this.primaryClickListener);
        }
        if (itemFlags != 0) {
            TextViewBindingAdapter.setText(this.button, rightButtonText);
            this.button.setTextColor(rightButtonColor);
            this.button.setVisibility(rightButtonVisibility);
            // titleView's enabled state comes from the item, while its text, color and visibility
            // come from the left button.
            this.titleView.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.titleView, leftButtonText);
            this.titleView.setTextColor(leftButtonColor);
            this.titleView.setVisibility(leftButtonVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtext);
            this.subtitleView.setVisibility(subtextVisibility);
            TextViewBindingAdapter.setText(this.priceView, text);
            this.priceView.setTextColor(textColor);
            this.priceView.setVisibility(textVisibility);
            this.imageView.setVisibility(iconVisibility);
            // When there is no TextWithIcon, the icon is loaded with a null URL and visibility 0.
            ViewBindings.loadImage(this.imageView, iconUrl, null, 0.0f, false, false);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The barrier and the divider are found by id into slots 6 and 7; all other views are
        // tagged.
        sparseIntArray.put(R.id.br, 6);
        sparseIntArray.put(R.id.v_divider, 7);
    }

    private CouponsContentListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the slot index the layout assigns. The barrier and divider are only
        // exposed as fields, not bound.
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (Barrier) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[7], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll, so they exist by the time the
        // full-rebind pass attaches them.
        this.secondaryClickListener = new ClickCallbackListener(this, 2);
        this.primaryClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override // com.lantetra.marche.databinding.CouponsContentListItemBinding
    public void setCouponItem(CouponItem couponItem) {
        this.mCouponItem = couponItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.databinding.CouponsContentListItemBinding
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 0x1 is set and a rebind is requested, but executeBindings masks it out; the
            // router matters only when a click arrives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 4, which both guards attaching the listeners and passes the 0x6 item
            // mask.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
