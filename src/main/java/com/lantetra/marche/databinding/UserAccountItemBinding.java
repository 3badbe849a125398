/*
 * Binds an already-inflated user account row to a holder exposing its container, left and right
 * icons and a Material text view, with two variables: a ClickableTextWithIcons and a Router. Both
 * are set through abstract setters, and only the Router has a getter here. bind(view) forwards a
 * null component to bind(view, component), which gets the concrete subclass for the layout id from
 * ViewDataBinding and casts it.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.useraccount.ClickableTextWithIcons;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

public abstract class UserAccountItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final MaterialTextView textView;
    protected ClickableTextWithIcons mClickableText;
    protected Router mRouter;

    protected UserAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout container,
                                     ImageView leftIcon,
                                     ImageView rightIcon, MaterialTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    public abstract void setClickableText(ClickableTextWithIcons clickableText);

    public abstract void setRouter(Router router);

    /**
     * Reads mRouter as stored; this class never assigns it, so it is null until a subclass setter
     * does.
     */
    public Router getRouter() {
        return mRouter;
    }

    public static UserAccountItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static UserAccountItemBinding bind(View view, Object component) {
        return (UserAccountItemBinding) ViewDataBinding.bind(component, view, R.layout.user_account_item_view);
    }
}
