/*
 * Abstract data-binding class for the membership_plans_item_view layout. It exposes a root
 * ConstraintLayout and three MaterialTextViews, with a plan and a router as bindable variables. A
 * subclass passes the views to the constructor and implements setPlan. Only the plan has a setter
 * and getter here. The router field has neither, so it is reachable only from subclasses or other
 * classes in this package. bind binds an existing view against
 * R.layout.membership_plans_item_view.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.membership.MemberPlansFeed;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

public abstract class MembershipPlansItemBinding extends ViewDataBinding{
  // views
    @NonNull
    public final MaterialTextView featureView;
    @NonNull
    public final MaterialTextView nameView;
    @NonNull
    public final MaterialTextView priceView;
    @NonNull
    public final ConstraintLayout rootLayout;
  // variables
    @Nullable
    protected Router router;
    /**
     * getPlan returns this field directly, and it stays null until a subclass assigns it.
     */
    @Nullable
    protected MemberPlansFeed plan;

    protected MembershipPlansItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView featureView, @NonNull MaterialTextView nameView, @NonNull MaterialTextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.featureView = featureView;
        this.nameView = nameView;
        this.priceView = priceView;
    }

    public abstract void setPlan(@Nullable MemberPlansFeed plan);

    public MemberPlansFeed getPlan() {
        return plan;
    }

    @NonNull
    public static MembershipPlansItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static MembershipPlansItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MembershipPlansItemBinding) ViewDataBinding.bind(component, view, R.layout.membership_plans_item_view);
    }
}
