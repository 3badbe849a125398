/*
 * Binds a PolicyDetailTextItem, a list and a Router to a container layout, an icon, a group and a
 * text view. Each setter stores its value, sets its own dirty bit (router 0x1, items 0x2, item
 * 0x4) and requests a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the
 * mask. When bit 0x4 or 0x8 is set, it derives the background color, group visibility, icon and
 * text from the item. It then runs setTextWithLinks whenever any of the four bits is set, so a
 * change to only the list or the router redoes just the linked text.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailTextItem;
import com.lantetra.marche.core.router.Router;

import java.util.List;

public class PolicyDetailSubitemBindingImpl
        extends PolicyDetailSubitemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four edge views are found by id in slots 4 to 7, and the constructor passes them to
        // the base class in the order bottom, end, start, top.
        sViewsWithIds.put(R.id.v_end,  4);
        sViewsWithIds.put(R.id.v_bottom,  5);
        sViewsWithIds.put(R.id.v_top,  6);
        sViewsWithIds.put(R.id.v_start,  7);
    }

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    private final Group group;

    private final TextView textView;

    public PolicyDetailSubitemBindingImpl(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PolicyDetailSubitemBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[4]
            , (View) bindings[7]
            , (View) bindings[6]
            );
        this.containerLayout.setTag(null);
        this.iconImage.setTag(null);
        // The group and the text view are held only by this class, because the base constructor
        // does not receive them.
        this.group = (Group) bindings[1];
        this.group.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(PolicyDetailTextItem Item) {
        this.item = Item;
        synchronized(this) {
            // OR-ing keeps bits already set by other setters, so several setter calls before one
            // pass yield a single combined update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setItems(List Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router Router) {
        this.router = Router;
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
        Router router = this.router;
        List items = this.items;
        PolicyDetailTextItem item = this.item;
        java.lang.Boolean itemTextBox = null;
        java.lang.String itemText = null;
        int itemIconVisibility = 0;
        int itemTextBoxViewCOLORDarkGrayViewCOLORWhite = 0;
        int itemTextBoxViewVISIBLEViewGONE = 0;
        java.lang.String itemIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Item-derived values are recomputed only when the item changed (0x4) or a full
                // rebind is pending (0x8); for example, a router-only change (0x1) skips this
                // block.
                if((dirtyFlags & 0xcL) != 0) {
                    if (item != null) {
                        // read item.textBox
                        itemTextBox = item.getTextBox();
                        // read item.iconVisibility
                        itemIconVisibility = item.getIconVisibility();
                        // read item.icon
                        itemIcon = item.getIcon();
                    }

                    // A null textBox unboxes to false, which selects the white background and
                    // hides the group.
                    boolean itemTextBoxBoolean = ViewDataBinding.safeUnbox(itemTextBox);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(itemTextBoxBoolean) {
                                dirtyFlags |= 0xa0L;
                        }
                        else {
                                dirtyFlags |= 0x50L;
                        }
                    }

                    itemTextBoxViewCOLORDarkGrayViewCOLORWhite = ViewDataBinding.getColorFromResource(this.containerLayout, itemTextBoxBoolean
? R.color.colorDarkGray
: R.color.white);
                    // 0x0 is View.VISIBLE and 0x8 is View.GONE, so the group shows only when
                    // textBox is true.
                    itemTextBoxViewVISIBLEViewGONE = itemTextBoxBoolean
? 0x0
: 0x8;
                }
                // The text is read whenever any bit is set, because setTextWithLinks below needs
                // it even when only the list or the router changed.
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(itemTextBoxViewCOLORDarkGrayViewCOLORWhite));
            this.iconImage.setVisibility(itemIconVisibility);
            ViewBindings.loadImage(this.iconImage, itemIcon, null, 0.0F, false, false);
            this.group.setVisibility(itemTextBoxViewVISIBLEViewGONE);
            // Plain text is set first; the block below then calls setTextWithLinks with the same
            // text, list and router on every pass that has any bit set.
            TextViewBindingAdapter.setText(this.textView, itemText);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindings.setTextWithLinks(this.textView, itemText, items, router);
        }
    }

    /**
     * Returns whether there are pending updates for this binding.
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
     * Invalidates all binding expressions and requests a new rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
