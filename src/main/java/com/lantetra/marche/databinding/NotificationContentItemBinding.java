/*
 * Typed access to the notification_content_item layout: a root ConstraintLayout, an image, and
 * title and subtitle text views, plus item and router variables. A caller binds an inflated view,
 * then supplies a NotificationItem and a Router through the abstract setters that the concrete
 * subclass implements.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.NotificationItem;
import com.lantetra.marche.core.router.Router;

public abstract class NotificationContentItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;

    /**
     * Protected and written by no code in this class; here only the router has a public getter.
     */
    protected NotificationItem mItem;
    protected Router mRouter;

    /**
     * Parameters arrive as root, image, title, subtitle, and each is stored in the field of
     * matching role.
     */
    protected NotificationContentItemBinding(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static NotificationContentItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static NotificationContentItemBinding bind(View view, Object bindingComponent) {
        return (NotificationContentItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.notification_content_item);
    }

    public abstract void setItem(NotificationItem notificationItem);

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
}
