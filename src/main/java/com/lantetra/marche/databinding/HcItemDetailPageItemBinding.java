/*
 * Holds typed references to the root, title text and icon image of the hc_item_detail_page_item
 * layout. It also holds HelpCenterDPItem and Router variables used by that layout. A static bind
 * wraps an already-inflated view in its binding. The setters are left to a subclass, and getItem
 * and getRouter return whatever that subclass stored.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterDPItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

public abstract class HcItemDetailPageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    protected HelpCenterDPItem mItem;

    @NonNull
    public final ConstraintLayout root;

    protected Router mRouter;

    @NonNull
    public final MaterialTextView titleView;

    protected HcItemDetailPageItemBinding(@Nullable Object bindingComponent, @NonNull View view, int intValue,
                                          @NonNull ConstraintLayout constraintLayout,
                                          @NonNull MaterialTextView materialTextView, @NonNull ImageView imageView) {
        // The third argument goes to ViewDataBinding as its count of observed local fields.
        super(bindingComponent, view, intValue);
        this.root = constraintLayout;
        // The text view argument comes before the image view, the reverse of the field
        // declarations, so callers must keep this positional order.
        this.titleView = materialTextView;
        this.iconView = imageView;
    }

    public static HcItemDetailPageItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static HcItemDetailPageItemBinding bind(@NonNull View view,
                                                   @Nullable Object bindingComponent) {
        // The cast relies on the binding registered for hc_item_detail_page_item being a subclass
        // of this class.
        return (HcItemDetailPageItemBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.hc_item_detail_page_item);
    }

    public abstract void setItem(@Nullable HelpCenterDPItem helpCenterDPItem);

    public HelpCenterDPItem getItem() {
        // Null unless a subclass has set mItem.
        return mItem;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        // Null unless a subclass has set mRouter.
        return mRouter;
    }
}
