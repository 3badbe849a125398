/*
 * Binds a Style model onto a frame layout with a circular image and a label, and routes clicks on
 * the container to the style's link. executeBindings reads the style's active flag, image and
 * title text and color, then pushes them into the frame, image and label views. Dirty bits are
 * swapped out under the object's lock, so invalidateAll can mark work from any thread and a rebind
 * consumes it exactly once. The click listener is built once in the constructor and is attached
 * only on a full rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StyledFrameBindingImpl extends StyledFrameBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final de.hdodenhof.circleimageview.CircleImageView circleImageView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set. Field initializers run before the constructor body, so the
     * constructor's invalidateAll then replaces this value with 0x4 before any rebind happens.
     */
    private long mDirtyFlags = -1L;
    public StyledFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are reserved. The private constructor reads indices 0, 1 and 3 as container,
        // frame and label for the superclass, and keeps index 2 as the circular image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        com.lantetra.marche.core.router.Router androidxDatabindingViewDataBindingSafeUnboxRouter = this.mRouter;
        com.lantetra.marche.core.network.models.common.Style styleLink = this.mStyle;

        if ((androidxDatabindingViewDataBindingSafeUnboxRouter != null)) {

            if ((styleLink != null)) {

                androidxDatabindingViewDataBindingSafeUnboxRouter.route(styleLink.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a change flagged while this
        // pass runs schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleTitleText = null;
        com.lantetra.marche.core.network.models.common.Style style = this.mStyle;
        int styleTitleColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text styleTitle = null;
        java.lang.String styleImage = null;
        boolean styleActive = false;

        // Mask 0x6 covers the full-rebind bit 0x4 plus bit 0x2, so style values are read on
        // either. With a null style or title, the defaults false, null and color 0 are kept.
        if ((dirtyFlags & 0x6L) != 0) {


                if (style != null) {
                    // read style.active
                    styleActive = style.isActive();
                    // read style.title
                    styleTitle = style.getTitle();
                    // read style.image
                    styleImage = style.getImage();
                }


                if (styleTitle != null) {
                    // read style.title.text
                    styleTitleText = styleTitle.getText();
                    // read style.title.colorValue
                    styleTitleColorValue = styleTitle.getColorValue();
                }
        }
        // The listener object never changes, so it is attached only on a full rebind (0x4, set by
        // invalidateAll()).
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // Example: a null style gives setFrameEnabled(false), null label text and color 0.
        // setTextColorByState runs after setTextColor, so any color it applies overrides the title
        // color.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lantetra.marche.core.ViewBindings.setFrameEnabled(this.frameView, styleActive);
            com.lantetra.marche.core.ViewBindings.setCircleBorderPadding(this.circleImageView, styleActive);
            com.lantetra.marche.core.ViewBindings.loadImage(this.circleImageView, styleImage, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, styleTitleText);
            this.labelView.setTextColor(styleTitleColorValue);
            com.lantetra.marche.core.ViewBindings.setTextColorByState(this.labelView, styleActive);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private StyledFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only three of the four views go to the superclass. Clearing each view's tag after
        // mapping stops the views from being treated as unbound binding targets again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.frameView.setTag(null);
        this.circleImageView = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.circleImageView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

}
