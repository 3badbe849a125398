/*
 * Binds a ClickableImage and a Router to a tappable item with a circular avatar and two text
 * lines. Setters mark dirty bits and request a rebind. executeBindings snapshots the bits, loads
 * the icon into the avatar, and applies visibility, text and colour to both text views. Tapping
 * the avatar routes the image's link through whichever router is set at that moment.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.ClickableImage;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftingSectionItemBindingImpl extends GiftingSectionItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    // dirty bits: 0x1 router, 0x2 clickableImage, 0x4 full rebind
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback;

    public GiftingSectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped by binding tag into slots 0 to 3 and cast in the order the base
        // constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private GiftingSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root)
        ;
        // onItemClicked does not use index 1, because the avatar is the only clickable view.
        mCallback = new ClickCallbackListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void setClickableImage(ClickableImage clickableImage) {
        mClickableImage = clickableImage;
        synchronized (this) {
            // 0x2 is inside the 0x6 mask, so the next pass reapplies the icon and both text lines.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        mRouter = router;
        synchronized (this) {
            // Neither mask in executeBindings reacts to bit 0x1 alone; the router matters only
            // when the avatar is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        Router router = mRouter;
        ClickableImage clickableImage = mClickableImage;
        // Both fields are read at click time, and the tap is ignored if either is null. The result
        // of getLink is passed on without a null check.
        if (router != null && clickableImage != null) {
            String link = clickableImage.getLink();
            router.route(link);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear the bits under the lock, so a setter running during binding re-marks them
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        ClickableImage clickableImage = mClickableImage;
        // variable declaration
        Text subtitle = null;
        int subtitleVisibility = 0;
        String clickableImageIcon = null;
        int clickableImageTitleVisibility = 0;
        int subtitleColorValue = 0;
        String subtitleText = null;
        int titleColorValue = 0;
        Text title = null;
        String titleText = null;
        // if variables dependent on clickableImage
        if ((dirtyFlags & 0x6L) != 0) {
            // A null image leaves the icon URL and both texts null, the colours 0 and the
            // visibilities 0 (View.VISIBLE).
            if (clickableImage != null) {
                // update fields
                subtitleVisibility = clickableImage.getSubtitleVisibility();
                subtitle = clickableImage.getSubtitle();
                clickableImageIcon = clickableImage.getIcon();
                clickableImageTitleVisibility = clickableImage.getTitleVisibility();
                title = clickableImage.getTitle();
            }
            // update variables
            if(subtitle != null) {
                subtitleText = subtitle.getText();
                subtitleColorValue = subtitle.getColorValue();
            }
            if(title != null) {
                titleText = title.getText();
                titleColorValue = title.getColorValue();
            }
        } // if variables dependent on clickableImage
        // The listener depends on no data, so it is attached only when invalidateAll has set 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            // set click listeners
            this.avatarImage.setOnClickListener(mCallback);
        }
        // if variables dependent on clickableImage
        if ((dirtyFlags & 0x6L) != 0) {
            // set values
            ViewBindings.loadImage(this.avatarImage, clickableImageIcon, null, 0.0f, false, false);
            // titleText receives the subtitle's visibility, text and colour, and subtitleText
            // receives those of the title.
            this.titleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, subtitleText);
            this.titleText.setTextColor(subtitleColorValue);
            this.subtitleText.setVisibility(clickableImageTitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, titleText);
            this.subtitleText.setTextColor(titleColorValue);
        } // binding of values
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
            // Overwrites all bits with 0x4, so the next pass sets the listener and every value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
