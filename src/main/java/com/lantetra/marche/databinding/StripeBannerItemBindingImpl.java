/*
 * Binds a home-page stripe banner from a HomePageItem: title, subtitle and button text with their
 * colours and visibilities, a banner image with a background colour, a scrim-coloured divider, and
 * the video view's visibility. setItem and setRouter store their value, set bit 0x2 or 0x1 and
 * request a rebind, and invalidateAll sets 0x4. executeBindings walks item.layoutContent down to
 * the banner, scrim and button with a null check at each level, then writes the views under mask
 * 0x6. Only the first pass attaches the two click listeners. A root click routes to the banner's
 * link and a button click routes to the button's link, with router and item read at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Scrim;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public class StripeBannerItemBindingImpl extends StripeBannerItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four guidelines carry no expressions, so they are found by id into slots 7 to 10;
        // slots 0 to 6 come from binding tags.
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline_right, 9);
        sViewsWithIds.put(R.id.guideline_bottom, 10);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // variables
    private long mDirtyFlags = -1L;

    public StripeBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StripeBannerItemBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        // Argument order follows the superclass constructor, not slot order: slot 6, the button
        // text, comes first and slot 0, the root, comes second.
        super(bindings, root, 0
                , (TextView) objects[6]
                , (ConstraintLayout) objects[0]
                , (Guideline) objects[8]
                , (Guideline) objects[10]
                , (Guideline) objects[9]
                , (Guideline) objects[7]
                , (ImageView) objects[2]
                , (TextView) objects[5]
                , (TextView) objects[4]
                , (View) objects[3]
                , (CustomVideoView) objects[1]
        );
        this.buttonText.setTag(null);
        this.rootLayout.setTag(null);
        this.stripeBannerStatusImg.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.vvSbContent.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickCallbackListener(this, 2);
        this.mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable HomePageItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.mRouter = Router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Each branch copies the fields to locals and needs both router and item. If any link
        // holder on the way (layoutContent, banner or button) is null, the click does nothing.
        switch (sourceId) {
            case 1: {
                // Item
                HomePageItem Item = mItem;
                // Router
                Router Router = mRouter;

                if (!(Router == null) && !(Item == null)) {

                    // Root-layout clicks (id 1) route to the banner's link.
                    LayoutContent layoutContentItem = Item.getLayoutContent();
                    if (layoutContentItem != null) {
                        BannerWithTitle bannerItem = layoutContentItem.getBanner();
                        if (bannerItem != null) {
                            Router.route(bannerItem.getLink());
                        }
                    }


                }
                break;
            }
            case 2: {
                // Item
                HomePageItem Item = mItem;
                // Router
                Router Router = mRouter;

                if (!(Router == null) && !(Item == null)) {

                    // Button clicks (id 2) route to the button's own link, so the button and the
                    // rest of the stripe can lead to different places.
                    LayoutContent layoutContentItem = Item.getLayoutContent();
                    if (layoutContentItem != null) {
                        PrimaryButton buttonItem = layoutContentItem.getButton();
                        if (buttonItem != null) {
                            Router.route(buttonItem.getLink());
                        }
                    }


                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock, so bits that a setter sets during this pass
        // survive for the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitleText = null;
        PrimaryButton itemButton = null;
        Scrim itemBannerScrim = null;
        int itemTitleColor = 0;
        String itemSubtitleText = null;
        int itemSubtitleVisibility = 0;
        int itemScrimVisibility = 0;
        BannerWithTitle itemBanner = null;
        int itemTitleVisibility = 0;
        HomePageItem Item = mItem;
        String itemBannerImage = null;
        Text itemTitle = null;
        int itemSubtitleColor = 0;
        int itemVideoVisibility = 0;
        LayoutContent itemLayoutContent = null;
        int itemButtonVisibility = 0;
        String itemButtonTitleText = null;
        int itemBannerBackgroundColor = 0;
        int itemBannerScrimColor = 0;
        int itemButtonTitleColor = 0;
        Text itemSubtitle = null;
        Text itemButtonTitle = null;

        // Mask 0x6 means the item bit (0x2) or the first-pass bit (0x4). A router change alone
        // (0x1) skips every view update, because the router is read only on click.
        if ((dirtyFlags & 0x6L) != 0) {


            if (Item != null) {
                // read Item.layoutContent
                itemLayoutContent = Item.getLayoutContent();
            }


            // A null level leaves its defaults. For example, an item with no layoutContent gives
            // null texts, colour 0 (fully transparent) for every text colour, background and
            // divider, and visibility 0, which is View.VISIBLE, for all five views whose
            // visibility is bound.
            if (itemLayoutContent != null) {
                // read Item.layoutContent.title
                itemTitle = itemLayoutContent.getTitle();
                // read Item.layoutContent.subtitle
                itemSubtitle = itemLayoutContent.getSubtitle();
                // read Item.layoutContent.subtitleVisibility
                itemSubtitleVisibility = itemLayoutContent.getSubtitleVisibility();
                // read Item.layoutContent.banner
                itemBanner = itemLayoutContent.getBanner();
                // read Item.layoutContent.titleVisibility
                itemTitleVisibility = itemLayoutContent.getTitleVisibility();
                // read Item.layoutContent.button
                itemButton = itemLayoutContent.getButton();
                // read Item.layoutContent.buttonVisibility
                itemButtonVisibility = itemLayoutContent.getButtonVisibility();
            }


            // The title's text and colour come from the same Text object, so if it is null both
            // stay at their defaults together.
            if (itemTitle != null) {
                // read Item.layoutContent.title.text
                itemTitleText = itemTitle.getText();
                // read Item.layoutContent.title.colorValue
                itemTitleColor = itemTitle.getColorValue();
            }


            if (itemSubtitle != null) {
                // read Item.layoutContent.subtitle.text
                itemSubtitleText = itemSubtitle.getText();
                // read Item.layoutContent.subtitle.colorValue
                itemSubtitleColor = itemSubtitle.getColorValue();
            }


            if (itemBanner != null) {
                // read Item.layoutContent.banner.videoVisibility
                itemVideoVisibility = itemBanner.getVideoVisibility();
                // read Item.layoutContent.banner.backgroundColor
                itemBannerBackgroundColor = itemBanner.getBackgroundColor();
                // read Item.layoutContent.banner.image
                itemBannerImage = itemBanner.getImage();
                // read Item.layoutContent.banner.scrimVisibility
                itemScrimVisibility = itemBanner.getScrimVisibility();
                // read Item.layoutContent.banner.scrim
                itemBannerScrim = itemBanner.getScrim();
            }


            // The button's title is a nested Text, read one level below the button.
            if (itemButton != null) {
                // read Item.layoutContent.button.title
                itemButtonTitle = itemButton.getTitle();
            }


            // The scrim is reached through the banner, so it stays null whenever the banner is
            // null.
            if (itemBannerScrim != null) {
                // read Item.layoutContent.banner.scrim.color
                itemBannerScrimColor = itemBannerScrim.getColor();
            }


            if (itemButtonTitle != null) {
                // read Item.layoutContent.button.title.text
                itemButtonTitleText = itemButtonTitle.getText();
                // read Item.layoutContent.button.title.colorValue
                itemButtonTitleColor = itemButtonTitle.getColorValue();
            }
        }
        // Listeners and the underline are set once per first pass. setItem never reaches this
        // block, so they persist across item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonText.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);

            ViewBindings.setTextUnderline(this.buttonText, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.buttonText, itemButtonTitleText);
            // The button's visibility comes from layoutContent.buttonVisibility, independent of
            // whether the button object exists.
            this.buttonText.setTextColor(itemButtonTitleColor);
            this.buttonText.setVisibility(itemButtonVisibility);
            // The background colour and the image both target stripeBannerStatusImg, and the
            // colour is applied first.
            ViewBindingAdapter.setBackground(this.stripeBannerStatusImg, Converters.convertColorToDrawable(itemBannerBackgroundColor));
            ViewBindings.loadImage(this.stripeBannerStatusImg, itemBannerImage, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleText);
            this.subtitleText.setTextColor(itemSubtitleColor);
            this.subtitleText.setVisibility(itemSubtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, itemTitleText);
            this.titleText.setTextColor(itemTitleColor);
            this.titleText.setVisibility(itemTitleVisibility);
            // The divider's colour comes from the banner's scrim and its visibility from the
            // banner's scrimVisibility, not from layoutContent.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemBannerScrimColor));
            this.divider.setVisibility(itemScrimVisibility);
            // Only the video view's visibility is bound; nothing in this binding gives it content.
            this.vvSbContent.setVisibility(itemVideoVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 alone. That value passes both the 0x6 and the 0x4
            // checks, so one pass writes every view and also attaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
