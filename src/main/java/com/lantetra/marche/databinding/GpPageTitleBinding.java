/*
 * Base binding for a page title layout that holds an included app bar binding, a root constraint
 * layout, a title text view and the bound Text model. The generated subclass fills these fields
 * and supplies setText. The static bind methods attach a binding to a view already inflated from
 * the gp_page_title layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public abstract class GpPageTitleBinding extends ViewDataBinding {
    public final AppBarBinding appBar;

    /**
     * Written by the subclass's setText and returned by getText.
     */
    protected Text mTitleText;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;


    protected GpPageTitleBinding(Object request, View view, int localFieldCount, AppBarBinding appBar1, ConstraintLayout rootLayout, TextView titleView) {
        super(request, view, localFieldCount);
        this.appBar = appBar1;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public abstract void setText(Text text);

    public Text getText() {
        return mTitleText;
    }

    public static GpPageTitleBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static GpPageTitleBinding bind(View view, Object bindingComponent) {
        // The layout id selects the binding that ViewDataBinding.bind creates, and the result is
        // cast to this base type.
        return (GpPageTitleBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.gp_page_title);
    }
}
