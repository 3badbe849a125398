/*
 * Binds the paylater_popup layout to a typed object: eight view fields covering the title, an
 * image, three icons, an item list and footer text, plus popup and router variables. Use runs in a
 * fixed order: bind an inflated view by its layout id, then pass a PayLaterPopup and a Router to
 * the abstract setters implemented by the concrete subclass. getPopup and getRouter read the
 * protected fields, which nothing in this class assigns.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.PayLaterPopup;
import com.lantetra.marche.core.router.Router;

public abstract class PayLaterPopupBinding extends ViewDataBinding {
    public final ImageView bottomIcon;
    public final TextView footerText;
    public final ImageView imageView;
    public final RecyclerView itemList;
    public final ImageView leftIcon;
    public final ConstraintLayout rootLayout;
    public final ImageView rightIcon;
    public final TextView titleView;
    protected PayLaterPopup mPopup;
    protected Router mRouter;

    /**
     * Arguments arrive in a different order from the field declarations, with the image and title
     * first, so a new view has to be placed at the matching position in both the signature and the
     * assignments.
     */
    protected PayLaterPopupBinding(Object bindingComponent, View view, int i, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, ImageView leftIcon, ImageView rightIcon, ImageView bottomIcon, RecyclerView recyclerView, TextView footerText) {
        super(bindingComponent, view, i);
        this.imageView = imageView;
        this.titleView = textView;
        this.rootLayout = constraintLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        this.itemList = recyclerView;
        this.footerText = footerText;
    }

    public static PayLaterPopupBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static PayLaterPopupBinding bind(View view, Object bindingComponent) {
        return (PayLaterPopupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.paylater_popup);
    }

    public abstract void setPopup(PayLaterPopup paylaterPopup);

    public PayLaterPopup getPopup() {
        return mPopup;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }
}
