/*
 * Binds a GiftWrapStrip model and a Router to a smaller strip with one image, a title and one
 * button. Setters mark dirty bits and request a rebind. executeBindings snapshots the bits, reads
 * the model through null-checked getters, and applies the background colour, image, title and
 * button styling. The single click listener is attached on a full rebind and routes the strip
 * button's link through the current router.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Button;
import com.lantetra.marche.core.network.models.details.GiftWrapStrip;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class GiftWrapStripDpBindingImpl extends GiftWrapStripDpBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback;
    // 0x1: router, 0x2: giftWrapStrip, 0x4: full rebind
    private long dirtyFlags = -1;

    public GiftWrapStripDpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped by binding tag into slots 0 to 3: the container, image, title and
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GiftWrapStripDpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.button.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // There is one listener, with index 1; onItemClicked ignores the index because only the
        // button is clickable.
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setGiftWrapStrip(GiftWrapStrip GiftWrapStrip) {
        this.giftWrapStrip = GiftWrapStrip;
        synchronized (this) {
            // Bit 2 lies inside the 0x6 mask, so the next pass recomputes every view value from
            // the new strip.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            // executeBindings never tests bit 1 alone; the router is read only at click time, so
            // setting it changes no view.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int provider, View view) {
        Router router = this.router;
        GiftWrapStrip giftWrapStrip = this.giftWrapStrip;
        // Reads the current fields at click time; with no router, no strip or no button, the click
        // is dropped.
        if (router != null && giftWrapStrip != null) {
            Button giftWrapStripButton = giftWrapStrip.getButton();
            if (giftWrapStripButton != null) {
                router.route(giftWrapStripButton.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; the local shadows the field, so every later test in this
        // method sees the snapshot.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Background gwsButtonBackground = null;
        int gwsBackgroundColor = 0;
        int gwsButtonBackgroundColor = 0;
        Button giftWrapStripButton = null;
        String gwsTitle = null;
        Text gwsButton = null;
        String gwsButtonTitle = null;
        Text gwsTitleTextStyle = null;
        String gwsIcon = null;
        int gwsTitleTextColor = 0;
        int gwsButtonTextColor = 0;
        GiftWrapStrip giftWrapStrip = this.giftWrapStrip;
        int giftWrapStripButtonVisibilityState = 0;

        // With a null strip every value stays at its default: no image URL, a null title, colours
        // 0 and visibility 0 (View.VISIBLE). The button therefore still shows, with empty text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (giftWrapStrip != null) {
                gwsIcon = giftWrapStrip.getImageUrl();
                gwsBackgroundColor = giftWrapStrip.getBackgroundColor();
                gwsTitleTextStyle = giftWrapStrip.getTitle();
                giftWrapStripButton = giftWrapStrip.getButton();
                giftWrapStripButtonVisibilityState = giftWrapStrip.getButtonVisibility();
            }
            if (gwsTitleTextStyle != null) {
                gwsTitleTextColor = gwsTitleTextStyle.getColorValue();
                gwsTitle = gwsTitleTextStyle.getText();
            }
            // Title text and background come from separate nested objects; a missing one leaves
            // its defaults in place.
            if (giftWrapStripButton != null) {
                gwsButton = giftWrapStripButton.getTitle();
                gwsButtonBackground = giftWrapStripButton.getBackground();
            }
            if (gwsButton != null) {
                gwsButtonTextColor = gwsButton.getColorValue();
                gwsButtonTitle = gwsButton.getText();
            }
            if (gwsButtonBackground != null) {
                gwsButtonBackgroundColor = gwsButtonBackground.getColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Tinting needs API 21; on older devices the button keeps its layout background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(gwsButtonBackgroundColor));
            }
            TextViewBindingAdapter.setText(this.button, gwsButtonTitle);
            this.button.setTextColor(gwsButtonTextColor);
            this.button.setVisibility(giftWrapStripButtonVisibilityState);
            // Colour 0 from a missing strip becomes a transparent drawable.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(gwsBackgroundColor));
            ViewBindings.loadImage(this.image, gwsIcon, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.title, gwsTitle);
            this.title.setTextColor(gwsTitleTextColor);
        }
        // The listener carries no data, so it is attached only when invalidateAll has set 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit reports pending work, including the router-only bit.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
