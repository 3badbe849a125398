/*
 * Holds the views and bound values of the category tab section content item layout: a container
 * and an image, plus a banner, a text and a router. Concrete subclasses implement the abstract
 * setters and store each value in the matching protected field, which the getter returns. The
 * static bind methods attach this binding to a view that is already inflated, using this layout's
 * resource id.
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
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.router.Router;

public abstract class CategoryTabSectionContentItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;
    /**
     * Each of these fields holds the value last passed to its setter by a subclass, and stays null
     * until then.
     */
    protected Banner mBanner;
    protected Text mText;
    protected Router mRouter;

    /**
     * The two views are stored in the public final fields, and _localFieldCount is passed
     * unchanged to ViewDataBinding.
     */
    protected CategoryTabSectionContentItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout container, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
    }

    public abstract void setBanner(@Nullable Banner banner);

    public Banner getBanner() {
        return mBanner;
    }

    public abstract void setText(@Nullable Text text);

    public Text getText() {
        return mText;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static CategoryTabSectionContentItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so the two-argument overload does the work.
        return bind(view, null);
    }

    public static CategoryTabSectionContentItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding's bind builds the binding for this view from the layout id, and the
        // result is cast to this type.
        return (CategoryTabSectionContentItemBinding)bind(component, view, R.layout.category_tab_section_content_item);
    }
}
