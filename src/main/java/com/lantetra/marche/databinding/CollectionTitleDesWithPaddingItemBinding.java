/*
 * Exposes the root ConstraintLayout, RecyclerView and title TextView of the
 * collection_title_des_with_padding_item layout, plus one Text variable. bind resolves the
 * instance from the layout id through the inherited lookup. setText is implemented by a subclass,
 * and getText returns the mText that subclass keeps.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public abstract class CollectionTitleDesWithPaddingItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public final TextView titleView;

    /**
     * Holds the Text last stored by a subclass; Java leaves it null until then.
     */
    protected Text mText;

    protected CollectionTitleDesWithPaddingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ConstraintLayout root, RecyclerView list, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.list = list;
        this.titleView = titleView;
    }

    public abstract void setText(Text text);

    public Text getText() {
        return mText;
    }

    public static CollectionTitleDesWithPaddingItemBinding bind(View inflater) {
        DataBindingUtil.getDefaultComponent();
        return bind(inflater, null);
    }

    /**
     * The explicit component is forwarded unchanged; the one-argument overload passes null here.
     */
    public static CollectionTitleDesWithPaddingItemBinding bind(View view, Object component) {
        return (CollectionTitleDesWithPaddingItemBinding) bind(component, view, R.layout.collection_title_des_with_padding_item);
    }
}
