/*
 * Binds a top content-feed card built around a TrackOrderItem: a container, an icon, title and
 * subtitle text views, and a nested recycler view. bind resolves an inflated view to the concrete
 * subclass. setItem is implemented there, and getItem returns the stored item, which is null
 * before any call. The nested recycler view is exposed only as a field, so any adapter for it is
 * set by the caller and not here.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.TrackOrderItem;

public abstract class TopContentFeedItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @Bindable
    protected TrackOrderItem item;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Text views are assigned in argument order, the first to titleView and the second to
     * subtitleView.
     */
    protected TopContentFeedItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.icon = imageView;
        this.recyclerView = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static TopContentFeedItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static TopContentFeedItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TopContentFeedItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.top_content_feed_item);
    }

    public abstract void setItem(@Nullable TrackOrderItem item);

    public TrackOrderItem getItem() {
        return item;
    }
}
