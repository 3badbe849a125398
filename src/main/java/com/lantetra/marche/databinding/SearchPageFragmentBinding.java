/*
 * Abstract binding for R.layout.search_page_fragment that exposes an AutoCompleteTextView, a
 * Material TextInputLayout, a FloatingActionButton and a RecyclerView of results, together with
 * Router and FilterIcon variables. Subclasses implement the two setters, and the getters only
 * return the protected fields. An instance comes from bind, which looks up the binding for the
 * layout and casts it.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listingfilters.FilterIcon;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchPageFragmentBinding extends ViewDataBinding {

	// variables
	protected Router mRouter;
	protected FilterIcon mFilterIcon;

	// views
	public final AutoCompleteTextView searchInput;
	public final FloatingActionButton fabButton;
	public final RecyclerView resultsList;
	public final TextInputLayout inputLayout;

	/**
	 * Views are assigned without null checks, so a view absent from the layout ends up as a null
	 * field rather than an exception here.
	 */
	protected SearchPageFragmentBinding(Object component, View root, int _localFieldCount
			, AutoCompleteTextView searchInput
			, FloatingActionButton fabButton
			, RecyclerView resultsList
			, TextInputLayout inputLayout
	) {
		super(component, root, _localFieldCount);
		this.searchInput = searchInput;
		this.fabButton = fabButton;
		this.resultsList = resultsList;
		this.inputLayout = inputLayout;
	}

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
    /**
     * Abstract: the subclass decides how a new FilterIcon is stored and applied, while
     * getFilterIcon only returns mFilterIcon.
     */
    public abstract void setFilterIcon(FilterIcon filterIcon);

    public FilterIcon getFilterIcon() {
        return mFilterIcon;
    }
	public static SearchPageFragmentBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
	}

	/**
	 * The cast throws ClassCastException if the binding found for root is not a
	 * SearchPageFragmentBinding.
	 */
	public static SearchPageFragmentBinding bind(View root, Object component) {
        return (SearchPageFragmentBinding) ViewDataBinding.bind(component, root, R.layout.search_page_fragment)
		;
	}

}
