/*
 * Gives typed access to the root ConstraintLayout of the ms_alert_icone_item layout and holds one
 * bindable MSAlertContent for it. Both bind overloads reach ViewDataBinding.bind with that layout
 * id. A subclass fills root through the constructor and implements setContent, and getContent
 * reads the stored field.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent;

public abstract class MsAlertIconeItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @Bindable
    protected MSAlertContent mContent;

    protected MsAlertIconeItemBinding(
            final Object obj,
            final View view,
            final int localFieldCount,
            final ConstraintLayout root
    ) {
        super(obj, view, localFieldCount);
        this.root = root;
    }

    @NonNull
    public static MsAlertIconeItemBinding bind(@NonNull final View view) {
        DataBindingUtil.getDefaultComponent();
        // The one-argument form gives the same result as calling the two-argument form with a null
        // component.
        return bind(view, null);
    }

    public static MsAlertIconeItemBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (MsAlertIconeItemBinding) ViewDataBinding.bind(component, view, R.layout.ms_alert_icone_item);
    }

    public abstract void setContent(@Nullable final MSAlertContent content);

    /**
     * Null until setContent stores a value in mContent.
     */
    public final MSAlertContent getContent() {
        return mContent;
    }
}
