/*
 * Concrete binding for the two-column banner item. setItem and setRouter store the value, set a
 * dirty bit and request a rebind. executeBindings later snapshots and clears the bits and
 * refreshes only the views those bits cover: the item drives texts, colours and the banner image,
 * while the full-invalidation bit attaches the three click listeners. mDirtyFlags is the state
 * shared by these paths and is guarded by synchronizing on the instance.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

/**
 * Implements ClickHandler so all three click listeners funnel into onItemClicked, each
 * tagged with its source ID.
 */
public class TwoColBannerItemBindingImpl extends TwoColBannerItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    /**
     * Null here means mapBindings collects no included layouts and no extra ID-mapped views beyond
     * the tagged ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a router change, 0x2 an item change and 0x4 a full invalidation. The initial
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener bannerClickListener;
    private final View.OnClickListener primaryClickListener;

    public TwoColBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TwoColBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings returns six views by position: index 0 is the root, 1 the banner image, 2
        // and 3 the text views, and 4 and 5 the buttons. Each cast relies on that order.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Tags are cleared on every bound view, then setRootTag attaches this binding to the root
        // so it can be found from that view.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.bannerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener =  new ClickCallbackListener(this, 3);
        // These source IDs must match the cases in onItemClicked. The listeners read
        // router and item when clicked, not when bound.
        bannerClickListener =  new ClickCallbackListener(this, 1);
        primaryClickListener =  new ClickCallbackListener(this, 2);
        invalidateAll();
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
            // Assigns rather than ORs, which drops earlier item or router bits. That is enough
            // because 0x4 passes every test executeBindings makes.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 25 and 108 match the values setItem and setRouter pass to notifyPropertyChanged. Any
        // other ID returns false to signal it is not handled here.
        if (25 == variableId) {
            setItem((LayoutContentItem) variable);
        }
        else if (108 == variableId) {
            setRouter((Router) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable LayoutContentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        // Only sets 0x1, so a router change redraws nothing and affects the views only through
        // later clicks.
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
            // The flags are snapshot and cleared under one lock, so a setter that runs during
            // binding leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayoutContentItem item = this.mItem;
        // Each derived value starts as null or 0. A missing item, button, banner or title
        // therefore leaves text null and colour 0, which Android treats as fully transparent.
        PrimaryButton button = null;
        Banner banner = null;
        Text title = null;
        Text buttonTitle = null;
        String bannerImageUrl = null;
        String titleTitleText = null;
        int titleTitleColorValue = 0;
        String buttonTitleText = null;
        int buttonTitleColorValue = 0;
        if ((dirtyFlags & 0x6L) != 0) {


            if (item != null) {
                button = item.getButton();
                banner = item.getBanner();
                title = item.getTitle();
            }


            if (button != null) {
                buttonTitle = button.getTitle();
            }


            if (banner != null) {
                bannerImageUrl = banner.getImage();
            }


            if (title != null) {
                titleTitleText = title.getText();
                titleTitleColorValue = title.getColorValue();
            }


            if (buttonTitle != null) {
                buttonTitleText = buttonTitle.getText();
                buttonTitleColorValue = buttonTitle.getColorValue();
            }

        }
        // Entered for 0x2 or 0x4. For example, after setItem alone the flags are 0x2: 0x2 & 0x6 =
        // 0x2 refreshes these views, while 0x2 & 0x4 = 0 skips the listener block.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, buttonTitleText);
            this.primaryButton.setTextColor(buttonTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, buttonTitleText);
            this.secondaryButton.setTextColor(buttonTitleColorValue);
            // This ViewBindings is the project's core helper, not the androidx class of the same
            // name. The URL is null when the item or banner is missing.
            ViewBindings.loadImage(this.bannerImage, bannerImageUrl, null, 0.0F, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTitleText);
            this.titleText.setTextColor(titleTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleTitleText);
            this.subtitleText.setTextColor(titleTitleColorValue);
        }
        // Only the invalidate bit reaches here, so the listeners and the underline call are
        // applied once per invalidateAll, not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(this.primaryClickListener);
            ViewBindings.setButtonUnderline(this.secondaryButton, true);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.bannerImage.setOnClickListener(this.bannerClickListener);
        }
    }

    // 1: banner image, 2: primary button, 3: secondary button
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mRouter and mItem to locals and routes only when both, and the needed
        // button or banner, are non-null, so a click before setRouter or setItem does nothing.
        // Cases 2 and 3 both route the button's link.
        switch(sourceId) {
            case 3: {
                Router router = this.mRouter;
                LayoutContentItem item = this.mItem;
                if (router != null && item != null) {
                    PrimaryButton button = item.getButton();
                    if (button != null) {
                        router.route(button.getLink());
                    }
                }
                break;
            }
            case 1: {
                Router router = this.mRouter;
                LayoutContentItem item = this.mItem;
                if (router != null && item != null) {
                    Banner banner = item.getBanner();
                    if (banner != null) {
                        router.route(banner.getLink());
                    }
                }
                break;
            }
            case 2: {
                Router router = this.mRouter;
                LayoutContentItem item = this.mItem;
                if (router != null && item != null) {
                    PrimaryButton button = item.getButton();
                    if (button != null) {
                        router.route(button.getLink());
                    }
                }
                break;
            }
        }

    }
}
