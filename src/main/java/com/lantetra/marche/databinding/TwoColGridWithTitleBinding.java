/*
 * Data-binding class for a two-column grid with a title, exposing the root ConstraintLayout, the
 * RecyclerView and the title TextView. It holds three variables, a Text, a PrimaryButton and a
 * Router, in protected fields that subclass setters fill and the getters return. The static bind
 * methods attach an already inflated two_col_grid_with_title view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;

public abstract class TwoColGridWithTitleBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    protected Text mText;
    public final TextView titleView;
    protected PrimaryButton mPrimaryButton;
    protected Router mRouter;
    protected TwoColGridWithTitleBinding(Object request, View view, int localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        super(request, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }

    public abstract void setText(Text text);

    public Text getText() {
        return mText;
    }

    public abstract void setPrimaryButton(PrimaryButton primaryButton);

    public PrimaryButton getPrimaryButton() {
        return mPrimaryButton;
    }

    public static TwoColGridWithTitleBinding bind(View view) {
        // Passes a null component to the two-argument bind below; the result of
        // getDefaultComponent is discarded.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static TwoColGridWithTitleBinding bind(View view, Object bindingComponent) {
        // The three-argument call reaches ViewDataBinding.bind with the two_col_grid_with_title
        // layout id. The cast throws ClassCastException if the view holds a different binding.
        return (TwoColGridWithTitleBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.two_col_grid_with_title);
    }
}
