/*
 * Declares a binding base for a layout with one MaterialButton and two nullable variables, a
 * Clickable and a Router. It has no bind helpers or accessors, so only subclasses or classes in
 * this package can assign and read those variables.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;

public abstract class ClickableBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    // variables
    @Nullable
    protected Clickable clickable;
    @Nullable
    protected Router router;

    protected ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
