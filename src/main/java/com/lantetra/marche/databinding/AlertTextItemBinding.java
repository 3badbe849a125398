/*
 * Abstract binding for the alert_text_item layout that exposes its one TextView and holds an items
 * list and a message for subclasses to apply. The static bind methods attach it to an already
 * inflated view, and bind passes the default component.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

import java.util.ArrayList;

public abstract class AlertTextItemBinding extends ViewDataBinding {


    public final TextView text;

    protected AlertTextItemBinding(Object obj, View view, int numViews, TextView text) {
        super(obj, view, numViews);
        this.text = text;
    }

    public static AlertTextItemBinding bind(View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever ViewDataBinding.bind returns for the alert_text_item layout id to this type,
     * passing the component through unchanged.
     */
    public static AlertTextItemBinding bindWithComponent(View view, Object component) {
        return (AlertTextItemBinding) ViewDataBinding.bind(component, view, R.layout.alert_text_item);
    }

    protected ArrayList items;

    protected String message;

    public abstract void setItems(ArrayList items);

    /**
     * Returns the protected items field, which stays null until a subclass's setItems stores a
     * list.
     */
    public ArrayList getItems() {
        return items;
    }
    public abstract void setMessage(String message);

    public String getMessage() {
        return message;
    }



}
