/*
 * Binds an already-inflated membership footer sub-item to a holder exposing its container, two
 * RecyclerViews, and title and subtitle text views, plus a MemberFooter variable. bind(view)
 * forwards with a null component to bind(view, component), which asks ViewDataBinding for the
 * concrete subclass tied to the layout id. The variable is written only through the abstract
 * setter, and getMemberFooter reads back the stored field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.membership.MemberFooter;

public abstract class MembershipFooterSubItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final RecyclerView topRecycler;
    public final RecyclerView bottomRecycler;
    public final TextView titleView;
    public final TextView subtitleView;
    protected MemberFooter mMemberFooter;

    protected MembershipFooterSubItemBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             ConstraintLayout container,
                                             RecyclerView topRecycler,
                                             RecyclerView bottomRecycler,
                                             TextView titleView, TextView subtitleView) {
        // The view references are assigned once here and are final, so they stay tied to this root
        // for the holder's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.topRecycler = topRecycler;
        this.bottomRecycler = bottomRecycler;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setMemberFooter(MemberFooter memberFooter);

    /**
     * Returns null until a subclass setter has stored a footer, since nothing in this class
     * assigns mMemberFooter.
     */
    public MemberFooter getMemberFooter() {
        return mMemberFooter;
    }

    public static MembershipFooterSubItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static MembershipFooterSubItemBinding bind(View view, Object component) {
        return (MembershipFooterSubItemBinding) ViewDataBinding.bind(component, view, R.layout.membership_footer_sub_item);
    }

}
