/*
 * Wraps the container, frame view and label view of a styled frame layout, and carries a Style and
 * a Router in protected fields. No setters or bind methods are declared, so only subclasses or
 * same-package code can fill those fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.common.Style;
import com.lantetra.marche.core.router.Router;

public abstract class StyledFrameBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FrameLayout frameView;
    public final TextView labelView;
    protected Router mRouter;
    protected Style mStyle;

    /**
     * Views are assigned by position: container, then frame, then label.
     */
    protected StyledFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = constraintLayout;
        this.frameView = frameLayout;
        this.labelView = textView;
    }
}
