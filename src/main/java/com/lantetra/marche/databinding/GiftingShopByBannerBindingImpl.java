/*
 * Binds one tappable image tile, with an optional button, to its five views and routes taps
 * through a Router. setClickableImage and setRouter store their value, set a dirty bit and request
 * a rebind. executeBindings later copies and clears those bits, reads the ClickableImage level by
 * level with null checks, and writes visibility, text, color and image into the views. Click
 * listeners are attached only when a full invalidation is pending. onItemClicked reads the current
 * router and image at tap time, so the router does not have to be set before binding.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class GiftingShopByBannerBindingImpl extends GiftingShopByBannerBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Both listeners are created once in the constructor, with ids 2 and 1. executeBindings puts
     * mCallback1 on rootLayout and mCallback2 on button, and the id picks the branch in
     * onItemClicked.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    // State
    private long mDirtyFlags = -1L;

    public GiftingShopByBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into an array of size 5, indexed 0 to 4. There
        // are no included layouts or id-only views because both tables are null. The private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftingShopByBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. None are observed, so model changes
        // reach the views only through the setters.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then records this binding
        // on the root view.
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        mCallback2 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        // This runs last, after both listeners exist, because the rebind it requests is the pass
        // that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit layout: 0x1 is the router, 0x2 is clickableImage and 0x4 means everything. Assigning
        // 0x4 replaces any pending bits, which is enough because 0x4 falls inside both the view
        // mask 0x6 and the listener mask 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickableImage(com.lantetra.marche.core.network.models.home.ClickableImage ClickableImage) {
        this.mClickableImage = ClickableImage;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh every view. The 68 below is the property id
            // reported to listeners of this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Only bit 0x1 is set. Since 0x1 & 0x6 == 0, a router change alone leaves the views
            // untouched and takes effect at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the rootLayout listener, so a tap on the tile routes the image's own
            // link. The tap is ignored while either the router or the image is null.
            case 1: {
                // router
                com.lantetra.marche.core.router.Router router = mRouter;
                // clickableImage
                com.lantetra.marche.core.network.models.home.ClickableImage clickableImage = mClickableImage;
                // router != null && clickableImage != null
                boolean routerClickableImageJavaLangObjectNull = false;
                routerClickableImageJavaLangObjectNull = (router != null) && (clickableImage != null);
                if (routerClickableImageJavaLangObjectNull) {
                    router.route(clickableImage.getLink());
                }
                break;
            }
            // Source 2 is the button listener, and it routes the button's link rather than the
            // image's. It does nothing when the router, the image or its button is null.
            case 2: {
                // router
                com.lantetra.marche.core.router.Router router = mRouter;
                // clickableImage
                com.lantetra.marche.core.network.models.home.ClickableImage clickableImage = mClickableImage;
                if (router != null && clickableImage != null) {
                    // clickableImage.getButton()
                    com.lantetra.marche.core.network.models.home.PrimaryButton clickableImageButton = clickableImage.getButton();
                    if (clickableImageButton != null) {
                        router.route(clickableImageButton.getLink());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter called during the pass
            // therefore sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickableImage.getButton().getTitle().getColorValue()
        int clickableImageButtonTitleColorValue = 0;
        // clickableImage.getSubtitle().getText()
        java.lang.String clickableImageSubtitleText = null;
        // clickableImage.getButton().getTitle().getText()
        java.lang.String clickableImageButtonTitleText = null;
        // clickableImage.getSubtitle()
        com.lantetra.marche.core.network.models.common.Text clickableImageSubtitle = null;
        // clickableImage.getButton()
        com.lantetra.marche.core.network.models.home.PrimaryButton clickableImageButton = null;
        // clickableImage.getButton().getTitle()
        com.lantetra.marche.core.network.models.common.Text clickableImageButtonTitle = null;
        // clickableImage.getTitle().getColorValue()
        int clickableImageTitleColorValue = 0;
        // clickableImage.getButtonVisibility()
        int clickableImageButtonVisibility = 0;
        // clickableImage
        com.lantetra.marche.core.network.models.home.ClickableImage clickableImage = mClickableImage;
        // clickableImage.getTitle().getText()
        java.lang.String clickableImageTitleTitleText = null;
        // clickableImage.getSubtitle().getColorValue()
        int clickableImageSubtitleColorValue = 0;
        // clickableImage.getIcon()
        java.lang.String clickableImageIcon = null;
        // clickableImage.getTextVisibility()
        int clickableImageTextVisibility = 0;
        // clickableImage.getTitle()
        com.lantetra.marche.core.network.models.common.Text clickableImageTitle = null;

        // Mask 0x6 means the image changed or a full invalidation is pending. For example, after
        // only setRouter the flags are 0x1, and 0x1 & 0x6 == 0, so nothing is read or written.
        // After invalidateAll, 0x4 & 0x6 == 0x4 and every view is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {

            // A missing level leaves its values at 0 or null. A null clickableImage therefore
            // gives visibility 0 (View.VISIBLE), null texts and color 0, which is fully
            // transparent.
            if (clickableImage != null) {
                    // read clickableImage.getTextVisibility()
                    clickableImageTextVisibility = clickableImage.getTextVisibility();
                    // read clickableImage.getIcon()
                    clickableImageIcon = clickableImage.getIcon();
                clickableImageSubtitle = clickableImage.getSubtitle();
                    // read clickableImage.getButtonVisibility()
                    clickableImageButtonVisibility = clickableImage.getButtonVisibility();
                clickableImageTitle = clickableImage.getTitle();
                clickableImageButton = clickableImage.getButton();
            }
            if(clickableImageSubtitle != null) {
                // read clickableImage.getSubtitle().getColorValue()
                clickableImageSubtitleColorValue = clickableImageSubtitle.getColorValue();
                // read clickableImage.getSubtitle().getText()
                clickableImageSubtitleText = clickableImageSubtitle.getText();
            }
            if(clickableImageTitle != null) {
                // read clickableImage.getTitle().getColorValue()
                clickableImageTitleColorValue = clickableImageTitle.getColorValue();
                // read clickableImage.getTitle().getText()
                clickableImageTitleTitleText = clickableImageTitle.getText();
            }
            if(clickableImageButton != null) {
                // read clickableImage.getButton().getTitle()
                clickableImageButtonTitle = clickableImageButton.getTitle();
            }
            // The button title is reached only through a non-null button. A button with no title
            // leaves the text null and the color 0.
            if(clickableImageButtonTitle != null) {
                // read clickableImage.getButton().getTitle().getText()
                clickableImageButtonTitleText = clickableImageButtonTitle.getText();
                // read clickableImage.getButton().getTitle().getColorValue()
                clickableImageButtonTitleColorValue = clickableImageButtonTitle.getColorValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Title and subtitle share getTextVisibility, while the button follows its own
            // getButtonVisibility.
            this.button.setVisibility(clickableImageButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, clickableImageButtonTitleText);
            this.button.setTextColor(clickableImageButtonTitleColorValue);
            // The URL is null when the image or its icon is missing; the remaining arguments are
            // fixed.
            com.lantetra.marche.core.ViewBindings.loadImage(this.imageView, clickableImageIcon, null, 0f, false, false);
            this.subtitleView.setVisibility(clickableImageTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, clickableImageSubtitleText);
            this.subtitleView.setTextColor(clickableImageSubtitleColorValue);
            this.titleView.setVisibility(clickableImageTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, clickableImageTitleTitleText);
            this.titleView.setTextColor(clickableImageTitleColorValue);
        }
        // The listeners use no model value, so they are set only when bit 0x4 is present, which
        // the constructor's invalidateAll guarantees on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
}
