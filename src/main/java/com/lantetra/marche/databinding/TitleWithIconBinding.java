/*
 * Data-binding class that pairs a round icon (CircleImageView) with a title TextView inside a
 * ConstraintLayout. A subclass's setTitleWithIcon stores the TitleWithIcon model that
 * getTitleWithIcon reads back. The static bind methods attach an already inflated view of the
 * text_with_icon_view layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.TitleWithIcon;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TitleWithIconBinding extends ViewDataBinding {
    public final CircleImageView icon;
    protected TitleWithIcon mTitleWithIcon;
    public final ConstraintLayout rootLayout;
    public final TextView title;

    public abstract void setTitleWithIcon(TitleWithIcon titleWithIcon);

    public TitleWithIcon getTitleWithIcon() {
        return mTitleWithIcon;
    }


    /**
     * The constructor takes the layout first and the icon second, an order different from the
     * field declarations.
     */
    protected TitleWithIconBinding(Object request, View view, int localFieldCount, ConstraintLayout constraintLayout, CircleImageView circleImageView, TextView textView) {
        super(request, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.icon = circleImageView;
        this.title = textView;
    }

    public static TitleWithIconBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    public static TitleWithIconBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from text_with_icon_view; if another binding type
        // is found there, it raises ClassCastException.
        return (TitleWithIconBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.text_with_icon_view);
    }
}
