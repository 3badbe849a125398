/*
 * Binds a home page item's layout content to a banner row and routes clicks on the banner and on
 * the button. The row holds a title, an action button, an icon image, a colored scrim view and a
 * video view. setItem sets bit 2, setRouter sets bit 1 and invalidateAll sets bit 4. When bit 2 or
 * 4 is set, executeBindings clears the mask under the lock, walks item.layoutContent with a null
 * check at each level, and then writes every view. Click listeners are attached only on a full
 * rebind, and onItemClicked reads the router and item at the moment of the click.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import com.lantetra.R;

public class MultiAlignmentBannerItemBindingImpl extends com.lantetra.marche.databinding.MultiAlignmentBannerItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The bits are 1 for router, 2 for item and 4 for full rebind. The -1 start value is replaced
     * by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener buttonClickListener;
    /**
     * Both listeners are final and created once in the constructor. Each carries a source id that
     * it passes back to onItemClicked.
     */
    private final android.view.View.OnClickListener bannerClickListener;

    public MultiAlignmentBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 7 views. The private constructor reads index 0 as root, 1 as video,
        // 2 as icon, 3 as spacer, 4 as title, 5 as divider and 6 as button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MultiAlignmentBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (com.lantetra.marche.shared.views.video_item.CustomVideoView) bindings[1]
            );
        // Clearing the tags removes the binding tags that mapBindings read to find these views.
        this.button.setTag(null);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        this.spacer.setTag(null);
        this.video.setTag(null);
        setRootTag(root);
        // listeners
        buttonClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        // Source id 2 is the button and id 1 is the banner. These must stay in step with the
        // switch in onItemClicked.
        bannerClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 replaces bits 1 and 2, since a full rebind already refreshes
                // everything they would.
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
    public void setItem(com.lantetra.marche.core.network.models.home.HomePageItem Item) {
        this.mItem = Item;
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
            // A router change sets only bit 1, which neither mask in executeBindings includes, so
            // it causes no view writes. The new router is used on the next click.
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
        // Every value starts at null, false or 0. So a null item, or a null link anywhere in the
        // chain, leaves the button disabled with null text, and leaves color values at 0 and
        // visibilities at 0 (View.VISIBLE). It also passes a null alignment bias and a null image
        // URL.
        boolean layoutContentButtonHasLink = false;
        com.lantetra.marche.core.network.models.common.Text layoutContentTitle = null;
        com.lantetra.marche.core.network.models.home.LayoutContent layoutContent = null;
        int layoutContentButtonBackgroundColor = 0;
        int layoutContentScrimColorValue = 0;
        int layoutContentVideoVisibility = 0;
        com.lantetra.marche.core.network.models.home.BannerWithTitle layoutContentBanner = null;
        com.lantetra.marche.core.network.models.common.Text layoutContentButtonTitle = null;
        java.lang.String layoutContentTitleText = null;
        kotlin.Pair<Float, Float> layoutContentAlignmentBias = null;
        int layoutContentButtonTitleColorValue = 0;
        java.lang.String layoutContentButtonTitleText = null;
        int layoutContentTitleTitleColorValue = 0;
        int layoutContentScrimVisibility = 0;
        com.lantetra.marche.core.network.models.home.HomePageItem item = this.mItem;
        com.lantetra.marche.core.network.models.home.PrimaryButton layoutContentButton = null;
        java.lang.String layoutContentBannerImage = null;
        com.lantetra.marche.core.network.models.common.Scrim layoutContentBannerScrim = null;
        int layoutContentTitleVisibility = 0;
        int layoutContentButtonVisibility = 0;

        // Mask 6 covers an item change (2) or a full rebind (4). For example, setItem alone gives
        // 2 & 6 = 2, so the content is read and written, while setRouter alone gives 1 & 6 = 0 and
        // changes nothing.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.layoutContent
                    layoutContent = item.getLayoutContent();
                }


                    // Each level is read only when its parent is non-null. A missing layoutContent
                    // leaves title, banner and button null, so every nested block below is
                    // skipped.
                    if (layoutContent != null) {
                        // read item.layoutContent.title
                        layoutContentTitle = layoutContent.getTitle();
                        // read item.layoutContent.alignmentBias
                        layoutContentAlignmentBias = layoutContent.getAlignmentBias();
                        // read item.layoutContent.banner
                        layoutContentBanner = layoutContent.getBanner();
                        // read item.layoutContent.titleVisibility
                        layoutContentTitleVisibility = layoutContent.getTitleVisibility();
                        // read item.layoutContent.button
                        layoutContentButton = layoutContent.getButton();
                        // read item.layoutContent.buttonVisibility
                        layoutContentButtonVisibility = layoutContent.getButtonVisibility();
                    }
                    if (layoutContentTitle != null) {
                        // read item.layoutContent.title.colorValue
                        layoutContentTitleTitleColorValue = layoutContentTitle.getColorValue();
                        // read item.layoutContent.title.text
                        layoutContentTitleText = layoutContentTitle.getText();
                    }


                    // The banner supplies the icon image URL, the video visibility, and the scrim
                    // together with its visibility.
                    if (layoutContentBanner != null) {
                        // read item.layoutContent.banner.videoVisibility
                        layoutContentVideoVisibility = layoutContentBanner.getVideoVisibility();
                        // read item.layoutContent.banner.image
                        layoutContentBannerImage = layoutContentBanner.getImage();
                        // read item.layoutContent.banner.scrimVisibility
                        layoutContentScrimVisibility = layoutContentBanner.getScrimVisibility();
                        // read item.layoutContent.banner.scrim
                        layoutContentBannerScrim = layoutContentBanner.getScrim();
                    }
                    if (layoutContentButton != null) {
                        // read item.layoutContent.button.title
                        layoutContentButtonTitle = layoutContentButton.getTitle();
                        // read item.layoutContent.button.hasLink
                        layoutContentButtonHasLink = layoutContentButton.hasLink();
                        // read item.layoutContent.button.backgroundColor
                        layoutContentButtonBackgroundColor = layoutContentButton.getBackgroundColor();
                    }
                    // The scrim color sits two levels below layoutContent, under banner and then
                    // scrim. A banner without a scrim leaves the color at 0.
                    if (layoutContentBannerScrim != null) {
                        // read item.layoutContent.banner.scrim.colorValue
                        layoutContentScrimColorValue = layoutContentBannerScrim.getColorValue();
                    }


                    // The button's text and text color come from its own title Text object,
                    // separate from the row's title.
                    if (layoutContentButtonTitle != null) {
                        // read item.layoutContent.button.title.text
                        layoutContentButtonTitleText = layoutContentButtonTitle.getText();
                        // read item.layoutContent.button.title.colorValue
                        layoutContentButtonTitleColorValue = layoutContentButtonTitle.getColorValue();
                    }
        }
        // The listeners do not depend on bound values, so they are attached only on a full rebind.
        // An item change alone gives 2 & 4 = 0 and keeps the existing listeners. The banner
        // callback is attached to the view held as divider.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(buttonClickListener);
            this.divider.setOnClickListener(bannerClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The button is enabled only when its PrimaryButton reports hasLink. This goes with
            // case 2 of onItemClicked, which routes the button's link.
            this.button.setEnabled(layoutContentButtonHasLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, layoutContentButtonTitleText);
            this.button.setTextColor(layoutContentButtonTitleColorValue);
            this.button.setVisibility(layoutContentButtonVisibility);
            com.lantetra.marche.core.ViewBindings.setBackgroundTint(this.button, layoutContentButtonBackgroundColor);
            // applyHorizontalBias receives the root, the pair from getAlignmentBias(), and the ids
            // of the action button and the title. A null pair is passed through unchanged.
            com.lantetra.marche.core.ViewBindings.applyHorizontalBias(this.root, layoutContentAlignmentBias, R.id.b_action, R.id.tv_title);
            com.lantetra.marche.core.ViewBindings.loadImage(this.icon, layoutContentBannerImage, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, layoutContentTitleText);
            this.title.setTextColor(layoutContentTitleTitleColorValue);
            this.title.setVisibility(layoutContentTitleVisibility);
            // Converters.convertColorToDrawable turns the scrim color into the spacer's
            // background. The spacer's visibility comes from the banner's scrim visibility.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.spacer, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutContentScrimColorValue));
            this.spacer.setVisibility(layoutContentScrimVisibility);
            // The video view only gets a visibility here; this binding sets no source on it.
            this.video.setVisibility(layoutContentVideoVisibility);
        }
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View view) {
        // item.layoutContent != null
        boolean itemLayoutContentJavaLangObjectNull = false;
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // item
        com.lantetra.marche.core.network.models.home.HomePageItem item = this.mItem;
        // item.layoutContent.banner != null
        boolean itemLayoutContentBannerJavaLangObjectNull = false;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // item.layoutContent.banner
        com.lantetra.marche.core.network.models.home.BannerWithTitle itemLayoutContentBanner = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.layoutContent
        com.lantetra.marche.core.network.models.home.LayoutContent itemLayoutContent = null;
        // item.layoutContent.button != null
        boolean itemLayoutContentButtonJavaLangObjectNull = false;
        // item.layoutContent.button
        com.lantetra.marche.core.network.models.home.PrimaryButton itemLayoutContentButton = null;


        // Whatever their names, these booleans are assigned from != null tests, so true means the
        // value is present.
        switch(sourceId) {
            case 1: {

                routerJavaLangObjectNull = (router) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (routerJavaLangObjectNull && itemJavaLangObjectNull) {


                    itemLayoutContent = item.getLayoutContent();
                    itemLayoutContentJavaLangObjectNull = (itemLayoutContent) != (null);
                    if (itemLayoutContentJavaLangObjectNull) {


                        itemLayoutContentBanner = itemLayoutContent.getBanner();
                        itemLayoutContentBannerJavaLangObjectNull = (itemLayoutContentBanner) != (null);
                        if (itemLayoutContentBannerJavaLangObjectNull) {

                            // The link routed here belongs to the banner object, not to
                            // layoutContent.
                            router.route(itemLayoutContentBanner.getLink());
                        }
                    }
                }
                break;
            }
            case 2: {

                routerJavaLangObjectNull = (router) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (routerJavaLangObjectNull && itemJavaLangObjectNull) {


                    itemLayoutContent = item.getLayoutContent();
                    itemLayoutContentJavaLangObjectNull = (itemLayoutContent) != (null);
                    if (itemLayoutContentJavaLangObjectNull) {


                        itemLayoutContentButton = itemLayoutContent.getButton();
                        itemLayoutContentButtonJavaLangObjectNull = (itemLayoutContentButton) != (null);
                        if (itemLayoutContentButtonJavaLangObjectNull) {

                            router.route(itemLayoutContentButton.getLink());
                        }
                    }
                }
                break;
            }
        }
    }
}
