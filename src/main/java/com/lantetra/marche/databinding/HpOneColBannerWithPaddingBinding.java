/*
 * Holds the views and the bound variables for a padded one-column banner layout with an image, a
 * content container, a divider and a web view. A subclass implements the setters, and bind
 * attaches to a view already inflated from hp_one_col_banner_with_padding.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;

public abstract class HpOneColBannerWithPaddingBinding extends ViewDataBinding {

	// variables
	protected HomePageItem mItem;
	protected Router mRouter;

	// views
	public final ConstraintLayout container;
	public final ConstraintLayout contentContainer;
	public final ImageView image;
	public final View divider;
	public final WebView ytView;

	protected HpOneColBannerWithPaddingBinding(Object component, View root, int _localFieldCount
			, ConstraintLayout container
			, ConstraintLayout contentContainer
			, ImageView image
			, View divider
			, WebView webView
	) {
		super(component, root, _localFieldCount);
		this.container = container;
		this.contentContainer = contentContainer;
		this.image = image;
		this.divider = divider;
		// The constructor's webView argument is stored as ytView.
		this.ytView = webView;
	}

    /**
     * The subclass decides whether setting a variable schedules a rebind.
     */
    public abstract void setItem(HomePageItem item);

    public HomePageItem getItem() {
        return mItem;
    }
    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
	/**
	 * Unlike the one-argument bind in similar bindings, this one passes the default component
	 * rather than null.
	 */
	public static HpOneColBannerWithPaddingBinding bind(View root) {
        // The default component is passed on to the two-argument bind.
        return bind(root, DataBindingUtil.getDefaultComponent());
	}

	public static HpOneColBannerWithPaddingBinding bind(View root, Object component) {
        // The result is cast to this type, so the view must come from this layout.
        return (HpOneColBannerWithPaddingBinding) ViewDataBinding.bind(component, root, R.layout.hp_one_col_banner_with_padding)
		;
	}

}
