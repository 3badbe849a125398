/*
 * Abstract data-binding class for the top_categories layout. It exposes a RecyclerView, a
 * ConstraintLayout and a title TextView, with a single bindable LayoutContent. The constructor
 * takes recyclerView before content, the reverse of the field order. setContent is implemented by
 * the subclass, and getContent returns mContent, which nothing here sets. bind binds an existing
 * view against R.layout.top_categories and casts the result.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class TopCategoriesBinding extends ViewDataBinding{
  // views
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
  // variables
    @Nullable
    protected LayoutContent mContent;

    protected TopCategoriesBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout content, @NonNull TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.content = content;
        this.title = title;
    }

    /**
     * The parameter named content is a LayoutContent, not the ConstraintLayout field of the same
     * name.
     */
    public abstract void setContent(@Nullable LayoutContent content);

    public LayoutContent getContent() {
        return mContent;
    }

    @NonNull
    public static TopCategoriesBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static TopCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
        return (TopCategoriesBinding) ViewDataBinding.bind(component, view, R.layout.top_categories);
    }
}
