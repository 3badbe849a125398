/*
 * Binds one sort-option row of a listing filter. A Style supplies an active flag, an image, an
 * image-frame visibility and a colored title, and a Router handles taps on the row. Setters mark a
 * bit in dirtyFlags and request a rebind: 1 for the router, 2 for the style and 4 for a full
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views tied to them. A tap reaches onItemClicked through the ClickCallbackListener, which
 * reads the router and style as they are at the moment of the tap.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListingFiltersSortItemBindingImpl extends ListingFiltersSortItemBinding implements ClickCallbackListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CircleImageView circleImage;

    private final View.OnClickListener clickListener;

    /**
     * Bit set of pending work. The constructor seeds it with -1 and invalidateAll then replaces it
     * with 4, so the first bind is a full rebind, and 4 & 6 is nonzero, so it also applies the
     * style.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListingFiltersSortItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListingFiltersSortItemBindingImpl(DataBindingComponent bindingComponent, View root,
        @NonNull Object[] bindings) {
        // The 0 is the count of locally observed fields. The slots come from mapBindings over 4
        // views: 0 is the root, 1 the frame, 2 the circle image and 3 the title.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
        );

        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.circleImage = (CircleImageView) bindings[2];
        this.circleImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This is assigned before invalidateAll() so the listener exists when a full rebind attaches it.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 1 lies outside both masks tested in executeBindings, so a new router changes no
            // view and is only read again when the row is tapped.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable Style style) {
        this.mStyle = style;
        synchronized (this) {
            // Bit 2 falls inside mask 6, so a new style refreshes the frame, the image and the
            // title on the next bind.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        Router router = this.mRouter;
        Style style = this.mStyle;
        // A tap that comes before both the router and the style are set is ignored.
        if (router != null && style != null) router.route(style.getLink());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the bind leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Style style = this.mStyle;
        boolean isActive = false;
        int image_visibility = 0;
        String image_image = null;
        Text title = null;
        int titleColorValue = 0;
        String titleText = null;
        // Mask 6 means a style change (2) or a full rebind (4). For example, after setStyle alone
        // dirtyFlags is 2, and 2 & 6 = 2, so the style values are applied but the click listener
        // is not reattached.
        long dirtyFlagsFilter = dirtyFlags & 6L;
        if (dirtyFlagsFilter != 0L) {
            if (style != null) {
                isActive = style.isActive();
                image_visibility = style.getImageVisibility();
                image_image = style.getImage();
                title = style.getTitle();
            }
            // A null style or a null title leaves the defaults: inactive, visibility 0 (VISIBLE),
            // a null image URL, null text and color 0.
            if (title != null) {
                titleColorValue = title.getColorValue();
                titleText = title.getText();
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 4L) != 0L) this.rootLayout.setOnClickListener(this.clickListener);
        if (dirtyFlagsFilter != 0L) {
            ViewBindings.setFrameEnabled(this.frameContainer, isActive);
            this.frameContainer.setVisibility(image_visibility);
            ViewBindings.setCircleBorderPadding(this.circleImage, isActive);
            ViewBindings.loadImage(this.circleImage, image_image, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
            this.titleText.setTextColor(titleColorValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
