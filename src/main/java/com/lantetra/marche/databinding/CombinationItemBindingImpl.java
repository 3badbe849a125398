/*
 * Binds a style tile: an icon image, the style title's text and colour, and a divider background
 * that depends on whether the style is active, plus a caption view filled from a plain string.
 * Setters mark router 0x1, style 0x2 or text 0x4 and request a rebind, and invalidateAll sets 0x8.
 * executeBindings recomputes the style views on 0x2 or 0x8 and the caption on 0x4 or 0x8, and
 * attaches the root click listener only on 0x8. Clicking the root routes to the style's link, read
 * at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class CombinationItemBindingImpl extends CombinationItemBinding implements ClickCallbackListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1 router, 0x2 style, 0x4 text, 0x8 initial bind
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView title;
    @NonNull
    private final View.OnClickListener mCallback;

    public CombinationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, icon 1, divider 2, title text 3 and caption 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 0x1 is in neither mask, so a router change updates no view and only affects the
            // next click.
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
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View v) {
        Router router = this.mRouter;
        Style style = this.mStyle;
        // A click before both the router and the style are set does nothing.
        if (router != null && style != null) {
            router.route(style.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so setters called during binding queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.mStyle;
        String textValue = this.mText;
        // 0xa is a style change or a full rebind; for example setText alone gives 0x4, and 0x4 &
        // 0xa is 0, so the icon, title and divider are left as they are.
        long styleDirtyFlags = dirtyFlags & 0xaL;
        int viewBackgroundColor;
        String styleImage;
        String stylePlatformTitleValue;
        int titleTextColorValue;
        if (styleDirtyFlags != 0) {
            Text styleTitle;
            boolean styleIsActive;
            // A null style leaves image and title null and counts as inactive, so the divider gets
            // the transparent colour.
            if (style != null) {
                styleImage = style.getImage();
                styleTitle = style.getTitle();
                styleIsActive = style.isActive();
            } else {
                styleImage = null;
                styleTitle = null;
                styleIsActive = false;
            }
            if (styleDirtyFlags != 0) {
                dirtyFlags |= styleIsActive ? 0x20L : 0x10L;
            }
            // An active style picks colorSquareLayoutActive and an inactive one colorTransparent,
            // resolved to a colour int through the divider view's context.
            int styleIsActiveColorSquareLayoutActiveViewColorTransparent = styleIsActive ? R.color.colorSquareLayoutActive : R.color.colorTransparent;
            viewBackgroundColor = ViewDataBinding.getColorFromResource(dividerView, styleIsActiveColorSquareLayoutActiveViewColorTransparent);
            // A style without a title clears the title text and sets colour 0.
            if (styleTitle != null) {
                titleTextColorValue = styleTitle.getColorValue();
                stylePlatformTitleValue = styleTitle.getText();
            } else {
                stylePlatformTitleValue = null;
                titleTextColorValue = 0;
            }
        } else {
            stylePlatformTitleValue = null;
            styleImage = null;
            titleTextColorValue = 0;
            viewBackgroundColor = 0;
        }
        // 0xc is a text change or a full rebind, so setStyle alone (0x2) never rewrites the
        // caption.
        long textDirtyFlags = 0xcL & dirtyFlags;
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.loadImage(iconImage, styleImage, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.titleText, stylePlatformTitleValue);
            this.titleText.setTextColor(titleTextColorValue);
            ViewBindingAdapter.setBackground(dividerView, Converters.convertColorToDrawable(viewBackgroundColor));
        }
        // The listener is attached only on a full rebind, once after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.root.setOnClickListener(mCallback);
        }
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.title, textValue);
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
            // Assigned, not ORed; 0x8 is in both masks, so every view is rebound and the listener
            // is attached.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private CombinationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By cast type, the icon is slot 1, the title text slot 3 and the divider slot 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (View) bindings[2]);
        iconImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        title = (TextView) bindings[4];
        title.setTag(null);
        titleText.setTag(null);
        dividerView.setTag(null);
        setRootTag(root);
        // Handler id 1 is passed back to onItemClicked as position, which this class ignores.
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
