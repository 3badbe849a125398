/*
 * Binds a SliderItem to a banner row. executeBindings copies the banner image, the title, the
 * subtitle and the button label, with their colors and visibilities, into the views. onItemClicked
 * turns taps on the image or on the button into router.route calls with the matching link. Each
 * setter sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * reads and clears those bits in one locked step and updates only the groups whose bits were set.
 * The router bit causes a rebind but changes no view, because the router is read only when a tap
 * arrives.
 */
package com.lantetra.marche.databinding;

import android.view.View;

public class HpCollectionsBannerWithSubtextBannerItemBindingImpl extends com.lantetra.marche.databinding.HpCollectionsBannerWithSubtextBannerItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a router change, 0x2 a slider item change, and 0x4 a full invalidation, which
     * also attaches the listeners. The starting -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener buttonClickListener;
    /**
     * Built below with source id 1, the id that onItemClicked uses to route the banner's link.
     */
    private final android.view.View.OnClickListener bannerClickListener;

    public HpCollectionsBannerWithSubtextBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's five views into an array by index, and the private
        // constructor casts them into the fields. Both sIncludes and sViewsWithIds are null, so
        // every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HpCollectionsBannerWithSubtextBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes titleText and index 2 becomes subtitleText, following the superclass
        // parameter order. Each cast must match the view type at that index, or construction
        // throws a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once the views have been mapped.
        this.container.setTag(null);
        this.bannerImage.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        buttonClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        // Source id 2 is the action button and id 1 is the banner. These must match the cases in
        // onItemClicked.
        bannerClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        // Sets bit 0x4, so the first executeBindings attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a setter that runs while a rebind reads the flags.
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped. That loses
                // nothing: 0x4 passes both the 0x6 test and the 0x4 test, so every view group is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the router bit on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSliderItem(com.lantetra.marche.core.network.models.home.SliderItem SliderItem) {
        this.mSliderItem = SliderItem;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read every field of the item again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Bit 0x1 alone passes neither the 0x6 test nor the 0x4 test in executeBindings. A
            // router change therefore schedules a rebind that updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked block. A setter that runs during the
            // rebind sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at 0 or null. With a null item, each text view gets no text, color 0
        // (zero alpha) and visibility 0, which is View.VISIBLE.
        int buttonTitleColorValue = 0;
        java.lang.String sliderItemTitleText = null;
        com.lantetra.marche.core.network.models.common.Text sliderItemSubtitle = null;
        java.lang.String sliderItemBannerImage = null;
        com.lantetra.marche.core.network.models.home.SliderItem sliderItem = this.mSliderItem;
        com.lantetra.marche.core.network.models.home.Banner sliderItemBanner = null;
        int subtitleSubtitleVisibility = 0;
        java.lang.String sliderItemSubtitleText = null;
        int sliderItemTitleTitleColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text sliderItemTitle = null;
        java.lang.String sliderItemButtonTitleText = null;
        com.lantetra.marche.core.network.models.common.Text sliderItemButtonTitle = null;
        int titleTextVisibility = 0;
        com.lantetra.marche.core.network.models.home.PrimaryButton sliderItemButton = null;
        int sliderItemSubtitleColorValue = 0;

        // True for bit 0x2 or bit 0x4. For example, after setSliderItem dirtyFlags is 0x2, and 0x2
        // & 0x6 = 0x2.
        if ((dirtyFlags & 0x6L) != 0) {
                // Each nested object is null-checked before use, and a missing part leaves its
                // values at the defaults.
                if (sliderItem != null) {
                    // read sliderItem.titleVisibility
                    titleTextVisibility = sliderItem.getTitleVisibility();
                    // read sliderItem.subtitle
                    sliderItemSubtitle = sliderItem.getSubtitle();
                    // read sliderItem.subtitleVisibility
                    subtitleSubtitleVisibility = sliderItem.getSubtitleVisibility();
                    // read sliderItem.banner
                    sliderItemBanner = sliderItem.getBanner();
                    // read sliderItem.title
                    sliderItemTitle = sliderItem.getTitle();
                    // read sliderItem.button
                    sliderItemButton = sliderItem.getButton();
                }


                    if (sliderItemSubtitle != null) {
                        // read sliderItem.subtitle.text
                        sliderItemSubtitleText = sliderItemSubtitle.getText();
                        // read sliderItem.subtitle.colorValue
                        sliderItemSubtitleColorValue = sliderItemSubtitle.getColorValue();
                    }
                    if (sliderItemBanner != null) {
                        // read sliderItem.banner.image
                        sliderItemBannerImage = sliderItemBanner.getImage();
                    }


                    if (sliderItemTitle != null) {
                        // read sliderItem.title.colorValue
                        sliderItemTitleTitleColorValue = sliderItemTitle.getColorValue();
                        // read sliderItem.title.text
                        sliderItemTitleText = sliderItemTitle.getText();
                    }


                    if (sliderItemButton != null) {
                        // read sliderItem.button.title
                        sliderItemButtonTitle = sliderItemButton.getTitle();
                    }


                    // The button title is reached only through the button, so a null button also
                    // leaves the label empty with color 0.
                    if (sliderItemButtonTitle != null) {
                        // read sliderItem.button.title.text
                        sliderItemButtonTitleText = sliderItemButtonTitle.getText();
                        // read sliderItem.button.title.colorValue
                        buttonTitleColorValue = sliderItemButtonTitle.getColorValue();
                    }
        }
        // Tests only the invalidation bit, so the listeners and the underline are set after
        // construction or invalidateAll, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bannerImage.setOnClickListener(bannerClickListener);
            this.actionButton.setOnClickListener(buttonClickListener);
            com.lantetra.marche.core.ViewBindings.setButtonUnderline(this.actionButton, true);
        }
        // Same test as above, so the views are written only when the values have just been
        // computed.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lantetra.marche.core.ViewBindings.loadImage(this.bannerImage, sliderItemBannerImage, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, sliderItemButtonTitleText);
            this.actionButton.setTextColor(buttonTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, sliderItemSubtitleText);
            this.subtitleText.setTextColor(sliderItemSubtitleColorValue);
            // The visibility int comes from the item unchanged.
            this.subtitleText.setVisibility(subtitleSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sliderItemTitleText);
            this.titleText.setTextColor(sliderItemTitleTitleColorValue);
            this.titleText.setVisibility(titleTextVisibility);
        }
    }

    /**
     * Reads router and sliderItem at tap time, so values set after the last bind still apply to
     * clicks.
     */
    @Override
    public final void onItemClicked(int sourceId , android.view.View view) {
        // router != null
        boolean routerJavaLangObjectNull = false;
        // sliderItem
        com.lantetra.marche.core.network.models.home.SliderItem sliderItem = this.mSliderItem;
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // sliderItem != null
        boolean sliderItemJavaLangObjectNull = false;
        // sliderItem.button
        com.lantetra.marche.core.network.models.home.PrimaryButton sliderItemButton = null;
        // sliderItem.banner
        com.lantetra.marche.core.network.models.home.Banner sliderItemBanner = null;
        // sliderItem.button != null
        boolean sliderItemButtonJavaLangObjectNull = false;
        // sliderItem.banner != null
        boolean sliderItemBannerJavaLangObjectNull = false;



        switch(sourceId) {
            // Action button tap. It routes the button's link only when router, item and button are
            // all non-null; otherwise the tap is ignored.
            case 2: {

                routerJavaLangObjectNull = (router) != (null);
                sliderItemJavaLangObjectNull = (sliderItem) != (null);
                if (routerJavaLangObjectNull && sliderItemJavaLangObjectNull) {


                    // getButton is called twice, once for the check and once to read the link.
                    sliderItemButtonJavaLangObjectNull = (sliderItem.getButton()) != (null);
                    if (sliderItemButtonJavaLangObjectNull) {




                        sliderItemButton = sliderItem.getButton();

                        // Whatever getLink returns, null included, is handed to route without a
                        // check.
                        router.route(sliderItemButton.getLink());
                    }
                }
                break;
            }
            // Banner image tap. The same null rules apply, with the banner's link.
            case 1: {

                routerJavaLangObjectNull = (router) != (null);
                sliderItemJavaLangObjectNull = (sliderItem) != (null);
                if (routerJavaLangObjectNull && sliderItemJavaLangObjectNull) {


                    sliderItemBannerJavaLangObjectNull = (sliderItem.getBanner()) != (null);
                    if (sliderItemBannerJavaLangObjectNull) {




                        sliderItemBanner = sliderItem.getBanner();

                        router.route(sliderItemBanner.getLink());
                    }
                }
                break;
            }
        }
    }
}
