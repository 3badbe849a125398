/*
 * Abstract data-binding class for the user_info_view layout. It exposes an optional
 * MaterialButton, a MaterialCardView and a RecyclerView, with a Clickable and a Router as bindable
 * variables. A subclass supplies the views through the constructor and implements setClickable and
 * setRouter, while the getters read mClickable and mRouter directly. bind attaches to an existing
 * view of R.layout.user_info_view and casts it to this type, and the cast throws
 * ClassCastException if the binding for that layout is of another class.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class UserInfoViewBinding extends ViewDataBinding{
  // views
    @Nullable
    public final MaterialButton actionButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
  // variables
    @Nullable
    protected Clickable mClickable;
    @Nullable
    protected Router mRouter;

    protected UserInfoViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @Nullable MaterialButton actionButton, @NonNull MaterialCardView cardView, @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickable(@Nullable Clickable clickable);

    public Clickable getClickable() {
        return mClickable;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return mRouter;
    }

    @NonNull
    public static UserInfoViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static UserInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserInfoViewBinding) ViewDataBinding.bind(component, view, R.layout.user_info_view);
    }
}
