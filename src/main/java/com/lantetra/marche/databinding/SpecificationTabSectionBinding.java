/*
 * Holds the views of a specification tab section: root, image, tab RecyclerView and title. It also
 * keeps two nullable variables, a ProductVariant and a Text. bind resolves the concrete subclass
 * for the layout id, and the abstract setters supply the variables that the getters read back from
 * the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.ProductVariant;

public abstract class SpecificationTabSectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView tabList;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    protected ProductVariant variant;
    @Nullable
    protected Text text;

    /**
     * The recyclerView argument fills tabList. Arguments are matched by position, so reordering
     * parameters would swap views silently.
     */
    protected SpecificationTabSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView image, RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.tabList = recyclerView;
        this.title = title;
    }

    @NonNull
    public static SpecificationTabSectionBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static SpecificationTabSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding mapped to R.layout.specification_tab_section is
        // not a subclass of this type.
        return (SpecificationTabSectionBinding) ViewDataBinding.bind(component, view, R.layout.specification_tab_section);
    }

    /**
     * getVariant returns only what the subclass's setVariant stores in the variant field, so it is
     * null before any call.
     */
    public abstract void setVariant(@Nullable ProductVariant ProductVariant);

    public ProductVariant getVariant() {
        return variant;
    }

    public abstract void setText(@Nullable Text Text);

    public Text getText() {
        return text;
    }
}
