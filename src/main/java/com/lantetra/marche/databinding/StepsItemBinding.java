/*
 * Holds an icon and a title for one step entry and binds a single Step variable. setStep is
 * abstract, so a concrete subclass decides how the step reaches the views. getStep returns the
 * protected field, which is null until set. The static bind methods attach an inflated view to the
 * steps_item layout and cast it to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.details.Step;

public abstract class StepsItemBinding extends ViewDataBinding {

    // Bindable Views
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    // Variables
    @Nullable
    protected Step step;


    /**
     * Only two views are passed; localFieldCount goes straight to the superclass.
     */
    protected StepsItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    /**
     * Accepts null, so the layout has to handle an absent step.
     */
    public abstract void setStep(@Nullable Step aStep);

    public Step getStep() {
        return step;
    }



    @NonNull
    public static StepsItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Uses a null component, like the other binders that discard getDefaultComponent.
        return bind(view, null);
    }

    @NonNull
    public static StepsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view is not from steps_item.
        return (StepsItemBinding) ViewDataBinding.bind(bindingComponent, view, com.lantetra.R.layout.steps_item);
    }
}
