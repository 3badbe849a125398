/*
 * Typed binding for the freebie reminder layout that holds its ImageView, fixed at construction.
 * It has one bindable FreebieReminder with an abstract setter and a getter over the protected
 * field. bind resolves a view against R.layout.freebie_reminder.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.FreebieReminder;

public abstract class FreebieReminderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @Bindable
    protected FreebieReminder mFreebieReminder;

    protected FreebieReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
    }

    public abstract void setFreebieReminder(@Nullable FreebieReminder FreebieReminder);

    /**
     * Returns null until a FreebieReminder has been stored in mFreebieReminder.
     */
    public FreebieReminder getFreebieReminder() {
        return mFreebieReminder;
    }

    @NonNull
    public static FreebieReminderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The cast throws ClassCastException if the binding found for the view is of another type.
     */
    @NonNull
    public static FreebieReminderBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreebieReminderBinding)bind(component, view, R.layout.freebie_reminder);
    }
}
