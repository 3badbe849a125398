/*
 * Abstract binding for R.layout.specification_table with two view references, a root
 * ConstraintLayout and a RecyclerView, and no variables, so it has no setters or getters beyond
 * bind.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class SpecificationTableBinding extends ViewDataBinding {

	// views
	public final ConstraintLayout rootLayout;
	public final RecyclerView tableList;

	protected SpecificationTableBinding(Object component, View root, int _localFieldCount
			, ConstraintLayout rootLayout
			, RecyclerView tableList
	) {
		super(component, root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.tableList = tableList;
	}

	/**
	 * Same path as bind(root, null): ViewDataBinding.bind looks up the binding for
	 * R.layout.specification_table and the result is cast to this type.
	 */
	public static SpecificationTableBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
	}

	public static SpecificationTableBinding bind(View root, Object component) {
        return (SpecificationTableBinding) ViewDataBinding.bind(component, root, R.layout.specification_table)
		;
	}

}
