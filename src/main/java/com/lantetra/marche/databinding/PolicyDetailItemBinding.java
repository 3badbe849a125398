/*
 * Abstract binding for the policy_detail_item layout that exposes an image, a RecyclerView list
 * and a text view, and holds a PolicyDetailItem for subclasses to bind. bind and bindWithComponent
 * attach it to an inflated root and cast the result to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailItem;

public abstract class PolicyDetailItemBinding extends ViewDataBinding {

    protected PolicyDetailItemBinding(Object obj, View rootView, int localFieldCount
            , ImageView image
            , RecyclerView list
            , TextView text
    ) {
        super(obj, rootView, localFieldCount);
        this.image = image;
        this.list = list;
        this.text = text;
    }

    public static PolicyDetailItemBinding bind(View root) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bindWithComponent(root, null);
    }

    public static PolicyDetailItemBinding bindWithComponent(View root, Object obj) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another
        // class for this root.
        return (PolicyDetailItemBinding) ViewDataBinding.bind(obj, root, R.layout.policy_detail_item);
    }

    public final ImageView image;
    public final RecyclerView list;
    public final TextView text;

    protected PolicyDetailItem policyDetailItem;

    public abstract void setItem(PolicyDetailItem item);

    /**
     * Returns the policyDetailItem field, which stays null until a subclass stores an item there.
     */
    public PolicyDetailItem getItem() {
        return policyDetailItem;
    }
}
