/*
 * Binds the multi_line_text_field_item layout, exposing its TextInputEditText, the TextInputLayout
 * around it and a label TextView. Three values feed the layout: a corporate Field, the current
 * text and an optional maximum length. Each has an abstract setter that the concrete subclass
 * implements and a getter that reads the protected field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.corporate.Field;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MultiLineTextFieldBinding extends ViewDataBinding {

    public final TextInputEditText etField;
    public final TextInputLayout tilField;
    public final TextView tvLabel;
    /**
     * Boxed Integer, so a null maximum length can be passed as distinct from any number.
     */
    protected Integer maxLength;
    protected Field field;
    protected String text;

    protected MultiLineTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText textInput
            , TextInputLayout inputLayout
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etField = textInput;
        this.tilField = inputLayout;
        this.tvLabel = label;
    }

    public static MultiLineTextFieldBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Routes to the library's bind for multi_line_text_field_item and casts the result to this
     * type.
     */
    public static MultiLineTextFieldBinding bind(View view, Object component) {
        return (MultiLineTextFieldBinding) bind(component, view, R.layout.multi_line_text_field_item);
    }

    public abstract void setMaxLength(Integer maxLength);

    public Integer getMaxLength() {
        return maxLength;
    }

    public abstract void setField(Field field);

    public Field getField() {
        return field;
    }

    public abstract void setText(String text);

    public String getText() {
        return text;
    }

}
