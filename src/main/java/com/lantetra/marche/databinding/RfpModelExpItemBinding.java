/*
 * Gives typed access to the title, subtitle and divider inside the root ConstraintLayout of the
 * rfp_model_exp_item layout. Two inputs reach the views through abstract setters: a String label
 * and a Text model. A concrete subclass implements the setters, storing the values in mLabel and
 * mText, which the getters return unchanged. bind maps a view to that subclass via
 * R.layout.rfp_model_exp_item.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public abstract class RfpModelExpItemBinding extends ViewDataBinding {
    /**
     * mText holds a Text model, not a String, so getText returns a Text while getLabel returns a
     * String.
     */
    protected Text mText;
    protected String mLabel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View dividerView;

    protected RfpModelExpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }
    /**
     * The concrete subclass stores the label in mLabel and updates the views; null is accepted.
     */
    public abstract void setLabel(@Nullable String label);

    public String getLabel() {
        return mLabel;
    }

    public abstract void setText(@Nullable Text text);

    public Text getText() {
        return mText;
    }

    public static RfpModelExpItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static RfpModelExpItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RfpModelExpItemBinding)bind(bindingComponent, view, R.layout.rfp_model_exp_item);
    }
}
