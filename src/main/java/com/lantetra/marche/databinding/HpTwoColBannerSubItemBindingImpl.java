/*
 * Binds one LayoutContentItem to a card that shows a banner image, an action button and a label,
 * and routes taps through a Router. setItem() and setRouter() store their values, set a dirty bit
 * and request a rebind. executeBindings() reads the item's banner, title and button, then pushes
 * the image, text, colors, visibility, enabled state and background tint into the views. Two
 * ClickCallbackListener instances, created once with ids 1 and 2, call back into onItemClicked().
 * That method reads the current router and item at tap time and routes either the banner's link or
 * the button's link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class HpTwoColBannerSubItemBindingImpl extends HpTwoColBannerSubItemBinding implements ClickCallbackListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The button is not passed to the parent constructor, so it is held here, cast from slot 3 of
     * the mapped array.
     */
    private final MaterialButton actionButton;
    /**
     * The id 2 listener, attached to the button; it routes the button's link.
     */
    private final View.OnClickListener buttonClickListener;
    /**
     * The id 1 listener, attached to the banner image; it routes the banner's link.
     */
    private final View.OnClickListener commentsClickListener;
    /**
     * Bit 1 is the router, bit 2 the item and bit 4 the full rebind from invalidateAll(). Starting at -1 keeps
     * hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1;

    public HpTwoColBannerSubItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No ID table is needed: all four slots (0 content, 1 image, 2 label, 3 button) are filled
        // from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(LayoutContentItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 is one of the two bits covered by mask 6 in executeBindings(), so a new item
            // rewrites every view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * The router sets bit 1, which no mask in executeBindings() tests. It is read only at click time, so
     * changing it redraws nothing.
     */
    @Override
    public void setRouter(Router Router) {
        this.mRouter = Router;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int which, View view) {
        Router router;
        LayoutContentItem item;
        switch (which) {
            case 1:
                router = this.mRouter;
                item = this.mItem;
                // A tap that comes before both the router and the item are set does nothing.
                if (router != null && item != null) {
                    Banner banner = item.getBanner();
                    // An item without a banner also makes the tap a no-op. Otherwise the link is
                    // passed to route() exactly as getLink() returns it.
                    if (banner != null) {
                        router.route(banner.getLink());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                router = this.mRouter;
                item = this.mItem;
                if (router != null && item != null) {
                    PrimaryButton primaryButton = item.getButton();
                    // The button branch follows the same pattern: a missing router, item or button
                    // means no routing.
                    if (primaryButton != null) {
                        router.route(primaryButton.getLink());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        int titleVisibility;
        Banner banner;
        int buttonVisibility;
        Text title;
        PrimaryButton button;
        int titleColor;
        boolean buttonEnabled;
        String buttonTitle;
        int buttonTitleColor;
        int buttonBackgroundColor;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LayoutContentItem item = this.mItem;
        String bannerImage = null;
        String titleText = null;
        titleVisibility = 0;
        banner = null;
        buttonVisibility = 0;
        title = null;
        titleColor = 0;
        button = null;
        int buttonColor = 0;
        buttonEnabled = false;
        buttonTitle = null;
        buttonTitleColor = 0;
        buttonBackgroundColor = 0;
        // Mask 6 means the item changed or invalidateAll() ran. With a null item every value keeps its default
        // (null, 0 or false), so the views are cleared, not left stale. Visibility 0 is
        // View.VISIBLE.
        if ((dirtyFlags & 6) != 0) {
            boolean enabled;
            Text buttonText;
            if (item != null) {
                titleVisibility = item.getTitleVisibility();
                banner = item.getBanner();
                buttonVisibility = item.getButtonVisibility();
                title = item.getTitle();
                button = item.getButton();
            }
            if (banner != null) {
                bannerImage = banner.getImage();
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleText = title.getText();
            }
            // With no button, enabled stays false, so the button is disabled, and its background
            // color stays 0.
            if (button != null) {
                buttonText = button.getTitle();
                enabled = button.hasLink();
                buttonColor = button.getBackgroundColor();
            } else {
                buttonText = null;
                enabled = false;
            }
            // Text and text color come only from the button's title. The enabled state and tint
            // are copied in either branch, so a button that has a link but no title is still
            // enabled.
            if (buttonText != null) {
                buttonTitle = buttonText.getText();
                buttonTitleColor = buttonText.getColorValue();
                buttonEnabled = enabled;
                buttonBackgroundColor = buttonColor;
            } else {
                buttonEnabled = enabled;
                buttonBackgroundColor = buttonColor;
            }
        }
        // The listener objects never change, so they are attached only on the pass that follows
        // invalidateAll().
        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(this.commentsClickListener);
            this.actionButton.setOnClickListener(this.buttonClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindings.loadImage(this.imageView, bannerImage, null, 0.0f, false, false);
            this.actionButton.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.actionButton, buttonTitle);
            this.actionButton.setTextColor(buttonTitleColor);
            // The visibility value comes straight from the item, so the item alone decides whether
            // the button is shown.
            this.actionButton.setVisibility(buttonVisibility);
            ViewBindings.setBackgroundTint(this.actionButton, buttonBackgroundColor);
            TextViewBindingAdapter.setText(this.linkLabelView, titleText);
            this.linkLabelView.setTextColor(titleColor);
            this.linkLabelView.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any of the router, item or full-rebind bits is still waiting for
            // a pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing drops pending bits 1 and 2. This is harmless because
            // mask 6 includes bit 4 and every value is read again.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private HpTwoColBannerSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.content.setTag(null);
        this.imageView.setTag(null);
        // The button is cast and untagged after super() because the parent constructor does not
        // take it.
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        this.linkLabelView.setTag(null);
        setRootTag(root);
        this.buttonClickListener = new ClickCallbackListener(this, 2);
        this.commentsClickListener = new ClickCallbackListener(this, 1);
        // invalidateAll() runs after the listeners exist, so the first executeBindings() attaches non-null listeners.
        invalidateAll();
    }
}
