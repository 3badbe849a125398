/*
 * Holds the views of the one-column corporate banner layout and the two variables it binds, a
 * Router and a CorporatePageItem. Concrete subclasses must implement setRouter and setItem. The
 * getters only return the protected fields, so they read null until something assigns them. The
 * static bind methods attach an already inflated view to the cgp_one_col_banner layout and cast
 * the result to this type.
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

import com.lantetra.marche.core.network.models.corporate.CorporatePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class CgpOneColBannerBinding extends ViewDataBinding {

    // Bindable Views
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Named vvSbContent, but it is filled from the constructor parameter called videoView.
     */
    @NonNull
    public final CustomVideoView vvSbContent;

    // Variables
    @Nullable
    protected Router router;

    @Nullable
    protected CorporatePageItem item;


    /**
     * The caller passes each view in this exact parameter order. Swapping two views of the same
     * type, such as the dividers, would silently swap the fields.
     */
    protected CgpOneColBannerBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, ConstraintLayout layoutRoot, ImageView image, TextView title, View topDivider, View bottomDivider, CustomVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layoutRoot = layoutRoot;
        this.image = image;
        this.title = title;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.vvSbContent = videoView;
    }

    /**
     * Abstract, so each concrete binding decides how the router reaches the layout's expressions.
     */
    public abstract void setRouter(@Nullable Router aRouter);

    public Router getRouter() {
        return router;
    }



    /**
     * Accepts null, so the bound layout has to cope with a missing item.
     */
    public abstract void setItem(@Nullable CorporatePageItem aItem);

    public CorporatePageItem getItem() {
        return item;
    }



    @NonNull
    public static CgpOneColBannerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component rather than the default component.
        return bind(view, null);
    }

    @NonNull
    public static CgpOneColBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the view having been inflated from cgp_one_col_banner. If bind
        // returns another binding type, the cast throws ClassCastException.
        return (CgpOneColBannerBinding) ViewDataBinding.bind(bindingComponent, view, com.lantetra.R.layout.cgp_one_col_banner);
    }
}
