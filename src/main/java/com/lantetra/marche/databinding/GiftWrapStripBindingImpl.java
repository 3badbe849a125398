/*
 * Binds a GiftWrapStrip model and a Router to a strip with an icon, a title, an error subtitle, a
 * main button and a close icon. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the bits, reads the model through
 * null-checked getters, and pushes text, colours, visibility, background and images into the
 * views. The two click listeners are attached only on a full rebind. They forward to
 * onItemClicked, which reads the current router and strip at click time and routes to the tapped
 * button's action URL.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Button;
import com.lantetra.marche.core.network.models.details.GiftWrapStrip;
import com.lantetra.marche.core.router.Router;

@SuppressWarnings("deprecation")
public class GiftWrapStripBindingImpl extends GiftWrapStripBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView subtitle;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits are 0x1 for the router, 0x2 for the strip and 0x4 for a full rebind. The constructor's
     * call to invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 7 views by their binding tags into slots 0 to 6, which the private
     * constructor casts into the view fields.
     */
    public GiftWrapStripBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GiftWrapStripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        this.stripLayout.setTag(null);
        this.iconImage.setTag(null);
        this.closeIcon.setTag(null);
        // Slot 6 is not passed to the base constructor, so the subtitle view is held in this
        // class's own field.
        this.subtitle = (TextView) bindings[6];
        this.subtitle.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        // Runs last, so every view field and listener exists before the first full rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks every binding as dirty
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the router-only bit 0x1, even though
            // executeBindings changes no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGiftWrapStrip(@Nullable GiftWrapStrip giftWrapStrip) {
        this.mGift_wrap_strip = giftWrapStrip;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new strip, or null, makes the next pass
            // recompute every view value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setStateUpdater(@Nullable Router router) {
        this.mRouter = router;
        synchronized(this) {
            // executeBindings tests neither mask against 0x1 alone, because the router is read
            // only when a button is clicked; for example, flags 0x1 & 0x6 = 0 leaves the views
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during binding sets fresh bits
        // and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftWrapStrip giftWrapStrip = this.mGift_wrap_strip;
        int buttonBackgroundColor = 0;
        String buttonText = null;
        int bindingBackgroundColor = 0;
        int buttonVisibility = 0;
        int errorTextMessageVisibility = 0;
        int errorTextMessageColor = 0;
        String errorTextMessageText = null;
        String rightIconImageUrl = null;
        String iconImageUrl = null;
        int titleTextColor = 0;
        String titleTextText = null;
        int buttonTextColor = 0;

        // 0x6 covers both the strip bit and the full-rebind bit. With a null strip every local
        // keeps its default: null text, colour 0 and visibility 0, which is View.VISIBLE. The
        // button and subtitle therefore stay shown with empty text.
        if ((dirtyFlags & 0x6L) != 0) {
                Text bindingErrorMessage = null;
                Text title = null;
                Button rightIconButton = null;
                Button bindingMainButton = null;
                if (giftWrapStrip != null) {
                    // read giftWrapStrip.backgroundColor
                    bindingBackgroundColor = giftWrapStrip.getBackgroundColor();
                    // read giftWrapStrip.errorMessage
                    bindingErrorMessage = giftWrapStrip.getErrorMessage();
                    buttonVisibility = giftWrapStrip.getButtonVisibility();
                    // read giftWrapStrip.iconImageUrl
                    iconImageUrl = giftWrapStrip.getIconImageUrl();
                    // read giftWrapStrip.title
                    title = giftWrapStrip.getTitle();
                    // read giftWrapStrip.rightIconButton
                    rightIconButton = giftWrapStrip.getRightIconButton();
                    errorTextMessageVisibility = giftWrapStrip.getErrorMessageVisibility();
                    // read giftWrapStrip.mainButton
                    bindingMainButton = giftWrapStrip.getMainButton();
                }


                if (bindingErrorMessage != null) {
                    errorTextMessageText = bindingErrorMessage.getText();
                    errorTextMessageColor = bindingErrorMessage.getTextColor();
                }
                if (title != null) {
                    titleTextColor = title.getTextColor();
                    titleTextText = title.getText();
                }
                if (rightIconButton != null) {
                    // read giftWrapStrip.rightIconButton.icon
                    rightIconImageUrl = rightIconButton.getIconUrl();
                }
                // Text and background are read in two null-checked steps, so a main button lacking
                // either leaves the button text null or its tint colour 0.
                Text mainButtonText = null;
                Background buttonBackground = null;
                if (bindingMainButton != null) {
                    // read giftWrapStrip.mainButton.text
                    mainButtonText = bindingMainButton.getText();
                    // read giftWrapStrip.mainButton.background
                    buttonBackground = bindingMainButton.getBackground();
                }
                if (mainButtonText != null) {
                    buttonText = mainButtonText.getText();
                    buttonTextColor = mainButtonText.getTextColor();
                }
                if (buttonBackground != null) {
                    buttonBackgroundColor = buttonBackground.getColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep whatever
            // background the layout gave the button.
            if(getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundColor));
            }
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setTextColor(buttonTextColor);
            this.button.setVisibility(buttonVisibility);
            // The colour int is wrapped in a drawable, so colour 0 from a missing strip gives a
            // transparent background.
            ViewBindingAdapter.setBackground(this.stripLayout, Converters.convertColorToDrawable(bindingBackgroundColor));
            // Both images go through the shared loader with the same fixed options; a missing
            // strip or right icon button passes a null URL.
            ViewBindings.loadImage(this.iconImage, iconImageUrl, null, 0.0F, false, false);
            ViewBindings.loadImage(this.closeIcon, rightIconImageUrl, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.subtitle, errorTextMessageText);
            this.subtitle.setTextColor(errorTextMessageColor);
            this.subtitle.setVisibility(errorTextMessageVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            this.titleText.setTextColor(titleTextColor);
        }
        // The listeners depend on no data, so they are attached only when invalidateAll has set
        // 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.closeIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClicked(int index, View view) {
        // 1: right icon button, 2: main button
        if(index == 1) {
            Router routerItem = this.mRouter;
            GiftWrapStrip giftWrapStrip = this.mGift_wrap_strip;

            if ((routerItem != null) && (giftWrapStrip != null)) {
                Button giftWrapStripRightIconButton = giftWrapStrip.getRightIconButton();
                if (giftWrapStripRightIconButton != null) {
                    routerItem.route(giftWrapStripRightIconButton.getActionUrl());
                }
            }
        }
        else if(index == 2) {
            Router routerItem = this.mRouter;
            GiftWrapStrip giftWrapStrip = this.mGift_wrap_strip;

            if ((routerItem != null) && (giftWrapStrip != null)) {
                Button giftWrapStripMainButton = giftWrapStrip.getMainButton();
                if (giftWrapStripMainButton != null) {
                    routerItem.route(giftWrapStripMainButton.getActionUrl());
                }
            }
        }
    }
}
