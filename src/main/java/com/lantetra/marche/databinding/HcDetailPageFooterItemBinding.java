/*
 * Gives typed access to the views of the help-center detail footer layout, with two feedback
 * buttons, a root ConstraintLayout and a footer text view, plus two bound variables, a
 * HelpCenterFeedBack and a Router. The static bind methods attach an already inflated root view to
 * the hc_detail_page_footer_item layout id. Setting the variables is left to a concrete subclass,
 * while the getters read the protected fields here.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterFeedBack;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class HcDetailPageFooterItemBinding extends ViewDataBinding {

    public final MaterialButton btnHelpful;

    public final MaterialButton btnNotHelpful;

    public final ConstraintLayout layoutRoot;

    public final TextView tvFooter;

    protected HelpCenterFeedBack feedback;

    protected Router router3;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then stores each view
     * reference as given.
     */
    protected HcDetailPageFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton btnHelpful
            , MaterialButton btnNotHelpful
            , ConstraintLayout layoutRoot
            , TextView tvFooter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelpful = btnHelpful;
        this.btnNotHelpful = btnNotHelpful;
        this.layoutRoot = layoutRoot;
        this.tvFooter = tvFooter;
    }

    @NonNull
    public static HcDetailPageFooterItemBinding bind(@NonNull View rootView) {
        // The returned default component is not used; the component passed on is always null.
        DataBindingUtil.getDefaultComponent();
        return HcDetailPageFooterItemBinding.bindWithComponent(rootView, null);
    }

    @NonNull
    public static HcDetailPageFooterItemBinding bindWithComponent(@NonNull View rootView,
                                                            @Nullable Object _bindingComponent) {
        // The cast assumes rootView was inflated from hc_detail_page_footer_item.
        return (HcDetailPageFooterItemBinding) ViewDataBinding.bind(
                _bindingComponent, rootView, R.layout.hc_detail_page_footer_item);
    }

    /**
     * Abstract, so getFeedback only reflects what an implementation stores in the protected field.
     */
    public abstract void setFeedback(@Nullable HelpCenterFeedBack Model);

    public HelpCenterFeedBack getFeedback() {
        return feedback;
    }

    public abstract void setRouter3(@Nullable Router Router);

    public Router getRouter3() {
        return router3;
    }
}
