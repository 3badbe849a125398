/*
 * Binds a ClickableWithIcon to a row: its text goes into a title TextView and its icon string into
 * an ImageView through ViewBindings.loadImage. The whole root layout is clickable. Setters mark
 * dirty bits (1 router, 2 item, 4 full rebind) and request a rebind, and executeBindings consumes
 * them. Taps go through a ClickCallbackListener to onItemClicked, which routes the item's link
 * when both router and item are set.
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
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class VariantActionItemBindingImpl extends VariantActionItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With no includes and no id-only views, mapBindings only finds the three views the
        // constructor casts.
        sViewsWithIds = null;
    }

    public VariantActionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private VariantActionItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        // Every bit is set until invalidateAll narrows the field to 4.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so that the first pass can attach it to the root layout.
        this.mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ClickableWithIcon clickableWithIcon) {
        this.mItem = clickableWithIcon;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        super.mRouter = router;
        synchronized(this) {
            // Bit 1 falls outside every mask in executeBindings, because the router is read only
            // when a tap arrives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        Router router = super.mRouter;
        ClickableWithIcon clickableWithIcon = super.mItem;
        // A tap with either value missing is dropped without any effect.
        if(router != null && clickableWithIcon != null) {
            router.route(clickableWithIcon.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ClickableWithIcon clickableWithIcon = super.mItem;
        String icon = null;
        String text = null;
        // Nonzero when the item changed (2) or on a full rebind (4).
        long itemDirtyFlags = 6L & dirtyFlags;
        // With a null item, icon and text stay null and are still pushed to the views below, which
        // clears them.
        if(itemDirtyFlags != 0 && clickableWithIcon != null) {
            String str = clickableWithIcon.getText();
            icon = clickableWithIcon.getIcon();
            text = str;
        }

        if((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }

        if(itemDirtyFlags != 0) {
            // Only the icon string varies between calls; the remaining loadImage arguments are the
            // same for every item.
            ViewBindings.loadImage(super.icon, icon, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(super.title, text);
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
            // Overwrites pending bits, since bit 4 alone drives every view update here.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }
}
