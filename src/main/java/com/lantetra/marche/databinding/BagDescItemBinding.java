/*
 * Binds the bagpage_desc_item_view layout to its child views (avatar, description text, divider,
 * root) and a Variation model. The static bind methods wrap a view that already exists rather than
 * inflating one. A concrete subclass implements setVariation, and getVariation returns the
 * protected field.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.Variation;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BagDescItemBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView descriptionText;
    public final View divider;
    public final ConstraintLayout root;
    /**
     * Never assigned in this class, so getVariation returns null until a subclass stores a value
     * here.
     */
    protected Variation variation;

    public abstract void setVariation(Variation variation);

    public Variation getVariation() {
        return variation;
    }

    protected BagDescItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout root, CircleImageView avatar, View divider, TextView descriptionText) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.avatar = avatar;
        this.divider = divider;
        this.descriptionText = descriptionText;
    }

    public static BagDescItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindWithComponent(view, null);
    }

    public static BagDescItemBinding bindWithComponent(View view, Object component) {
        // Data binding chooses the binding class from this layout id, so the view must come from
        // bagpage_desc_item_view for the cast to hold.
        return (BagDescItemBinding) ViewDataBinding.bind(component, view, R.layout.bagpage_desc_item_view);
    }
}
