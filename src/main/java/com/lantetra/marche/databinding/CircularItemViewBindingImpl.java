/*
 * Binds a Style to a circular icon item made of a framed CircleImageView, a title and a tappable
 * container, and routes taps to the style's link. setRouter marks bit 0x1 and setStyle marks bit
 * 0x2; invalidateAll, called from the constructor, sets 0x4. executeBindings reads the active
 * state, image and title from the style when 0x2 or 0x4 is set and hands them to the ViewBindings
 * helpers. The container's click listener is attached only on a 0x4 pass, and onItemClicked reads
 * router and style when the tap happens.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class CircularItemViewBindingImpl extends CircularItemViewBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView imageView;

    @NonNull
    private final android.view.View.OnClickListener mCallback;
    /**
     * The constructor's invalidateAll replaces this all-ones starting value with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_container has no binding expression, so it is found by id and stored at index 4 of
        // the 5 mapped views, which is the first view handed to the super constructor.
        sViewsWithIds.put(R.id.cl_container, 4);
    }

    public CircularItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: indexes 0 to 3 come from binding tags, and index 4
        // comes from the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable Style style) {
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        final Router router = this.mRouter;
        final Style style = this.mStyle;
        // when router == null
        if (router == null) {
            return;
        }
        // when style == null
        if(style == null) {
            return;
        }

        // Both values are read at tap time, so setting a new router or style takes effect without
        // waiting for a rebind.
        router.route(style.getLink());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean styleActive = false;
        java.lang.String styleImage = null;
        Text styleTitle = null;
        java.lang.String styleTitleText = null;
        int styleTitleColorValue = 0;

        // For example, after setStyle alone the flags are 0x2, so 0x2 & 0x6 = 0x2 rebinds the
        // views, while 0x2 & 0x4 = 0 leaves the listener alone. After invalidateAll (0x4), both
        // parts run.
        long dirtyFlagsForStyle = dirtyFlags & 0x6L;
        // Router changes (0x1) are never tested. The listener is attached only once per
        // invalidation because it looks up the router when it is invoked.
        long dirtyFlagsForRouter = dirtyFlags & 0x4L;
        if(dirtyFlagsForStyle != 0L) {
            Style style = this.mStyle;
            if(style != null) {
                styleActive = style.isActive();
                styleTitle = style.getTitle();
                styleImage = style.getImage();
            }

            // A missing title leaves the text null and the color 0, which blank out the label when
            // they are applied.
            if(styleTitle != null) {
                styleTitleColorValue = styleTitle.getColorValue();
                styleTitleText = styleTitle.getText();
            }
        }

        if (dirtyFlagsForRouter != 0L) {
            this.container.setOnClickListener(this.mCallback);
        }
        if (dirtyFlagsForStyle != 0L) {
            // The one active flag drives the frame, the border padding and the text state
            // together, so all three stay consistent.
            ViewBindings.setFrameEnabled(this.iconFrame, styleActive);
            ViewBindings.setCircleBorderPadding(this.imageView, styleActive);
            // This still runs when the style is null, so the helper receives a null image in that
            // case.
            ViewBindings.loadImage(this.imageView, styleImage, null, 0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, styleTitleText);
            this.titleView.setTextColor(styleTitleColorValue);
            // This runs after setTextColor, so any color it applies replaces the title's own
            // color.
            ViewBindings.setTextColorByState(this.titleView, styleActive);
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
        synchronized(this) {
                // Assigns instead of OR-ing, dropping pending bits; 0x4 alone passes both tests in
                // executeBindings, so everything is rebound anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private CircularItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.container.setTag(null);
        this.iconFrame.setTag(null);
        this.imageView = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that it exists when the first pass
        // attaches it to the container. It reports clicks with source id 1.
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

}
