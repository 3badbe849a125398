/*
 * Exposes the views of an rfp_header_item, among them an AutoCompleteTextView dropdown, a
 * TextInputLayout, two MaterialTextViews and a divider, plus two variables: an RfpHeader named
 * brandModel and a Router. Both setters are abstract, so a subclass decides how each value is
 * stored in mBrandModel or mRouter and pushed to the views, and the getters only return those
 * fields. bind attaches an instance to a view already inflated from that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.brandmodel.model.RfpHeader;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RfpHeaderItemBinding extends ViewDataBinding {

    public final AutoCompleteTextView dropdown;

    public final ConstraintLayout root;

    public final TextInputLayout inputLayout;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final View divider;

    /**
     * The variable is called brandModel in its setter and getter although its type is RfpHeader;
     * it stays null until a subclass assigns it.
     */
    protected RfpHeader mBrandModel;

    protected Router mRouter;

    protected RfpHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AutoCompleteTextView dropdown, ConstraintLayout root, TextInputLayout inputLayout, MaterialTextView titleView, MaterialTextView subtitleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropdown = dropdown;
        this.root = root;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setBrandModel(RfpHeader brandModel);

    public RfpHeader getBrandModel() {
        return mBrandModel;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static RfpHeaderItemBinding bind(View inflater) {
        DataBindingUtil.getDefaultComponent();
        return bind(inflater, null);
    }

    public static RfpHeaderItemBinding bind(View view, Object component) {
        return (RfpHeaderItemBinding) bind(component, view, R.layout.rfp_header_item);
    }
}
