/*
 * Wraps the paylater_popup_feed_item layout, which has a root layout, an icon and two TextViews,
 * together with one bindable Step. Callers get an instance from bind, which resolves the binding
 * for that layout id and casts it. The Step goes in through the abstract setStep that a concrete
 * subclass implements, and getStep reads the stored field back.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.Step;

public abstract class PaylaterPopupItemBinding extends ViewDataBinding {

    // region Binding Members
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @Bindable
    protected Step mStep;

    // endregion
    public abstract void setStep(@Nullable Step Step);

    /**
     * Returns null until setStep stores a value, because mStep is only declared here.
     */
    public Step getStep() {
        return mStep;
    }
    protected PaylaterPopupItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout rootLayout
        , @NonNull ImageView icon
        , @NonNull TextView titleText
        , @NonNull TextView descriptionText
        ) {
        super(bindingComponent, root, localFieldCount);
            this.rootLayout = rootLayout;
            this.icon = icon;
            this.titleText = titleText;
            this.descriptionText = descriptionText;
    }
    @NonNull
    public static PaylaterPopupItemBinding bind(@NonNull View root) {
                DataBindingUtil.getDefaultComponent();
                return bind(root, null);
    }
    @NonNull
    public static PaylaterPopupItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
                // The layout is looked up by its id, paylater_popup_feed_item, so it does not
                // matter that the layout's name differs from this class's name.
                return (PaylaterPopupItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.paylater_popup_feed_item);
    }
}
