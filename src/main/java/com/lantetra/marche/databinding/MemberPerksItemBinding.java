/*
 * Typed binding for a membership perks item, holding an avatar CircleImageView, a root layout, and
 * title and description text views. It has two bindable inputs, a MemberPerksFeed and a Router.
 * Setters are abstract, getters return the protected fields, and bind resolves the view against
 * R.layout.membership_perks_item.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.membership.MemberPerksFeed;
import com.lantetra.marche.core.router.Router;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MemberPerksItemBinding extends ViewDataBinding {

    public final CircleImageView avatarView;

    @Bindable
    protected MemberPerksFeed mMemberPerksFeed;

    public final ConstraintLayout rootLayout;

    @Bindable
    protected Router mRouter;

    public final TextView titleView;

    public final TextView descriptionView;

    protected MemberPerksItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarView
        , ConstraintLayout rootLayout
        , TextView titleView
        , TextView descriptionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setMemberPerksFeed(@Nullable MemberPerksFeed MemberPerksFeed);

    public MemberPerksFeed getMemberPerksFeed() {
        return mMemberPerksFeed;
    }

    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return mRouter;
    }

    @NonNull
    public static MemberPerksItemBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component on, where most sibling bindings here pass
        // null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberPerksItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the binding found for the view is of another
        // class.
        return (MemberPerksItemBinding)bind(component, view, R.layout.membership_perks_item);
    }
}
