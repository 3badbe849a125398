/*
 * Exposes the notification_header_item layout: a nested AppBarBinding, a container and a title
 * TextView, plus one bindable String title. bind resolves the binding registered for that layout
 * id through ViewDataBinding and casts it. setTitle is abstract, so storing and applying the title
 * falls to a concrete subclass.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class NotificationHeaderItemBinding extends ViewDataBinding {

    // region Binding Members
    @Bindable
    protected String mTitle;
    @NonNull
    public final AppBarBinding appBar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;

    // endregion
    public abstract void setTitle(@Nullable String Title);
    protected NotificationHeaderItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppBarBinding appBar
        , @NonNull ConstraintLayout container
        , @NonNull TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
            this.appBar = appBar;
            this.container = container;
            this.titleText = titleText;
    }
    @NonNull
    public static NotificationHeaderItemBinding bind(@NonNull View root) {
                DataBindingUtil.getDefaultComponent();
                return bind(root, null);
    }
    @NonNull
    public static NotificationHeaderItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
                return (NotificationHeaderItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.notification_header_item);
    }
}
