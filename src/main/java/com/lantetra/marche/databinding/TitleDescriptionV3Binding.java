/*
 * Typed binding for a block of title, description and subtitle text views with a root
 * ConstraintLayout. It is driven by one bindable LayoutContent whose setter is abstract and whose
 * getter returns the protected field. bind resolves the view against R.layout.title_description_v3
 * and passes along DataBindingUtil's default component.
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
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class TitleDescriptionV3Binding extends ViewDataBinding {

    @Bindable
    protected LayoutContent mLayoutContent;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final TextView descriptionView;

    public final TextView subtitleView;

    protected TitleDescriptionV3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleView
        , TextView descriptionView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
    }

    public abstract void setLayoutContent(@Nullable LayoutContent LayoutContent);

    public LayoutContent getLayoutContent() {
        // Null until a LayoutContent has been assigned to mLayoutContent.
        return mLayoutContent;
    }

    @NonNull
    public static TitleDescriptionV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleDescriptionV3Binding bind(@NonNull View view, @Nullable Object component) {
        return (TitleDescriptionV3Binding)bind(component, view, R.layout.title_description_v3);
    }
}
