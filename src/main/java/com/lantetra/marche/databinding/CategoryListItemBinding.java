/*
 * Holds the views of one category list row (a root layout, three image views, a title and a
 * subtitle) together with the Item and Router bound to it. Subclasses implement setItem and
 * setRouter, and the getters here only read back the protected fields those setters fill. The
 * static bind methods attach this binding to a view already inflated from the category_list_item
 * layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.categories.view.CustomTextView;
import com.lantetra.marche.core.network.models.categories.Item;
import com.lantetra.marche.core.router.Router;

public abstract class CategoryListItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final ImageView tertiaryImage;
    public final CustomTextView titleView;
    public final TextView subtitleView;

    /**
     * Stays null until a subclass's setItem stores a value, and getItem returns it unchanged.
     */
    protected Item mItem;

    protected Router mRouter;

    protected CategoryListItemBinding(Object bindingComponent, View root, int mLocalFieldId, ConstraintLayout rootLayout, ImageView primaryImage, ImageView secondaryImage, ImageView tertiaryImage, CustomTextView titleView, TextView subtitleView) {
        super(bindingComponent, root, mLocalFieldId);

        this.rootLayout = rootLayout;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.tertiaryImage = tertiaryImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(Item item);

    public Item getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    /**
     * Passes a null binding component, so every one-argument call goes through bind(view, null).
     */
    public static com.lantetra.marche.databinding.CategoryListItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static com.lantetra.marche.databinding.CategoryListItemBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from category_list_item, since bind looks up the
        // binding by that layout id.
        return (com.lantetra.marche.databinding.CategoryListItemBinding) bind(bindingComponent, view, R.layout.category_list_item);
    }
}
