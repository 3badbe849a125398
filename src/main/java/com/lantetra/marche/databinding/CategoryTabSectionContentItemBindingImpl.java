/*
 * Binds one content tile of a category tab section: a banner image that routes to its link when
 * clicked, and a caption. The three setters mark their own bits, router 0x1, banner 0x2 and text
 * 0x4, and invalidateAll uses 0x8 for a full pass. executeBindings reloads the image on 0xa,
 * rewrites the caption on 0xc and attaches the click listener only on 0x8.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class CategoryTabSectionContentItemBindingImpl extends CategoryTabSectionContentItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * The caption view is held here rather than in the parent class, so this constructor casts it
     * and clears its tag itself.
     */
    private final TextView titleView;
    private final View.OnClickListener mCallback;

    // one bit per bound variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public CategoryTabSectionContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tagged slots: the container at 0, the image at 1 and the caption at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryTabSectionContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
        );
        this.container.setTag(null);
        this.image.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the full pass, which attaches it, finds it set.
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setBanner(Banner banner) {
        this.mBanner = banner;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            // No mask in executeBindings includes 0x1, so a new router changes no view;
            // onItemClicked reads it when the banner is tapped.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setText(Text text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int clickHandlerId, View view) {
        // The handler id is not checked, and only one listener, with id 1, is created. The current
        // router and banner are read at click time, and a click with either one null does nothing.
        Router iRouter = this.mRouter;
        Banner iBanner = this.mBanner;
        if (iRouter != null && iBanner != null) {

            iRouter.route(iBanner.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Banner banner = this.mBanner;
        Text text = this.mText;

        String bannerImage = null;
        String textText = null;
        int textColorValue = 0;

        // 0xa is the banner bit with the full-rebind bit; a null banner passes a null image URL to
        // loadImage.
        if ((dirtyFlags & 0xaL) != 0) {


            if (banner != null) {
                // read banner.image
                bannerImage = banner.getImage();
            }
        }
        // Null text writes a null caption with colour 0.
        if ((dirtyFlags & 0xcL) != 0) {


            if (text != null) {
                // read text.text, text.colorValue
                textText = text.getText();
                textColorValue = text.getColorValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.image.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindings.loadImage(this.image, bannerImage, null, 0f, false, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textText);
            this.titleView.setTextColor(textColorValue);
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
            // Replaces rather than ORs, dropping bits 0x1 to 0x4. 0x8 still lies inside both the
            // 0xa and 0xc masks, so the image and caption are refreshed along with the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
