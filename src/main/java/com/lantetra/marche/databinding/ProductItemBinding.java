/*
 * Exposes the views of the product_item layout along with the ContentItem being shown and a
 * Router. The views form a product card: image, thumbnail and badge, a title, a price block with
 * current, old and discount texts, brand, subtitle and size texts, and two buttons. A concrete
 * subclass implements setItem and setRouter to store those objects in the protected fields that
 * the getters return. An instance is obtained for an existing view through bind, which delegates
 * to the two-argument overload with a null component.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class ProductItemBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout container;
    public final TextView discountText;
    protected ContentItem item;
    public final ImageView badge;
    public final TextView brandText;
    public final ImageView image;
    public final ImageButton imageButton;
    public final TextView oldPriceText;
    public final ConstraintLayout priceLayout;
    public final TextView priceText;
    protected Router router;
    public final TextView sizeText;
    public final TextView subtitleText;
    public final ImageView thumbnail;
    public final TextView title;

    public abstract void setItem(ContentItem contentItem);

    public ContentItem getItem() {
        return item;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return router;
    }

    /**
     * The root view goes only to the superclass and no field keeps it. Each other view argument is
     * stored in the field of the same name, so callers must follow this parameter order, which
     * differs from the field declaration order.
     */
    protected ProductItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, ConstraintLayout container, ConstraintLayout contentLayout, ImageButton imageButton, ImageView image, ImageView thumbnail, ImageView badge, TextView title, ConstraintLayout priceLayout, TextView priceText, TextView oldPriceText, TextView discountText, TextView brandText, TextView subtitleText, TextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.contentLayout = contentLayout;
        this.imageButton = imageButton;
        this.image = image;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.title = title;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.brandText = brandText;
        this.subtitleText = subtitleText;
        this.sizeText = sizeText;
    }

    public static ProductItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ProductItemBinding bind(View view, Object component) {
        // Data binding picks the binding class from the product_item layout id, so the view must
        // come from that layout for the cast to succeed.
        return (ProductItemBinding) ViewDataBinding.bind(component, view, R.layout.product_item);
    }
}
