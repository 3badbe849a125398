/*
 * Binds a home page item's button data to a single Button. The label follows item, then layout
 * content, then button, then title text, and a click sends the button's link to the Router. The
 * setters store their value, set a dirty bit and request a rebind. executeBindings walks the label
 * chain and stops at the first null. onItemClicked walks the same chain at click time, so the link
 * it routes always comes from the item currently set.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TrendingCtaItemBindingImpl extends TrendingCtaItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback1;

    // State
    private long mDirtyFlags = -1L;

    public TrendingCtaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped. Index 0 is the Button, which is also the layout's root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TrendingCtaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[0]
            );
        // Clears the tag that mapBindings used to find this view.
        this.button.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Source id 1 goes to onItemClicked. That method does not read the id, because this one
        // listener serves only the Button.
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to the setup bit alone still refreshes the label, since 0x4 is inside
                // the 0x6 mask used below.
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
    public void setHomePageItem(com.lantetra.marche.core.network.models.home.HomePageItem HomePageItem) {
        this.mHomePageItem = HomePageItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about the changed property, then schedules the
        // rebind.
        notifyPropertyChanged(68);
        // Only the item bit affects the label. The router bit (0x1) is outside the 0x6 mask, so
        // setRouter by itself redraws nothing.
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
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        com.lantetra.marche.core.router.Router router = mRouter;
        com.lantetra.marche.core.network.models.home.HomePageItem homePageItem = mHomePageItem;
        // Routing needs the Router and every link in the item chain. If any of them is null, the
        // click is dropped silently.
        if (router != null && homePageItem != null) {
            com.lantetra.marche.core.network.models.home.LayoutContent homePageItemLayoutContent = homePageItem.getLayoutContent();
            if (homePageItemLayoutContent != null) {
                com.lantetra.marche.core.network.models.home.PrimaryButton homePageItemLayoutContentButton = homePageItemLayoutContent.getButton();
                if (homePageItemLayoutContentButton != null) {
                    router.route(homePageItemLayoutContentButton.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock. A setter running
            // concurrently re-marks its bit and is picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // homePageItem
        com.lantetra.marche.core.network.models.home.HomePageItem homePageItem = mHomePageItem;
        // homePageItem != null
        boolean homePageItemJavaLangObjectNull = false;
        // homePageItem.getLayoutContent() != null
        boolean homePageItemLayoutContentJavaLangObjectNull = false;
        // homePageItem.getLayoutContent().getButton() != null
        boolean homePageItemLayoutContentButtonJavaLangObjectNull = false;
        // homePageItem.getLayoutContent().getButton().getTitle()
        com.lantetra.marche.core.network.models.common.Text homePageItemLayoutContentButtonTitle = null;
        // homePageItem.getLayoutContent()
        com.lantetra.marche.core.network.models.home.LayoutContent homePageItemLayoutContent = null;
        // homePageItem.getLayoutContent().getButton()
        com.lantetra.marche.core.network.models.home.PrimaryButton homePageItemLayoutContentButton = null;
        // homePageItem.getLayoutContent().getButton().getTitle().getText()
        java.lang.String homePageItemLayoutContentButtonTitleText = null;

        // Runs when the item changed or on the setup pass. Each null in the chain leaves every
        // later value null. Example: an item whose layout content is null skips the button and
        // title reads, so the label stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                // homePageItem != null
                homePageItemJavaLangObjectNull = (homePageItem) != (null);
            if (homePageItemJavaLangObjectNull) {


                homePageItemLayoutContent = homePageItem.getLayoutContent();
            }

                // homePageItem.getLayoutContent() != null
                homePageItemLayoutContentJavaLangObjectNull = (homePageItemLayoutContent) != (null);
            if (homePageItemLayoutContentJavaLangObjectNull) {


                homePageItemLayoutContentButton = homePageItemLayoutContent.getButton();
            }

                // homePageItem.getLayoutContent().getButton() != null
                homePageItemLayoutContentButtonJavaLangObjectNull = (homePageItemLayoutContentButton) != (null);
            if (homePageItemLayoutContentButtonJavaLangObjectNull) {


                homePageItemLayoutContentButtonTitle = homePageItemLayoutContentButton.getTitle();
            }


            if((dirtyFlags & 0x6L) != 0) {
                if(homePageItemLayoutContentButtonTitle != null) {
                    // read homePageItem.getLayoutContent().getButton().getTitle().getText()
                    homePageItemLayoutContentButtonTitleText = homePageItemLayoutContentButtonTitle.getText();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the possibly null label text to the adapter on every item change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, homePageItemLayoutContentButtonTitleText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is fixed, so it is attached once on the setup pass.
            this.button.setOnClickListener(mCallback1);
        }
    }
}
