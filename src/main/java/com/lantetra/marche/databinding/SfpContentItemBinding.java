/*
 * Wraps the views of the SFP content layout, a nested FeedbackViewBinding, a RecyclerView and two
 * text views, along with four variables: title, subtitle, router and SFPFields. A concrete
 * subclass implements each setter, storing the value in its protected field and updating the
 * views. Callers bind first, then set whatever variables the layout needs.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.support.SFPFields;
import com.lantetra.marche.core.router.Router;

public abstract class SfpContentItemBinding extends ViewDataBinding {
    /**
     * Unlike the other bindings, these view fields carry no NonNull annotation, though the
     * constructor still assigns each one once; listingView is a nested binding for an included
     * layout.
     */
    public final FeedbackViewBinding listingView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView viewAllView;
    /**
     * The four variables are independent; each stays null until its own setter runs.
     */
    protected String title;
    protected String subtitle;
    protected Router router;
    protected SFPFields sfpFields;

    protected SfpContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FeedbackViewBinding listingView,
                                    RecyclerView recyclerView,
                                    TextView titleView,
                                    TextView viewAllView) {
        // Calls the base constructor first, because the final view fields can be assigned only
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.listingView = listingView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.viewAllView = viewAllView;
    }

    /**
     * This is abstract so the subclass decides how the fields object maps onto the list and text
     * views.
     */
    public abstract void setSfpFields(@Nullable SFPFields sfpFields);

    public SFPFields getSfpFields() {
        return sfpFields;
    }

    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return title;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public static SfpContentItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static SfpContentItemBinding bind(@NonNull View rootView, @Nullable Object _bindingComponent) {
        // Looks up the binding by the sfp_content_item layout id; the cast holds only for that
        // layout's root.
        return  (SfpContentItemBinding) (ViewDataBinding.bind(_bindingComponent, rootView, R.layout.sfp_content_item));
    }
}
