/*
 * Holds typed references to the root, container, arrow icon and title of the
 * topic_detail_nevigate_item_view layout. It carries two bindable values, a QAndA entry and a
 * Router, each with an abstract setter and a getter that returns its protected field. bind asks
 * the data binding library for the binding tied to a view and casts it to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class TopicDetailNevigateItemViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView titleView;
    /**
     * Both bindable fields stay null until subclass code assigns them, so getQAndA and getRouter
     * can return null.
     */
    @Bindable
    protected com.lantetra.marche.core.network.models.helpcenter.QAndA qAndA;
    @Bindable
    protected com.lantetra.marche.core.router.Router router;

    protected TopicDetailNevigateItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout root, androidx.constraintlayout.widget.ConstraintLayout container, ImageView arrowIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.titleView = titleView;
    }

    /**
     * Accepts null; getQAndA returns the qAndA field as it stands.
     */
    public abstract void setQAndA(@Nullable com.lantetra.marche.core.network.models.helpcenter.QAndA qAndA);

    public com.lantetra.marche.core.network.models.helpcenter.QAndA getQAndA() {
        return qAndA;
    }

    @NonNull
    public static TopicDetailNevigateItemViewBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so the library's default binding component is used.
        return bind(view, null);
    }

    @NonNull
    public static TopicDetailNevigateItemViewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The library builds the binding from this layout id, so the cast holds only for a view
        // inflated from R.layout.topic_detail_nevigate_item_view.
        return (TopicDetailNevigateItemViewBinding) bind(bindingComponent, view, R.layout.topic_detail_nevigate_item_view);
    }

    /**
     * Accepts null; getRouter returns the router field unchanged.
     */
    public abstract void setRouter(@Nullable com.lantetra.marche.core.router.Router router);

    public com.lantetra.marche.core.router.Router getRouter() {
        return router;
    }
}
