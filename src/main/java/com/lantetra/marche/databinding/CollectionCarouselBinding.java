/*
 * Exposes the root ConstraintLayout and the RecyclerView of a carousel layout, has no bound
 * variables, and attaches to a view inflated from collection_carousel through the static bind
 * methods.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public abstract class CollectionCarouselBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView carouselList;

    protected CollectionCarouselBinding(Object bindingComponent, View root, int mLocalFieldId, ConstraintLayout rootLayout, RecyclerView carouselList) {
        super(bindingComponent, root, mLocalFieldId);

        this.rootLayout = rootLayout;
        this.carouselList = carouselList;
    }

    public static CollectionCarouselBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static CollectionCarouselBinding bind(View view, Object bindingComponent) {
        // The cast holds only for a view inflated from collection_carousel, because bind resolves
        // the binding by that layout id.
        return (CollectionCarouselBinding) bind(bindingComponent, view, R.layout.collection_carousel);
    }
}
