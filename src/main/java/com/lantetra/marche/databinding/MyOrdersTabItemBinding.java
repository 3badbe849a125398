/*
 * Typed binding for the orders tab layout that exposes a nested header binding, a RecyclerView and
 * a TextView, plus a MyOrderPageTabModel variable. A subclass implements setModel and getModel
 * reads back the protected field. bind resolves the binding through ViewDataBinding and casts it
 * to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.myorders.model.MyOrderPageTabModel;

/**
 * Abstract binding for R.layout.my_orders_tab_item with one model variable. header is the binding
 * of a nested AppBarBinding layout, not a plain view.
 */
public abstract class MyOrdersTabItemBinding extends ViewDataBinding {

	// variables
	protected MyOrderPageTabModel mModel;

	// views
	public final AppBarBinding header;
	public final RecyclerView ordersList;
	public final TextView titleText;

	protected MyOrdersTabItemBinding(Object component, View root, int _localFieldCount
			, AppBarBinding header
			, RecyclerView ordersList
			, TextView titleText
	) {
		super(component, root, _localFieldCount);
		this.header = header;
		this.ordersList = ordersList;
		this.titleText = titleText;
	}

    public abstract void setModel(MyOrderPageTabModel model);

    /**
     * Null until mModel is assigned, because the constructor leaves it unset.
     */
    public MyOrderPageTabModel getModel() {
        return mModel;
    }
	public static MyOrdersTabItemBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
	}

	/**
	 * The cast fails with ClassCastException if the binding returned for root is not a
	 * MyOrdersTabItemBinding.
	 */
	public static MyOrdersTabItemBinding bind(View root, Object component) {
        return (MyOrdersTabItemBinding) ViewDataBinding.bind(component, root, R.layout.my_orders_tab_item)
		;
	}

}
