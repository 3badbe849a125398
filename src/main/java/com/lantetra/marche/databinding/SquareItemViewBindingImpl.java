/*
 * Binds a square tile for a Style: its image, a highlight background, and the title's text, colour
 * and visibility, plus a click that routes to the style's link. Each setter stores the router or
 * style, sets a dirty bit (0x1 for the router, 0x2 for the style) and requests a rebind, while
 * invalidateAll sets 0x4 for a full first pass. executeBindings takes and clears the flags under
 * the lock, reads the style once, and touches only the views whose bits are set. The router never
 * reaches a view; onItemClicked reads the current router and style at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class SquareItemViewBindingImpl extends SquareItemViewBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The FrameLayout has no binding expressions, so it is located by id into slot 4, while
        // slots 0 to 3 come from views that carry binding tags.
        sViewsWithIds.put(R.id.iv_square_item, 4);
    }
    @NonNull
    private final ImageView squareImage;
    @NonNull
    private final View highlightView;
    /**
     * Attached to the root layout. The id 1 comes back as callbackId, and onItemClicked ignores it
     * because this is the only click source.
     */
    private final android.view.View.OnClickListener clickListener;
    // 0x1: router, 0x2: style, 0x4: initial binding
    private long mDirtyFlags = -1L;

    public SquareItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SquareItemViewBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.squareImage = (ImageView) bindings[1];
        this.squareImage.setTag(null);
        this.highlightView = (View) bindings[2];
        this.highlightView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings, which sees bit 0x4, has a
        // listener to attach.
        clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    /**
     * @return True if the binding has been invalidated and not updated, false if the binding is up to date.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.mRouter = Router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        this.mStyle = Style;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, android.view.View view) {
        // Copies the fields to locals so the null checks and the route call see the same
        // references; a click that arrives before both router and style are set does nothing.
        Router router = mRouter;
        Style style = mStyle;
        if (router != null && style != null) {
            router.route(style.getLink());
        }
    }

    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
                // Reads and zeroes the flags in one locked step, so a setter that runs during
                // binding sets new bits for the next pass instead of losing them.
                long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                boolean isActive = false;
                int titleColor = 0;
                Style style = mStyle;
                int viewBGColor = 0;
                int titleVis = 0;
                String text = null;
                Text styleTitle = null;
                String styleImage = null;

        // Mask 0x6 means the style bit or the first-pass bit. For example, after setStyle on an
        // already bound view the flags are 0x2: 0x2 & 0x6 refreshes the views, while 0x2 & 0x4 is
        // 0, so the listener is not reattached. A router-only change (0x1) skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null style leaves the defaults: no image, not active (so a transparent
            // background), null title text, colour 0 (fully transparent text) and visibility 0,
            // which is View.VISIBLE.
            if (style != null) {
                titleVis = style.getTitleVisibility();
                isActive = style.isActive();
                styleTitle = style.getTitle();
                styleImage = style.getImage();
            }

                    if((dirtyFlags & 0x6L) != 0) {
                        if(isActive) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // highlighted background only for the active style
                        viewBGColor = (isActive) ? (getColorFromResource(highlightView, R.color.colorSquareLayoutActive)) : (getColorFromResource(highlightView, R.color.colorTransparent));

                    if (styleTitle != null) {
                        titleColor = styleTitle.getColorValue();
                        text = styleTitle.getText();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.squareImage, styleImage, null, 0f, false, false);
            ViewBindingAdapter.setBackground(this.highlightView, Converters.convertColorToDrawable(viewBGColor));
            TextViewBindingAdapter.setText(this.titleView, text);
            this.titleView.setTextColor(titleColor);
            this.titleView.setVisibility(titleVis);
        }
    }
}
