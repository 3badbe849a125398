/*
 * Abstract data-binding holder for the hp_slider_with_subtext_item layout, holding the root, a
 * RecyclerView, a subtitle, a divider and a RelativeLayout container. It carries three bindable
 * properties: a Router, a PrimaryButton and a Text. Their setters are abstract and implemented by
 * a generated subclass, which stores values in the protected fields that the plain getters return.
 * The static bind methods wrap an existing root view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;

public abstract class SliderSubtextItemBinding extends ViewDataBinding {

    //views
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvSliderWithSubtext;
    public final TextView subtitleView;
    public final View divider;
    public final RelativeLayout sliderContainer;

    // Data Binding properties
    protected Router router;
    protected PrimaryButton primaryButton;
    protected Text text;

    /**
     * The recyclerView parameter fills rvSliderWithSubtext. The argument order is root, list,
     * divider, container, subtitle, which differs from field order, so callers must follow it.
     */
    protected SliderSubtextItemBinding(Object bindingComponent, View root, int localFieldCount,
        ConstraintLayout rootLayout, RecyclerView recyclerView, View divider, RelativeLayout sliderContainer,
        TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.rvSliderWithSubtext = recyclerView;
        this.divider = divider;
        this.sliderContainer = sliderContainer;
        this.subtitleView = subtitleView;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return router;
    }

    public abstract void setPrimaryButton(PrimaryButton primaryButton);

    public PrimaryButton getPrimaryButton() {
        return primaryButton;
    }

    public abstract void setText(Text text);

    public Text getText() {
        return text;
    }

    public static SliderSubtextItemBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    public static SliderSubtextItemBinding bind(View root, Object bindingComponent) {
        // The cast holds only when the binding for hp_slider_with_subtext_item extends this class.
        return (SliderSubtextItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.hp_slider_with_subtext_item);
    }
}
