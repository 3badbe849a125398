/*
 * Abstract data-binding type for the bottle_item layout. The static bind methods attach it to an
 * already inflated view, and a subclass supplies setText, whose value getText reads back from
 * mText.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class BottleItemBinding extends ViewDataBinding {

    /**
     * This class never assigns mText, so getText returns null until a subclass writes it.
     */
    protected String mText;

    protected BottleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BottleItemBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static BottleItemBinding bind(View view, Object bindingComponent) {
        return (BottleItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.bottle_item);
    }


    public abstract void setText(String text);

    public String getText() {
        return mText;
    }
}
