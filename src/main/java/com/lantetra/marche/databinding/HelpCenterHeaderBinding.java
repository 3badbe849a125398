/*
 * Holds the views of a help center header: an app bar kept as its own nested binding, a container,
 * a Material title view and a plain subtitle view. It also has a HelpCenterHeader model field. No
 * bind, setter or getter is declared, so only subclasses or same-package code can reach mHeader.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.helpcenter.HelpCenterHeader;
import com.google.android.material.textview.MaterialTextView;

public abstract class HelpCenterHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppBarBinding headerBar;
    protected HelpCenterHeader mHeader;
    public final TextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * The nested app bar binding comes first here, ahead of the container.
     */
    protected HelpCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appBarBinding, ConstraintLayout constraintLayout, MaterialTextView materialTextView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = appBarBinding;
        this.container = constraintLayout;
        this.titleView = materialTextView;
        this.subtitleView = textView;
    }
}
