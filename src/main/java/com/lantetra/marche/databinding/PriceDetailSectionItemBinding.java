/*
 * Abstract binding for R.layout.osp_price_detail_section_item, holding the root ConstraintLayout,
 * an ItemBindingBase row, a label and a divider, plus Router and Table variables. Subclasses
 * implement both setters and the getters return the protected fields. The layout id differs from
 * the class name, and bind is the only place it appears.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.Table;
import com.lantetra.marche.core.router.Router;

public abstract class PriceDetailSectionItemBinding extends ViewDataBinding {

	// variables
	protected Router mRouter;
	protected Table mTable;

	// views
	public final ConstraintLayout rootLayout;
	public final ItemBindingBase priceRow;
	public final TextView labelText;
	public final View divider;

	protected PriceDetailSectionItemBinding(Object component, View root, int _localFieldCount
			, ConstraintLayout rootLayout
			, ItemBindingBase priceRow
			, TextView labelText
			, View divider
	) {
		super(component, root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.priceRow = priceRow;
		this.labelText = labelText;
		this.divider = divider;
	}

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
    public abstract void setTable(Table table);

    /**
     * Returns mTable as last stored, or null before any assignment.
     */
    public Table getTable() {
        return mTable;
    }
	/**
	 * Delegates to bind(root, component) with a null component, so both overloads end in the same
	 * ViewDataBinding.bind call.
	 */
	public static PriceDetailSectionItemBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
	}

	public static PriceDetailSectionItemBinding bind(View root, Object component) {
        return (PriceDetailSectionItemBinding) ViewDataBinding.bind(component, root, R.layout.osp_price_detail_section_item)
		;
	}

}
