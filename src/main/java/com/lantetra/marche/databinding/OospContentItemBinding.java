/*
 * Typed binding for a content item tied to a cancellation status. It keeps an included
 * AppBarBinding, a root layout, a card, a circular image, an item RecyclerView, title, subtitle
 * and price text views, and a divider, all fixed at construction. One bindable
 * CancellationStatusResponse has an abstract setter and a getter over mCancellationStatus, and
 * bind resolves views against R.layout.oosp_content_item.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.cancellation.CancellationStatusResponse;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OospContentItemBinding extends ViewDataBinding {

    public final AppBarBinding includedLayout;

    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final CircleImageView imageView;

    /**
     * Filled from the constructor parameter itemsRecyclerView, so the parameter name and the field
     * name differ.
     */
    @NonNull
    public final RecyclerView rvCspOrder;

    @Bindable
    protected CancellationStatusResponse mCancellationStatus;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final View divider;

    /**
     * The three TextView arguments share a type, so swapping title, subtitle or price still
     * compiles but binds the wrong views.
     */
    protected OospContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarBinding includedLayout
        , ConstraintLayout rootLayout
        , MaterialCardView cardView
        , CircleImageView imageView
        , RecyclerView itemsRecyclerView
        , TextView titleView
        , TextView subtitleView
        , TextView priceView
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.includedLayout = includedLayout;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.rvCspOrder = itemsRecyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.divider = divider;
    }

    public abstract void setCancellationStatus(@Nullable CancellationStatusResponse CancellationStatus);

    /**
     * Null until a response has been stored in mCancellationStatus.
     */
    public CancellationStatusResponse getCancellationStatus() {
        return mCancellationStatus;
    }

    @NonNull
    public static OospContentItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static OospContentItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OospContentItemBinding)bind(component, view, R.layout.oosp_content_item);
    }
}
