/*
 * Binds a help-center detail item: its content text goes into titleView with hyperlinks resolved
 * through the router, and its icon is loaded into iconView. Setters set bit 0x1 (router) or 0x2
 * (item) and request a rebind. executeBindings takes and clears the bits and re-applies only what
 * they touch, with 0x4 forcing both.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.helpcenter.Content;
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterDPItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class HcItemDetailPageItemBindingImpl extends HcItemDetailPageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public HcItemDetailPageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HcItemDetailPageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, 2 the title and 1 the icon, in the order mapBindings returns
        // them.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (MaterialTextView) bindings[2],
            (ImageView) bindings[1]
        );
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Only the full-rebind bit is set; it passes both the 0x7 and 0x6 masks, so text and
            // icon are both re-bound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable HelpCenterDPItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String str;
        Router router = this.mRouter;
        HelpCenterDPItem item = this.mItem;
        List hyperLink = null;
        Content content = null;
        String icon = null;
        // The text depends on both item and router, so any bit re-applies it. For example, a
        // router-only change (0x1) re-runs setTextWithLinks with the same text and the new router.
        if ((dirtyFlags & 0x7L) != 0) {



            // The icon is read only on an item change or a full rebind. A router-only pass leaves
            // icon null but also skips loadImage below.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        icon = item.getIcon();
                    }
            }

                if (item != null) {
                    hyperLink = item.getHyperlink();
                    content = item.getContent();
                }

                // A null item or null content gives null text and a null hyperlink list, both
                // handed to setTextWithLinks as they are.
                if (content != null) {
                    str = content.getText();
                } else {
                    str = null;
                }
              if ((dirtyFlags & 0x7L) != 0) {
                  ViewBindings.setTextWithLinks(this.titleView, str, hyperLink, router);
              }


        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.iconView, icon, null, 0.0F, false, false);
        }
    }
}
