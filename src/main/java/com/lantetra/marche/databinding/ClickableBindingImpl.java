/*
 * Binds a Clickable to a single MaterialButton that is also the layout root, setting its text and
 * routing its clicks. invalidateAll, run by the constructor, sets bit 0x4. executeBindings copies
 * and clears the bits under the lock and sets the button text when bit 0x2 or 0x4 is set. On the
 * 0x4 pass it also attaches the click listener and turns on the underline through ViewBindings.
 * onItemClicked reads the router and the clickable when the button is tapped.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;

public class ClickableBindingImpl extends ClickableBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ClickableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped: the root button itself, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ClickableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindingObjects[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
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
    public final void onItemClicked(int index, View callbackArg) {
        Router router = this.router;
        Clickable clickable = this.clickable;
        // If either value is null, the tap is ignored. Otherwise it routes using the clickable's
        // route.
        if (router != null && clickable != null) {
            router.route(clickable.getRoute());
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Clickable clickable = this.clickable;
        // For example, on the first pass the flags are 0x4, and 0x4 & 0x6 = 0x4, so the text is
        // read. A null clickable yields null text, which clears the label.
        String clickableText = (dirtyFlags & 0x6L) != 0L && clickable != null ? clickable.getText() : null;

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.button, clickableText);
        }
        // The listener and underline are applied only when invalidateAll has run, so a text-only
        // change leaves them unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback1);
            ViewBindings.setButtonUnderline(this.button, true);
        }
    }
}
