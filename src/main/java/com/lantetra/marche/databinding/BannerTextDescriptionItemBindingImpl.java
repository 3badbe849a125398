/*
 * Binds a home-page banner item to its views: the layout content's title text and color, the
 * banner image, and a button whose text, color, visibility and enabled state come from the
 * content's button. The setters store the item or router, raise a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views the bits call for. The router is read only when a click arrives, so changing it alone
 * updates no view.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class BannerTextDescriptionItemBindingImpl extends BannerTextDescriptionItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 0x1: router changed, 0x2: item changed, 0x8: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with id 2, which selects the button branch of onItemClicked;
     * it is attached to the button only when a rebind carries the 0x8 bit.
     */
    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener bannerClickListener;

    static {
        sViewsWithIds.put(com.lantetra.R.id.rv_description, 4);
    }


    public BannerTextDescriptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable HomePageItem aItem) {
        this.item2 = aItem;
        synchronized(this) {
            // Example: with no other bits pending, the flags become 0x2; executeBindings then sees
            // 0x2 & 0xa = 0x2 and rewrites every view value, but 0x2 & 0x8 = 0, so the listeners
            // are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String aDescription) {
        this.description = aDescription;
    }

    @Override
    public void setRouter2(@Nullable Router aRouter) {
        this.router2 = aRouter;
        synchronized(this) {
            // Bit 0x1 is outside both the 0xa and 0x8 masks in executeBindings, so a router-only
            // change clears its bit on the next pass without touching any view; the new router is
            // used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    // id 1: banner image click, id 2: button click; both route to the item's link
    @Override
    public final void onItemClicked(int id, View view) {
        // Each case reads router2 and item2 at click time and walks from the item to its layout
        // content and then to the banner or the button; a null at any step ends the case without
        // routing.
        switch(id) {

            case 0x1: {
                Router router = this.router2;
                HomePageItem item = this.item2;
                if (router != null && item != null) {
                    LayoutContent layoutContent = item.getLayoutContent();
                    if (layoutContent != null) {
                        BannerWithTitle bannerObj = layoutContent.getBanner();
                        if (bannerObj != null) {
                            router.route(bannerObj.getLink());
                        }
                    }
                }
                break;
            }

            case 0x2: {
                Router router = this.router2;
                HomePageItem item = this.item2;
                if (router != null && item != null) {
                    LayoutContent layoutContent = item.getLayoutContent();
                    if (layoutContent != null) {
                        PrimaryButton buttonObj = layoutContent.getButton();
                        if (buttonObj != null) {
                            router.route(buttonObj.getLink());
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during the
        // view updates below keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        boolean button1HasLink = false;
        // These defaults apply when the item or any nested object is null: the button ends up
        // disabled, visible (0 is View.VISIBLE), with null text and color 0, which is fully
        // transparent; the title gets null text and color 0 as well.
        LayoutContent layoutContent = null;
        int button1TitleColorValue = 0;
        Text button1Title = null;
        BannerWithTitle banner = null;
        String titleText = null;
        int buttonVisibility = 0;
        int titleColorValue = 0;
        String bannerImage = null;
        String button1TitleText = null;
        Text title = null;
        PrimaryButton button1 = null;

        // field item2
        HomePageItem item = this.item2;

        // 0xa is the item bit 0x2 plus the full-rebind bit 0x8; invalidateAll sets only 0x8, so it
        // reaches this block too.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // read item.getLayoutContent()
                layoutContent = item.getLayoutContent();
            }


            if (layoutContent != null) {
                // read layoutContent.getTitle()
                title = layoutContent.getTitle();
                // read layoutContent.getBanner()
                banner = layoutContent.getBanner();
                // read layoutContent.getButton()
                button1 = layoutContent.getButton();
                // read layoutContent.getButtonVisibility()
                buttonVisibility = layoutContent.getButtonVisibility();
            }


            if (title != null) {
                // read title.getText()
                titleText = title.getText();
                // read title.getColorValue()
                titleColorValue = title.getColorValue();
            }
            if (banner != null) {
                // read banner.getImage()
                bannerImage = banner.getImage();
            }


            if (button1 != null) {
                // read button1.getTitle()
                button1Title = button1.getTitle();
                // read button1.hasLink()
                button1HasLink = button1.hasLink();
            }
            if (button1Title != null) {
                // read button1.getTitle().getColorValue()
                button1TitleColorValue = button1Title.getColorValue();
                // read button1.getTitle().getText()
                button1TitleText = button1Title.getText();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.button.setEnabled(button1HasLink);
            TextViewBindingAdapter.setText(this.button, button1TitleText);
            this.button.setTextColor(button1TitleColorValue);
            this.button.setVisibility(buttonVisibility);
            ViewBindings.loadImage(this.image, bannerImage, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColorValue);
        }
        // Listeners never change after construction, so they are set only on a full rebind, which
        // the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button.setOnClickListener(this.buttonClickListener);
            this.image.setOnClickListener(this.bannerClickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, so it drops any pending item or router bit; 0x8 alone
            // passes both masks in executeBindings, so every view value and both listeners are
            // rewritten anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private BannerTextDescriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to views as 3 button, 0 container, 1 image, 4 RecyclerView from the id
        // table and 2 title; the 0 is the count of observable local fields, so no field listeners
        // are registered.
        super(bindingComponent, root
                , 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.button.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        this.buttonClickListener = new ClickCallbackListener(this, 2);
        this.bannerClickListener = new ClickCallbackListener(this, 1);
        // This replaces the initial -1 flags with 0x8, so the first executeBindings fills every
        // view and attaches both listeners.
        invalidateAll();
    }
}
