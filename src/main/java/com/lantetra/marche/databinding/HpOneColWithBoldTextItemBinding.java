/*
 * Binds hp_one_col_with_bold_text_item to a HomePageItem and a Router. The layout's button,
 * container, icon, title, two plain Views and CustomVideoView are exposed as public final fields.
 * bind(View) forwards to bind(View, Object) with a null component, which asks the data binding
 * runtime for the binding tied to that layout id and casts it. The setters are abstract and belong
 * to the concrete subclass. The getters here only read back the protected fields, which this class
 * never assigns, so they return null until a subclass stores values.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class HpOneColWithBoldTextItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout containerLayout;
    public final View dividerView;
    public final ImageView iconView;
    protected HomePageItem mItem;
    protected Router mRouter;
    public final View spacerView;
    public final TextView titleView;
    public final CustomVideoView vvSbContent;

    protected HpOneColWithBoldTextItemBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, View view2, View view3, CustomVideoView customVideoView) {
        super(obj, view, localFieldCount);
        this.actionButton = materialButton;
        this.containerLayout = constraintLayout;
        this.iconView = imageView;
        this.titleView = textView;
        // spacerView and dividerView are both plain Views, so only the argument order (view2, then
        // view3) decides which is which.
        this.spacerView = view2;
        this.dividerView = view3;
        this.vvSbContent = customVideoView;
    }

    public static HpOneColWithBoldTextItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setItem(HomePageItem homePageItem);

    public HomePageItem getItem() {
        return mItem;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static HpOneColWithBoldTextItemBinding bind(View view, Object obj) {
        return (HpOneColWithBoldTextItemBinding) ViewDataBinding.bind(obj, view, R.layout.hp_one_col_with_bold_text_item);
    }
}
