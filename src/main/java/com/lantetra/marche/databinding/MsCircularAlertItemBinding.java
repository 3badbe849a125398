/*
 * Binds a circular alert item layout to a title string, exposing its CircleImageView as
 * avatarImage. The two-argument bind resolves the view through the data-binding library for
 * ms_circular_alert_item. setTitle is abstract, and getTitle returns mTitle, which is null until
 * assigned outside this class.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MsCircularAlertItemBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;

    protected String mTitle;

    protected MsCircularAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

    /** Binds to an already inflated view hierarchy. */
    public static MsCircularAlertItemBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /** Binds to an already inflated view hierarchy with the given binding component. */
    public static MsCircularAlertItemBinding bind(View view, Object _bindingComponent) {
        // The cast relies on the library mapping ms_circular_alert_item to this class.
        return (MsCircularAlertItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.ms_circular_alert_item);
    }

    public abstract void setTitle(String Title);

    public String getTitle() {
        return mTitle;
    }
}
