/*
 * Holds the five views of the hp two col slider item layout (a root ConstraintLayout, an image, a
 * RecyclerView and primary and secondary text) along with a LayoutContent and a Router. Both
 * setters are abstract, so a subclass decides how the inputs reach the views. The getters return
 * the protected fields as last assigned, and the static bind methods attach to a view already
 * inflated from that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;

public abstract class HpTwoColSliderItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textPrimary;
    public final TextView textSecondary;
    //layoutContent
    protected LayoutContent mLayoutContent;
    //router
    protected Router mRouter;

    protected HpTwoColSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, ImageView imageView, RecyclerView recyclerView, TextView textPrimary,
        TextView textSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /**
     * Returns the binding for the hp_two_col_slider_item layout id, cast to this type; the view
     * should come from that layout.
     */
    public static HpTwoColSliderItemBinding bind(View view, Object component) {
        return (HpTwoColSliderItemBinding)ViewDataBinding.bind(component, view, R.layout.hp_two_col_slider_item);
    }

    /**
     * Passes a null component to the form above.
     */
    public static HpTwoColSliderItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setLayoutContent(LayoutContent layoutContent);

    /**
     * Returns the field as is; nothing here assigns it, so it is null until a subclass does.
     */
    public LayoutContent getLayoutContent() {
        return mLayoutContent;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

}
