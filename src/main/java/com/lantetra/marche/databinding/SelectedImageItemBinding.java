/*
 * Typed handle for the selected_image_item layout, which exposes only a root ConstraintLayout and
 * an ImageView; title and subtitle are carried as bindable string variables rather than as views.
 * A caller binds an inflated view, then sets the title, subtitle and router through abstract
 * setters implemented by the concrete subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;

public abstract class SelectedImageItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;

    protected Router mRouter;

    /**
     * Both strings default to null and nothing in this class assigns them; the getters below only
     * read them back.
     */
    protected String mTitle;
    protected String mSubtitle;

    protected SelectedImageItemBinding(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, ImageView imageView) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
    }

    public static SelectedImageItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static SelectedImageItemBinding bind(View view, Object bindingComponent) {
        return (SelectedImageItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.selected_image_item);
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
}
