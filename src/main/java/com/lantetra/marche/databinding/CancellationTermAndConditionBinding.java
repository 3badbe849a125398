/*
 * Gives typed access to the root ConstraintLayout, RecyclerView and title TextView of the
 * cancellation_term_and_condition layout, plus a String text variable that a concrete subclass
 * applies through setText; the static bind methods fetch this binding for an already inflated
 * view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class CancellationTermAndConditionBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView list;

    public final TextView title;

    /**
     * Read back by getText; stays null until setText assigns it.
     */
    protected String mText;

    protected CancellationTermAndConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, RecyclerView list, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.list = list;
        this.title = title;
    }

    public abstract void setText(String text);

    public String getText() {
        return mText;
    }

    public static CancellationTermAndConditionBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The one-argument overload passes a null component; the cast throws ClassCastException if the
     * layout maps to another binding type.
     */
    public static CancellationTermAndConditionBinding bind(View view, Object component) {
        return (CancellationTermAndConditionBinding)ViewDataBinding.bind(component, view, R.layout.cancellation_term_and_condition);
    }
}
