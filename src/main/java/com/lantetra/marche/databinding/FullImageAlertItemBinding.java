/*
 * Holds the views of the full image alert item layout, a root ConstraintLayout and an ImageView,
 * together with the MSAlertContent shown in them. How the content reaches the views is left to a
 * subclass's setContent, and instances come from the static bind methods on an already inflated
 * view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent;

public abstract class FullImageAlertItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    //alertContent
    protected MSAlertContent mAlertContent;

    protected FullImageAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageView = imageView;
    }

    /**
     * Returns the binding for the full_image_alert_item layout id, cast to this type.
     */
    public static FullImageAlertItemBinding bind(View view, Object component) {
        return (FullImageAlertItemBinding)ViewDataBinding.bind(component, view, R.layout.full_image_alert_item);
    }

    /**
     * Delegates to the two-argument form with a null component.
     */
    public static FullImageAlertItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setContent(MSAlertContent alertContent);

    /**
     * Nothing in this class writes mAlertContent, so this returns null until a subclass assigns
     * it.
     */
    public MSAlertContent getContent() {
        return mAlertContent;
    }

}
