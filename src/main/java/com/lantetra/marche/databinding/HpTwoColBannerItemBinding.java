/*
 * Typed binding for a two-column banner item. It stores a root ConstraintLayout, a RecyclerView
 * and a title TextView once at construction. A bindable Text model has an abstract setter and a
 * getter over the protected field, and bind resolves a view against
 * R.layout.hp_two_col_banner_item.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public abstract class HpTwoColBannerItemBinding extends ViewDataBinding {

    @Bindable
    protected Text mText;

    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    protected HpTwoColBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setText(@Nullable Text Text);

    /**
     * Null until a Text has been assigned to mText.
     */
    public Text getText() {
        return mText;
    }

    /**
     * Passes a null component to the two-argument overload.
     */
    @NonNull
    public static HpTwoColBannerItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static HpTwoColBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HpTwoColBannerItemBinding)bind(component, view, R.layout.hp_two_col_banner_item);
    }
}
