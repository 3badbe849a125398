/*
 * Builds a gift-box info page from a GiftBoxInfoPopUp: executeBindings() pulls out the banner
 * image, close-icon image, steps title text and colour, and the info title, then pushes them to
 * their views. Two click listeners created once in the constructor route taps through
 * onItemClicked(), which reads the current popup and Router at click time and passes the matching
 * link to router.route(). The dirty flags decide when views are rewritten: bit 0x2 for the popup,
 * 0x1 for the Router and 0x4 for a full rebind. The Router bit triggers no view work, since the
 * Router is only read on click.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import com.lantetra.R;

public class GiftBoxInfoPageBindingImpl extends com.lantetra.marche.databinding.GiftBoxInfoPageBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 9 are located by id; slots 0 to 5 (scroll view, container, images and text views)
     * are not in this map.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.vv_sb_content, 7);
        sViewsWithIds.put(R.id.rv_steps, 8);
        sViewsWithIds.put(R.id.rv_description, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.ScrollView scrollView;
    private final android.widget.ImageView iconImage;
    // listeners
    private final android.view.View.OnClickListener bannerClickListener;
    private final android.view.View.OnClickListener closeIconClickListener;

    public GiftBoxInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftBoxInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are tagged null and listeners built before invalidateAll(), so the first pass
        // finds the listener fields already set.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.lantetra.marche.shared.views.video_item.CustomVideoView) bindings[7]
            );
        this.bannerContainer.setTag(null);
        this.videoPlaceholder.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        bannerClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        closeIconClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGiftBoxInfo(com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp GiftBoxInfo) {
        this.mGiftBoxInfo = GiftBoxInfo;
        // The OR keeps a pending full-rebind bit, so setting the popup before the first pass gives
        // 0x6, and that pass both attaches listeners and fills the views.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int giftBoxStepsColor = 0;
        com.lantetra.marche.core.network.models.common.Text giftWrapStepsTitle = null;
        java.lang.String giftWrapStepsText = null;
        com.lantetra.marche.shared.ui.Iconable closeIcon = null;
        java.lang.String giftBoxInfoTitle = null;
        com.lantetra.marche.core.network.models.common.BannerWithLayout banner = null;
        java.lang.String iconImageBinding = null;
        com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp giftBoxInfo = this.mGiftBoxInfo;
        com.lantetra.marche.core.network.models.details.Steps giftWrapSteps = null;
        java.lang.String bannerImageBinding = null;
        com.lantetra.marche.core.network.models.details.GiftBoxInfo info = null;

        // Mask 0x6 is popup or full rebind. Each nested read is null-guarded, so a null popup, or
        // any null part of it, leaves that value null or 0 instead of throwing.
        if ((dirtyFlags & 0x6L) != 0) {
                if (giftBoxInfo != null) {
                    // read giftBoxInfo.closeIcon
                    closeIcon = giftBoxInfo.getCloseIcon();
                    // read giftBoxInfo.info
                    info = giftBoxInfo.getInfo();
                    // read giftBoxInfo.banner
                    banner = giftBoxInfo.getBanner();
                    // read giftBoxInfo.giftWrapSteps
                    giftWrapSteps = giftBoxInfo.getGiftWrapSteps();
                }


                    if (closeIcon != null) {
                        // read giftBoxInfo.closeIcon.icon
                        iconImageBinding = closeIcon.getIcon();
                    }
                    if (info != null) {
                        // read giftBoxInfo.info.title
                        giftBoxInfoTitle = info.getTitle();
                    }
                    if (banner != null) {
                        // read giftBoxInfo.banner.image
                        bannerImageBinding = banner.getImage();
                    }


                    if (giftWrapSteps != null) {
                        // read giftBoxInfo.giftWrapSteps.title
                        giftWrapStepsTitle = giftWrapSteps.getTitle();
                    }


                    // With no steps title, the colour stays 0, so titleView gets a fully
                    // transparent text colour along with null text.
                    if (giftWrapStepsTitle != null) {
                        // read giftBoxInfo.giftWrapSteps.title.colorValue
                        giftBoxStepsColor = giftWrapStepsTitle.getColorValue();
                        // read giftBoxInfo.giftWrapSteps.title.text
                        giftWrapStepsText = giftWrapStepsTitle.getText();
                    }
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll()
        // ensures for the first pass. Later popup or Router changes do not reattach them, and need
        // not, because the listeners read those fields on click.
        if ((dirtyFlags & 0x4L) != 0) {

            // bannerContainer dispatches source 1, which routes the close icon's link, and
            // videoPlaceholder dispatches source 2, which routes the banner's link.
            this.bannerContainer.setOnClickListener(closeIconClickListener);
            this.videoPlaceholder.setOnClickListener(bannerClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lantetra.marche.core.ViewBindings.loadImage(this.videoPlaceholder, bannerImageBinding, null, 0.0f, false, false);
            com.lantetra.marche.core.ViewBindings.loadImage(this.iconImage, iconImageBinding, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, giftWrapStepsText);
            this.titleView.setTextColor(giftBoxStepsColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, giftBoxInfoTitle);
        }
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View view) {
        // giftBoxInfo
        com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp giftBoxInfo = this.mGiftBoxInfo;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // giftBoxInfo.banner
        com.lantetra.marche.core.network.models.common.BannerWithLayout giftBoxInfoBanner = null;
        // giftBoxInfo != null
        boolean giftBoxInfoJavaLangObjectNull = false;
        // giftBoxInfo.banner != null
        boolean giftBoxInfoBannerJavaLangObjectNull = false;
        // giftBoxInfo.closeIcon
        com.lantetra.marche.shared.ui.Iconable giftBoxInfoCloseIcon = null;
        // giftBoxInfo.closeIcon != null
        boolean giftBoxInfoCloseIconJavaLangObjectNull = false;



        // Both cases need a non-null Router and popup, then a non-null banner or close icon. If
        // any is missing the tap does nothing, as does any sourceId other than 1 or 2. For
        // example, a tap on videoPlaceholder with a popup whose banner is null routes nothing.
        switch(sourceId) {
            case 2: {

                // The Router and popup are read from the fields at tap time, so values set after
                // the last binding pass are used without a rebind.
                giftBoxInfoJavaLangObjectNull = (giftBoxInfo) != (null);
                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull && giftBoxInfoJavaLangObjectNull) {


                    giftBoxInfoBannerJavaLangObjectNull = (giftBoxInfo.getBanner()) != (null);
                    if (giftBoxInfoBannerJavaLangObjectNull) {




                        giftBoxInfoBanner = giftBoxInfo.getBanner();

                        // The link is passed to the Router as is, with no null check of its own
                        // here.
                        router.route(giftBoxInfoBanner.getLink());
                    }
                }
                break;
            }
            case 1: {

                giftBoxInfoJavaLangObjectNull = (giftBoxInfo) != (null);
                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull && giftBoxInfoJavaLangObjectNull) {


                    giftBoxInfoCloseIconJavaLangObjectNull = (giftBoxInfo.getCloseIcon()) != (null);
                    if (giftBoxInfoCloseIconJavaLangObjectNull) {




                        giftBoxInfoCloseIcon = giftBoxInfo.getCloseIcon();

                        router.route(giftBoxInfoCloseIcon.getLink());
                    }
                }
                break;
            }
        }
    }
}
