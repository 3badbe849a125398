/*
 * Binds a resizable title block: a root constraint layout and a title text view, with four
 * bindable variables (items, router, text and title). bind resolves an inflated view to the
 * concrete subclass. Each abstract setter is implemented there, and each getter returns its own
 * field, which is null until set.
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
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;

import java.util.List;

public abstract class ResizableTitleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A raw List, so the compiler checks no element type on set or get.
     */
    @Bindable
    protected List items;
    @Bindable
    protected Router router;
    /**
     * Two text sources coexist: a Text model here and a plain String in title. Each has its own
     * setter and getter.
     */
    @Bindable
    protected Text text;
    @Bindable
    protected String title;
    @NonNull
    public final TextView titleView;

    protected ResizableTitleBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleView = textView;
    }

    public static ResizableTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ResizableTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ResizableTitleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.resizable_title);
    }

    public abstract void setItems(@Nullable List items);

    public List getItems() {
        return items;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    public abstract void setText(@Nullable Text text);

    public Text getText() {
        return text;
    }

    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return title;
    }
}
