/*
 * Exposes the views of the coupons tab layout, including the nested AppBarBinding for its included
 * header, and three variables (title, router, iconable) that a concrete subclass pushes into them.
 * Callers bind the root view, then set the variables; each getter returns only the value its
 * setter last stored.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class CouponsTabItemBinding extends ViewDataBinding {
    /**
     * header is itself a binding object for an included layout, not a plain view, so its own views
     * are reached through it.
     */
    @NonNull
    public final AppBarBinding header;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialTextView labelView;
    @NonNull
    public final View divider;

    /**
     * These start as null and change only through the abstract setters, so a getter called before
     * its setter returns null.
     */
    protected String title;
    protected Router router;
    protected Iconable iconable;

    protected CouponsTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppBarBinding header,
                                    ConstraintLayout container,
                                    TabLayout tabLayout,
                                    MaterialTextView labelView,
                                    View divider) {
        // The local field count tells the base class how many observable variables it must watch
        // for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.container = container;
        this.tabLayout = tabLayout;
        this.labelView = labelView;
        this.divider = divider;
    }

    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return title;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    /**
     * Passing null is allowed, which leaves the subclass to show the views without an icon source.
     */
    public abstract void setIconable(@Nullable Iconable iconable);

    public Iconable getIconable() {
        return iconable;
    }

    public static CouponsTabItemBinding bind(@NonNull View view) {
        // getDefaultComponent returns whatever component was installed through
        // DataBindingUtil.setDefaultComponent, or null when none was.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponsTabItemBinding bind(@NonNull View rootView, @Nullable Object _bindingComponent) {
        // The layout id picks which binding ViewDataBinding builds; the cast holds only when
        // rootView is the root of the coupons tab layout.
        return (CouponsTabItemBinding) (ViewDataBinding.bind(_bindingComponent, rootView, R.layout.coupons_tab_item));
    }
}
