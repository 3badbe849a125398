/*
 * Wraps the square_item_view layout in a typed binding: a root ConstraintLayout, a FrameLayout
 * container and a title TextView, along with a Style variable and a Router variable. A caller
 * binds an inflated view, then hands in the Style and Router through abstract setters that the
 * concrete subclass implements, and the getters read the matching protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.router.Router;

public abstract class SquareItemViewBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    protected Style mStyle;
    protected Router mRouter;

    /**
     * The FrameLayout argument becomes container and the TextView becomes titleView, while the int
     * goes to ViewDataBinding unchanged.
     */
    protected SquareItemViewBinding(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.titleView = textView;
    }

    public static SquareItemViewBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static SquareItemViewBinding bind(View view, Object bindingComponent) {
        return (SquareItemViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.square_item_view);
    }

    public abstract void setStyle(Style style);

    public Style getStyle() {
        return mStyle;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
}
