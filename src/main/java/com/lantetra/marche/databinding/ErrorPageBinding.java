/*
 * Holds the child views of the error_page_v2 layout, which are an image, a title text and a
 * RecyclerView, together with a Router and an ErrorModel. Callers obtain an instance for an
 * already inflated view through bind. They then pass the router and the error state through
 * setRouter and setUiState, whose bodies a concrete subclass supplies.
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
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.ErrorModel;

public abstract class ErrorPageBinding extends ViewDataBinding {
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    /**
     * This class never writes it, so getRouter returns null until a subclass implementation of
     * setRouter stores a value.
     */
    protected Router router;
    public final TextView titleText;
    protected ErrorModel uiState;

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return router;
    }

    /**
     * Unlike router, the stored uiState has no getter in this class.
     */
    public abstract void setUiState(ErrorModel errorModel);

    protected ErrorPageBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout root, ImageView image, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.image = image;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public static ErrorPageBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindWithComponent(view, null);
    }

    public static ErrorPageBinding bindWithComponent(View view, Object component) {
        // The layout id tells data binding which generated binding to build, so the cast holds
        // only for views from error_page_v2.
        return (ErrorPageBinding) ViewDataBinding.bind(component, view, R.layout.error_page_v2);
    }
}
