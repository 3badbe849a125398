/*
 * Inflates the item list dialog layout and wraps it in a holder exposing its container frame,
 * close button and an Iconable item variable. The short inflate overload forwards to the long one
 * with a null component, and ViewDataBinding then inflates the layout under the given parent and
 * returns the concrete subclass.
 */
package com.lantetra.marche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.shared.ui.Iconable;

public abstract class ItemListDialogBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageButton closeButton;
    protected Iconable mItem;

    protected ItemListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.closeButton = closeButton;
    }

    /**
     * This class never writes mItem, so it stays null unless a subclass implementation of this
     * setter stores it.
     */
    public abstract void setItem(Iconable item);

    public static ItemListDialogBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemListDialogBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params, per LayoutInflater.
        return (ItemListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_list_dialog_list_dialog, root, attachToRoot, component);
    }
}
