/*
 * Gives typed access to the icon, title and divider of the combination_item layout. Three
 * variables (text, style and router) come in through abstract setters. A concrete subclass
 * implements each one by saving the value in the matching protected field and updating the views,
 * and the getters return those same fields. Instances come from bind, which maps the view and
 * R.layout.combination_item to that subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.router.Router;

public abstract class CombinationItemBinding extends ViewDataBinding {
    /**
     * These backing fields are written by the concrete setters and read back by the getters below.
     */
    protected String mText;
    protected Style mStyle;
    protected Router mRouter;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;

    /**
     * _localFieldCount sizes the base class's tracking of observed variables; the three views are
     * set once here and stay final.
     */
    protected CombinationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, TextView titleText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }
    public abstract void setText(@Nullable String text);

    /**
     * Returns the field as it is, so the result is whatever the subclass last stored, which may be
     * null.
     */
    public String getText() {
        return mText;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return mRouter;
    }

    public abstract void setStyle(@Nullable Style style);

    public Style getStyle() {
        return mStyle;
    }

    public static CombinationItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static CombinationItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CombinationItemBinding)bind(bindingComponent, view, R.layout.combination_item);
    }
}
