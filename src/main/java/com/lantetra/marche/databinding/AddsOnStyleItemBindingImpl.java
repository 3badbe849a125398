/*
 * Binds one product-variant swatch: the variant's active flag sets the frame's enabled state, its
 * image loads into a circular view and its availability sets the card's visibility. A tap on the
 * container routes the variant's add-on filter through a Router. Setters mark dirty bits and
 * request a rebind. executeBindings consumes the bits under the lock and updates only the views
 * whose inputs changed.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.details.ProductVariant;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class AddsOnStyleItemBindingImpl extends AddsOnStyleItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * This starts with every bit set, but the constructor's invalidateAll replaces it with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AddsOnStyleItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, one slot each for the container, frame, circle image and
        // card, at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView imageView;
    @NonNull
    private final CardView cardView;

    private AddsOnStyleItemBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
        );
        this.container.setTag(null);
        this.frame.setTag(null);
        this.imageView = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallbackListener(this, 1);
        // The 0x4 bit makes the first pass attach mCallback to the container and bind all the
        // variant views.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mClickHandler = router;
        synchronized (this) {
            // No branch in executeBindings tests 0x1; the router is read only at tap time in
            // onItemClicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setVariant(@Nullable ProductVariant variant) {
        this.mVariant = variant;
        synchronized (this) {
            // With no other pending bits, 0x2 rebinds the frame, image and card (0x2 & 0x6 is
            // nonzero) without reattaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // router
        com.lantetra.marche.core.router.Router router = this.mClickHandler;
        // variant
        ProductVariant variant = this.mVariant;

        // Routing needs both a router and a variant; the id argument is ignored.
        if ((router != null) && (variant != null)) {
            router.route(variant.getAddOnFilter());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setters use means a change made during binding
            // schedules another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.details.ProductVariant variant = this.mVariant;
        // variant.availableVisibility
        int variantAvailableVisibility = 0;
        // variant.variantImage
        java.lang.String variantVariantImage = null;
        // variant.active
        java.lang.Boolean variantActive = null;
        // safeUnbox(variant.active)
        boolean viewBindingsSetFrameEnabledLargeVariantActive = false;

        if ((dirtyFlags & 0x6L) != 0) {

            // variant != null
            boolean variantJavaLangObjectNull = (variant) != (null);
            // With a null variant the defaults stand: visibility 0, which equals View.VISIBLE, a
            // null image and false for the frame.
            if (variantJavaLangObjectNull) {


                variantAvailableVisibility = variant.getAvailableVisibility();
                variantActive = variant.getActive();
                variantVariantImage = variant.getVariantImage();
            }


            // safeUnbox(variant.active)
            viewBindingsSetFrameEnabledLargeVariantActive = safeUnbox(variantActive);



        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lantetra.marche.core.ViewBindings.setFrameEnabled(this.frame, viewBindingsSetFrameEnabledLargeVariantActive);
            com.lantetra.marche.core.ViewBindings.loadImage(this.imageView, variantVariantImage, null, 0f, false, false);
            this.cardView.setVisibility(variantAvailableVisibility);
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
            // Assigning 0x4 discards other pending bits, which does no harm because 0x4 alone
            // passes every check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
