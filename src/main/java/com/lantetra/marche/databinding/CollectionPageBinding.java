/*
 * Holds the views of the collection page layout (a ScrollToTopBottom, an image and a vertical
 * RecyclerView) plus two bindable values: a Router and a HomePageDataModel. The static bind
 * methods produce instances for R.layout.collection_page. Callers then set the values through the
 * abstract setters and read them back through the getters.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageDataModel;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.home.view.ScrollToTopBottom;

public abstract class CollectionPageBinding extends ViewDataBinding {

    @NonNull
    public final ScrollToTopBottom scrollToTop;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView rvVertical;

    @Bindable
    protected Router router;

    @Bindable
    protected HomePageDataModel data;

    protected CollectionPageBinding(Object localFieldCount,
                                    View root, int i, ScrollToTopBottom scrollToTop,
                                    ImageView image, RecyclerView recyclerView) {
        super(localFieldCount, root, i);
        this.scrollToTop = scrollToTop;
        this.image = image;
        // The RecyclerView argument is exposed as rvVertical, and all three view fields are final
        // and set only here.
        this.rvVertical = recyclerView;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }
    /**
     * This setter is abstract, so a subclass keeps the value in the protected data field that
     * getData returns; that field stays null until set.
     */
    public abstract void setData(@Nullable HomePageDataModel data);

    public HomePageDataModel getData() {
        return data;
    }


    @NonNull
    public static CollectionPageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so both overloads end in the same layout lookup.
        return bind(view, null);
    }

    @NonNull
    public static CollectionPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the collection_page layout.
        return (CollectionPageBinding) ViewDataBinding.bind(component, view, R.layout.collection_page);
    }
}
