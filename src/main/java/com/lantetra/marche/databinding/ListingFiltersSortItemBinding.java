/*
 * Abstract data-binding class for R.layout.listing_filters_sort_item, holding final references to
 * three of its views plus Router and Style variables. Concrete subclasses supply setRouter and
 * setStyle, while the getters here only read back the protected fields. Callers get an instance
 * through bind, which casts the result of ViewDataBinding.bind for that layout.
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

public abstract class ListingFiltersSortItemBinding extends ViewDataBinding {

	// variables
	protected Router mRouter;
	protected Style mStyle;

	// views
	public final ConstraintLayout rootLayout;
	public final FrameLayout frameContainer;
	public final TextView titleText;

	/**
	 * The view arguments are stored as-is in final fields, so they cannot be replaced after
	 * construction; the field count goes unchanged to ViewDataBinding.
	 */
	protected ListingFiltersSortItemBinding(Object component, View root, int _localFieldCount
			, ConstraintLayout rootLayout
			, FrameLayout frameContainer
			, TextView titleText
	) {
		super(component, root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.frameContainer = frameContainer;
		this.titleText = titleText;
	}

    public abstract void setRouter(Router router);

    /**
     * Returns mRouter, which stays null until something assigns it, since the constructor never
     * sets it.
     */
    public Router getRouter() {
        return mRouter;
    }
    public abstract void setStyle(Style style);

    public Style getStyle() {
        return mStyle;
    }
	public static ListingFiltersSortItemBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
	}

	public static ListingFiltersSortItemBinding bind(View root, Object component) {
        return (ListingFiltersSortItemBinding) ViewDataBinding.bind(component, root, R.layout.listing_filters_sort_item)
		;
	}

}
