/*
 * Gives typed access to the root and footer text of the collection_footer layout and carries one
 * bindable LayoutContent value. bind asks the data binding library for the binding tied to a view
 * and casts it to this type. getLayoutContent returns mLayoutContent, the field behind the
 * abstract setLayoutContent.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class CollectionFooterBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final TextView footerText;
    @Bindable
    protected LayoutContent mLayoutContent;

    protected CollectionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout root, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.footerText = footerText;
    }

    public abstract void setLayoutContent(@Nullable com.lantetra.marche.core.network.models.home.LayoutContent layoutContent);

    public com.lantetra.marche.core.network.models.home.LayoutContent getLayoutContent() {
        return mLayoutContent;
    }

    @NonNull
    public static CollectionFooterBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so the library's default component applies.
        return bind(view, null);
    }

    @NonNull
    public static CollectionFooterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds for a view inflated from R.layout.collection_footer, because the library
        // resolves the binding by that layout id.
        return (CollectionFooterBinding) bind(bindingComponent, view, R.layout.collection_footer);
    }
}
