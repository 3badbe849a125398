/*
 * Fills the circular_item_view_v2 views from a Style and forwards taps on the root to a Router.
 * The setters mark dirty bits and request a rebind. executeBindings copies and clears the bits
 * under the instance lock, pulls the active state, image and title from the style when bit 0x2 or
 * 0x4 is set, and pushes them into the frame, the CircleImageView and the label. The root's click
 * listener is attached only on the 0x4 pass from invalidateAll, and onItemClicked reads both
 * variables at tap time. setVariable lets generic code set either variable by its numeric id.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircularItemViewV2BindingImpl extends CircularItemViewV2Binding   implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views

    private final CircleImageView circleImageView;

    @Nullable
    private final View.OnClickListener mCallback1;
    // bit 0: router, bit 1: style, bit 2: first binding
    private long mDirtyFlags = -1L;

    public CircularItemViewV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All 4 views are found through binding tags, because sViewsWithIds is null and no view is
        // looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CircularItemViewV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );

        this.rootView.setTag(null);
        this.frame.setTag(null);
        this.circleImageView = (CircleImageView) bindings[2];
        this.circleImageView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows nothing was set. A value of the wrong
        // type for a known id throws ClassCastException at the cast.
        if (108 == variableId) {
            setRouter((Router) variable);
        }
        else if (1 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
        synchronized(this) {
            // The lock matches the one executeBindings uses to read and zero the flags, so this
            // bit cannot be lost between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 local fields, so this never sees a change and always
        // returns false, meaning no observed field triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        Router router = this.router;
        Style style = this.style;
        // If either the router or the style is null, the tap is ignored.
        if ((router != null) && (style != null)) {
            router.route(style.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        boolean styleActive = false;
        String styleTitleText = null;
        int styleTitleColor = 0;
        String styleImage = null;

        // For example, the first pass after construction has flags 0x4, and 0x4 & 0x6 = 0x4 fills
        // the views. A later setStyle gives 0x2, which also passes.
        if ((dirtyFlags & 0x6L) != 0) {
                Text styleTitle = null;

                if (style != null) {
                    styleActive = style.isActive();
                    styleTitle = style.getTitle();
                    styleImage = style.getImage();
                }

                // A null style or title leaves the text null and the color 0, and these are still
                // applied, which clears the label.
                if (styleTitle != null) {
                    styleTitleColor = styleTitle.getColorValue();
                    styleTitleText = styleTitle.getText();
                }

        }
        // Router changes (0x1) never reach this branch. That is enough, because the listener reads
        // the current router on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setFrameEnabled(this.frame, styleActive);
            ViewBindings.setCircleBorderPadding(this.circleImageView, styleActive);
            ViewBindings.loadImage(this.circleImageView, styleImage, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.label, styleTitleText);
            this.label.setTextColor(styleTitleColor);
        }
    }
}
