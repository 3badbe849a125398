/*
 * Binds a ClickableTextWithIcons row: a text view, a left icon loaded from the prefix icon's
 * default value and a right icon loaded from the item's icon, inside a container whose clicks send
 * the item's link to a Router. Each setter stores a value, sets a dirty bit and requests a rebind.
 * executeBindings takes the bits and refreshes the icons and text for the item or refresh bits,
 * while the router is read only at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.useraccount.ClickableTextWithIcons;
import com.lantetra.marche.core.network.models.useraccount.PrefixIcon;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class UserAccountItemBindingImpl extends UserAccountItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4; bit 0x1 marks
     * the clickable text and bit 0x2 the router.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Maps the root into four slots: 0 container, 1 left icon, 2 text view, 3 right icon, which
     * the private constructor then casts.
     */
    public UserAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setClickableText(@Nullable ClickableTextWithIcons clickableText) {
        this.mClickableText = clickableText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * Reads both fields at click time. With no router or no item the click is ignored; otherwise
     * the item's link goes to route as it is.
     */
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        final ClickableTextWithIcons clickableText = this.mClickableText;
        final Router router = this.mRouter;
        // when router == null
        if (router == null) {
            return;
        }
        // when clickableText == null
        if(clickableText == null) {
            return;
        }

        router.route(clickableText.getLink());
    }

    /**
     * Mask 0x5 (item bit 0x1 or refresh bit 0x4) refreshes the icons and text. The container
     * listener is set only under 0x4, which only invalidateAll sets, so a router change alone
     * writes nothing. A null item or prefix icon passes null image sources and null text to the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clickableTextIcon = null;
        java.lang.String clickableTextPrefixIconDefaultValue = null;
        com.lantetra.marche.core.network.models.useraccount.ClickableTextWithIcons clickableText = this.mClickableText;
        java.lang.String clickableTextText = null;

        long dirtyFlagsForClickableText = dirtyFlags & 0x5L;
        long dirtyFlagsForRouter = dirtyFlags & 0x4L;
        if(dirtyFlagsForClickableText != 0L) {
            PrefixIcon clickableTextPrefixIcon = null;
            if(clickableText != null) {
                clickableTextText = clickableText.getText();
                clickableTextIcon = clickableText.getIcon();
                clickableTextPrefixIcon = clickableText.getPrefixIcon();
            }

            if(clickableTextPrefixIcon != null) {
                clickableTextPrefixIconDefaultValue = clickableTextPrefixIcon.getDefaultValue();
            }
        }

        if (dirtyFlagsForRouter != 0L) {
            this.container.setOnClickListener(this.mCallback);
        }
        if (dirtyFlagsForClickableText != 0L) {
            ViewBindings.loadImage(this.leftIcon, clickableTextPrefixIconDefaultValue, null, 0f, false, false);
            ViewBindings.loadImage(this.rightIcon, clickableTextIcon, null, 0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, clickableTextText);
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

    /**
     * Overwrites the bits with 0x4 so that both the view block and the listener block run on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Clears the mapping tags and records the root tag, and builds the click listener before
     * invalidateAll so it exists when the first pass attaches it to the container.
     */
    private UserAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.container.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

}
