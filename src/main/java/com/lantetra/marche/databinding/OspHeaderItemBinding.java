/*
 * Holds the views of a header item: an included AppBarBinding, a root ConstraintLayout and a title
 * TextView. It also keeps a nullable String title variable. bind resolves the concrete subclass
 * for the layout id, setTitle is left to that subclass, and getTitle returns the stored field.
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

public abstract class OspHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBinding header;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    protected String title;

    /**
     * The appBar argument is stored as header.
     */
    protected OspHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appBar, ConstraintLayout root, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = appBar;
        this.root = root;
        this.titleView = titleView;
    }

    @NonNull
    public static OspHeaderItemBinding bind(@NonNull View view) {
        // Passes null as the component; the fetched default component is not used.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static OspHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OspHeaderItemBinding) ViewDataBinding.bind(component, view, R.layout.osp_header_item);
    }

    public abstract void setTitle(@Nullable String String);

    public String getTitle() {
        return title;
    }
}
