/*
 * Binds a ClickableIconText item to an icon image and an underlined text view, and routes clicks
 * on the whole row to the item's link through a Router. setItem and setRouter store the value, set
 * a bit in mDirtyFlags under the lock, notify observers and request a rebind. executeBindings
 * later takes and clears the flags and refreshes only what those bits cover.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.ClickableIconText;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class ClickableWithIconTextBindingImpl extends ClickableWithIconTextBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback;
    private final ConstraintLayout mRootLayout;
    private final TextView mTextView;
    /**
     * Bit 1 means the router changed, bit 2 the item changed, and bit 4 that everything is stale;
     * the constructor sets -1, and invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ClickableWithIconTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ClickableWithIconTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mTextView = textView;
        textView.setTag(null);
        setRootTag(view);
        this.mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ClickableIconText clickableIconText) {
        super.mItem = clickableIconText;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        super.mRouter = router;
        synchronized(this) {
            // A router change rebinds no views, because onItemClicked reads the router at click
            // time; the bit is still recorded so hasPendingBindings reports it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        Router router = super.mRouter;
        ClickableIconText clickableIconText = super.mItem;
        // Both must be present, so a click before setItem and setRouter have run does nothing.
        if(router != null && clickableIconText != null) {
            router.route(clickableIconText.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ClickableIconText clickableIconText = super.mItem;
        String icon = null;
        String text = null;
        // Mask 6 matches an item change (2) or a full rebind (4); for example, flags 1 from
        // setRouter give 0 and leave the views alone.
        long itemDirtyFlags = 6L & dirtyFlags;

        if(itemDirtyFlags != 0 && clickableIconText != null) {
            String str = clickableIconText.getText();
            icon = clickableIconText.getIcon();
            text = str;
        }

        if(itemDirtyFlags != 0) {
            // With a null item, both icon and text are passed on as null instead of being skipped.
            ViewBindings.loadImage(super.icon, icon, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.mTextView, text);
        }

        // The click listener and the underline never change, so they are applied only on a full
        // rebind.
        if((dirtyFlags & 4) != 0) {
            this.mRootLayout.setOnClickListener(this.mCallback);
            ViewBindings.setTextUnderline(this.mTextView, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }

            return  false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }
}
