/*
 * Exposes the views of the add-on sub-item layout as final fields, and carries the two values that
 * layout binds: an AddOnItem and a Router. The static bind methods attach to a root view already
 * inflated from adds_on_subitem, ask the data binding library for the binding registered under
 * that layout id, and cast it to this type. Values come in through the abstract setters, which a
 * concrete subclass implements, and the getters read back the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.AddOnItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.card.MaterialCardView;

public abstract class AddsOnSubitemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * These are read by the getters below. Nothing in this class assigns them, so what they hold
     * depends on the subclass setter implementations.
     */
    protected AddOnItem addOnItem;
    protected Router router;

    /**
     * Each view reference is assigned exactly once here because the fields are final, and every
     * view argument is marked non-null.
     */
    protected AddsOnSubitemBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                                  final int localFieldCount,
                                  @NonNull final ConstraintLayout container,
                                  @NonNull final ImageView image,
                                  @NonNull final ImageView badge,
                                  @NonNull final MaterialCardView card,
                                  @NonNull final RecyclerView recyclerView,
                                  @NonNull final TextView titleView,
                                  @NonNull final TextView subtitleView) {
        // This call must come first in the constructor. localFieldCount tells the base binding how
        // many observable slots it tracks.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.badge = badge;
        this.card = card;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static AddsOnSubitemBinding bind(final View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    @NonNull
    public static AddsOnSubitemBinding bind(@NonNull final View root,
                                           @Nullable final Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is a subclass of this
        // type.
        return (AddsOnSubitemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.adds_on_subitem);
    }

    public abstract void setAddOnItem(@Nullable final AddOnItem addOnItem);

    public final AddOnItem getAddOnItem() {
        return addOnItem;
    }

    public abstract void setRouter(@Nullable final Router router);

    public final Router getRouter() {
        return router;
    }
}
