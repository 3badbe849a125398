/*
 * Keeps typed handles to the gifting_section_item views (a root layout, a circular avatar image
 * from the circleimageview library, and title and subtitle text) plus the ClickableImage and
 * Router bound to them. Subclasses implement setClickableImage and setRouter, and the getters hand
 * back whatever those stored in the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.ClickableImage;
import com.lantetra.marche.core.router.Router;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class GiftingSectionItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final CircleImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * No code here assigns it, so getClickableImage returns null unless a subclass or package code
     * has set it.
     */
    protected ClickableImage mClickableImage;

    protected Router mRouter;

    protected GiftingSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, CircleImageView avatarImage, TextView titleText,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickableImage(ClickableImage clickableImage);

    public ClickableImage getClickableImage() {
        return mClickableImage;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static GiftingSectionItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Obtains the binding tied to R.layout.gifting_section_item for view and casts it. If the
     * lookup returns another binding class, the cast fails with ClassCastException.
     */
    public static GiftingSectionItemBinding bind(View view, Object component) {
        return (GiftingSectionItemBinding) ViewDataBinding.bind(component, view, R.layout.gifting_section_item);
    }
}
