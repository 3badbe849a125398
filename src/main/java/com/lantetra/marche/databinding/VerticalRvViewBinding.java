/*
 * Exposes the button, card and list of the vertical_rv_view layout as final fields, and carries
 * the Clickable and Router that layout binds. The bind methods look up the generated binding for
 * that layout id on an already inflated root and cast it. Values are pushed in through abstract
 * setters that a subclass implements, and read back through the getters.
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

public abstract class VerticalRvViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * These hold whatever the subclass setters store, and the getters return them unchanged.
     */
    protected Clickable clickable;
    protected Router router;

    protected VerticalRvViewBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                                    final int localFieldCount,
                                    @NonNull final MaterialButton button,
                                    @NonNull final MaterialCardView card,
                                    @NonNull final RecyclerView recyclerView) {
        // This must run before the view fields are assigned. localFieldCount is the number of
        // observable slots the base binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.card = card;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static VerticalRvViewBinding bind(final View root) {
        // Passes the library's default binding component, so callers need not supply one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerticalRvViewBinding bind(@NonNull final View root,
                                             @Nullable final Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is a subclass of this
        // type.
        return (VerticalRvViewBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.vertical_rv_view);
    }

    public abstract void setClickable(@Nullable final Clickable clickable);

    public final Clickable getClickable() {
        return clickable;
    }

    public abstract void setRouter(@Nullable final Router router);

    public final Router getRouter() {
        return router;
    }
}
