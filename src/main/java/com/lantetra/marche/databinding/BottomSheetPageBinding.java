/*
 * Holds typed references to the close button, page list and title views of a bottom sheet page,
 * plus three bound values: an Iconable, a Router and a Text. Concrete subclasses implement the
 * three setters. The getters only return the protected fields, so they give back a value only
 * after a setter has stored one. The static bind methods attach an already inflated view through
 * the data binding library, keyed by the glp_bottom_sheet_page layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class BottomSheetPageBinding extends ViewDataBinding {
    public final android.widget.ImageButton closeButton;
    public final RecyclerView pagesList;
    public final android.widget.TextView titleText;
    /**
     * Null until a subclass's setIconable stores a value; mRouter and mText follow the same rule
     * with their own setters.
     */
    protected com.lantetra.marche.shared.ui.Iconable mIconable;
    protected com.lantetra.marche.core.router.Router mRouter;
    protected com.lantetra.marche.core.network.models.common.Text mText;

    /**
     * The three views arrive already located inside _root in the order close button, list, title.
     * _localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected BottomSheetPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , RecyclerView pagesList
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.pagesList = pagesList;
        this.titleText = titleText;
    }
    public abstract void setIconable(com.lantetra.marche.shared.ui.Iconable iconable);

    public com.lantetra.marche.shared.ui.Iconable getIconable() {
        return mIconable;
    }
    public abstract void setRouter(com.lantetra.marche.core.router.Router router);

    public com.lantetra.marche.core.router.Router getRouter() {
        return mRouter;
    }
    public abstract void setText(com.lantetra.marche.core.network.models.common.Text text);

    public com.lantetra.marche.core.network.models.common.Text getText() {
        return mText;
    }

    public static BottomSheetPageBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static BottomSheetPageBinding bind(android.view.View view, Object component) {
        // The layout id tells the library which generated binding to build for the view, and the
        // cast gives callers this abstract type.
        return (BottomSheetPageBinding) ViewDataBinding.bind(component, view, R.layout.glp_bottom_sheet_page);
    }
}
