/*
 * Abstract data-binding type for the map_address_text_item layout, exposing its address TextView
 * and a Text value whose setter a subclass implements. The static bind methods attach it to a view
 * inflated from that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public abstract class MapAddressTextItemBinding extends ViewDataBinding {

    protected Text mAddress;

    public final TextView addressView;

    protected MapAddressTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressView = addressView;
    }

    public static MapAddressTextItemBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static MapAddressTextItemBinding bind(View view, Object bindingComponent) {
        return (MapAddressTextItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.map_address_text_item);
    }


    public abstract void setAddressData(Text address);

    /**
     * Reads mAddress, which only a subclass writes, so it is null until then.
     */
    public Text getAddressData() {
        return mAddress;
    }
}
