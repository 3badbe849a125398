/*
 * Data-binding class for a success popup with a close button, an image, a title, a message and a
 * root layout. The SuccessPopup model sits in mSuccessPopup, which a subclass's setSuccessPopup
 * fills and getSuccessPopup returns. This class defines no bind method.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.corporate.SuccessPopup;

public abstract class SuccessPopupBinding extends ViewDataBinding {

    protected SuccessPopup mSuccessPopup;

    public final Button closeButton;
    public final ImageView imageView;

    public final TextView titleView;
    public final ConstraintLayout rootLayout;

    public final TextView messageView;

    /**
     * The five views are kept in final fields, so the bound view hierarchy cannot be replaced
     * after construction.
     */
    protected SuccessPopupBinding(Object request, View view, int localFieldCount, Button closeButton, ImageView imageView, TextView titleView, ConstraintLayout rootLayout, TextView messageView) {
        super(request, view, localFieldCount);
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }

    public abstract void setSuccessPopup(SuccessPopup successPopup);

    public SuccessPopup getSuccessPopup() {
        return mSuccessPopup;
    }
}
