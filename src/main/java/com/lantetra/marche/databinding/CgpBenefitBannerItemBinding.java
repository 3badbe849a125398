/*
 * Gives typed access to the views of the cgp_benefit_banner_item layout. A concrete subclass
 * passes the views to the constructor and implements the setter that pushes a TitleWithIcon into
 * them. Callers get an instance from bind, which uses the layout id to reach that subclass through
 * the data binding library.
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

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.TitleWithIcon;

public abstract class CgpBenefitBannerItemBinding extends ViewDataBinding {
    /**
     * Holds the last TitleWithIcon the subclass stored; only subclasses can read it, since no
     * getter is declared.
     */
    protected TitleWithIcon mTitleWithIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    protected CgpBenefitBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
    /**
     * The concrete subclass implements this by storing the value in mTitleWithIcon and updating
     * the views; null is accepted.
     */
    public abstract void setTitleWithIcon(@Nullable TitleWithIcon titleWithIcon);

    public static CgpBenefitBannerItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return bind(view, null);
    }

    public static CgpBenefitBannerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to create or fetch for the view; the cast
        // assumes that binding is a subclass of this class.
        return (CgpBenefitBannerItemBinding)bind(bindingComponent, view, R.layout.cgp_benefit_banner_item);
    }
}
