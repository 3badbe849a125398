/*
 * Binds a LayoutContent to a slider card: a background color on the root, a banner image, two
 * title texts, a button and a nested RecyclerView. setLayoutContent() and setRouter() store their
 * values, set dirty bits and request a rebind. executeBindings() walks the LayoutContent into its
 * banner, title, button and meta objects. Whenever a link in that chain is null, each value keeps
 * its default of null or 0; all views are then written together. Taps on the image and the button
 * reach onItemClicked(), which reads the router and the content at tap time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.MetaObject;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class HpTwoColSliderItemBindingImpl extends HpTwoColSliderItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * The button in slot 4. It is not passed to the parent constructor, so it is held here.
     */
    private final MaterialButton mboundView2;

    /**
     * Source id 1 routes the banner's link and id 2 routes the button's link; see
     * onItemClicked.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Attached to the button in slot 4; it routes the button's link.
     */
    private final View.OnClickListener mCallback2;
    // bit 0: router, bit 1: layout content, bit 2: full rebind
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is the only view found by ID; it lands in slot 5 of a six-slot array.
        sViewsWithIds.put(R.id.rv_slider_with_button, 5);
    }

    public HpTwoColSliderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has six slots: 0 root, 2 image, 4 button, 5 RecyclerView, and slots 1 and 3
        // for the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HpTwoColSliderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        // Each mapped view's tag is cleared once mapping is done, and setRootTag() then stores
        // this binding on the root view.
        this.imageView.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[4];
        this.mboundView2.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        // The listeners are created once here. They are attached only on a full rebind in executeBindings() and
        // never replaced afterwards.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        this.mCallback2 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces every branch in executeBindings(), including attaching the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any of the three bits is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRouter(Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // No branch in executeBindings() tests bit 0, so a new router rewrites no views. The click handler
            // reads mRouter when tapped, so the new router still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setLayoutContent(LayoutContent LayoutContent) {
        this.mLayoutContent = LayoutContent;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so new content rewrites every view but does not reattach
            // the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means a setter that runs during this pass sets a
            // bit for the next pass rather than having it wiped.
            mDirtyFlags = 0;
        }
        LayoutContent layoutContent = mLayoutContent;
        int backgroundColor = 0;
        String buttonTitleText = null;
        int contentTitleColorValue = 0;
        String contentTitleText = null;
        String bannerImage = null;
        String bannerTitleText = null;
        int bannerTitleColorValue = 0;
        int buttonColorValue = 0;

        // Mask 0x6 means the content changed (0x2) or a full rebind is due (0x4). Example: flags
        // of 0x1 after only setRouter() skip both view branches.
        if ((dirtyFlags & 0x6L) != 0) {
                BannerWithTitle contentBanner = null;
                Text contentTitle = null;
                PrimaryButton contentButton = null;
                MetaObject meta = null;
                // A null content leaves all four parts null, so every value below keeps its
                // default.
                if (layoutContent != null) {
                    contentBanner = layoutContent.getBanner();
                    contentTitle = layoutContent.getTitle();
                    contentButton = layoutContent.getButton();
                    meta = layoutContent.getMeta();
                }

                Banner banner = null;
                Text bannerTitle = null;
                if (contentBanner != null) {
                    banner = contentBanner.getBanner();
                    bannerTitle = contentBanner.getTitle();
                }
                if (contentTitle != null) {
                    contentTitleColorValue = contentTitle.getColorValue();
                    contentTitleText = contentTitle.getText();
                }
                Text buttonTitle = null;
                if (contentButton != null) {
                    buttonTitle = contentButton.getTitle();
                }
                // Without meta, the background color stays 0, which is transparent.
                if (meta != null) {
                    backgroundColor = meta.getBackgroundColor();
                }
                if (banner != null) {
                    bannerImage = banner.getImage();
                }
                if (bannerTitle != null) {
                    bannerTitleText = bannerTitle.getText();
                    bannerTitleColorValue = bannerTitle.getColorValue();
                }
                // The button's text and color come from the button's title Text, so a button with
                // no title gets null text and color 0.
                if (buttonTitle != null) {
                    buttonTitleText = buttonTitle.getText();
                    buttonColorValue = buttonTitle.getColorValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The color int is wrapped as a ColorDrawable; color 0 gives a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            ViewBindings.loadImage(this.imageView, bannerImage, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, buttonTitleText);
            this.mboundView2.setTextColor(buttonColorValue);
            // textPrimary shows the banner's own title, while textSecondary shows the content's
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, bannerTitleText);
            this.textPrimary.setTextColor(bannerTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, contentTitleText);
            this.textSecondary.setTextColor(contentTitleColorValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                Router router = mRouter;
                LayoutContent layoutContent1 = mLayoutContent;
                // The router, the content, the BannerWithTitle and the inner Banner must each be
                // non-null, otherwise the tap does nothing.
                if (router != null && layoutContent1 != null) {
                    BannerWithTitle contentBanner = layoutContent1.getBanner();
                    if (contentBanner != null) {
                        Banner contentBannerBanner = contentBanner.getBanner();
                        if (contentBannerBanner != null) {
                            router.route(contentBannerBanner.getLink());
                        }
                    }
                }
                break;
            }
            case 2: {
                Router router = mRouter;
                LayoutContent layoutContent1 = mLayoutContent;
                // The button branch needs only the router, the content and the PrimaryButton; the
                // link is passed on as returned.
                if (router != null && layoutContent1 != null) {
                    PrimaryButton contentButton = layoutContent1.getButton();
                    if (contentButton != null) {
                        router.route(contentButton.getLink());
                    }
                }
                break;
            }
        }
    }
}
