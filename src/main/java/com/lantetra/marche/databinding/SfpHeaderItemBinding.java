/*
 * Holds the header item of a support page: an app-bar section, a root layout, a title, a subtitle
 * and an action text. It binds a Router and a SupportPageDataModel. The two setters are abstract,
 * and the getters return the protected fields, which are null until assigned. The static bind
 * methods resolve an inflated view against the sfp_header_item layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.support.model.SupportPageDataModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class SfpHeaderItemBinding extends ViewDataBinding {

    // Bindable Views
    @NonNull
    public final AppBarBinding headerContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Typed as a plain TextView, while the title and subtitle are MaterialTextView.
     */
    @NonNull
    public final TextView actionText;

    // Variables
    @Nullable
    protected Router router;

    @Nullable
    protected SupportPageDataModel supportItem;


    /**
     * Stores the header binding first and then the views, in the caller's order.
     */
    protected SfpHeaderItemBinding(Object bindingComponent, View root, int localFieldCount, AppBarBinding headerContainer, ConstraintLayout rootLayout, MaterialTextView subtitleText, MaterialTextView titleText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;

        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public abstract void setRouter(@Nullable Router aRouter);

    public Router getRouter() {
        return router;
    }


    /**
     * Takes a SupportPageDataModel from the support package rather than a network model.
     */
    public abstract void setSupportItem(@Nullable SupportPageDataModel aSupportItem);

    public SupportPageDataModel getSupportItem() {
        return supportItem;
    }



    @NonNull
    public static SfpHeaderItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds with a null component. The default component fetched above is discarded.
        return bind(view, null);
    }

    @NonNull
    public static SfpHeaderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast only holds when the view came from sfp_header_item.
        return (SfpHeaderItemBinding) ViewDataBinding.bind(bindingComponent, view, com.lantetra.R.layout.sfp_header_item);
    }
}
