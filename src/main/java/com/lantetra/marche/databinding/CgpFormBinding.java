/*
 * Keeps typed handles to the views of the cgp_form layout (text inputs with their label TextViews,
 * a state Spinner, a submit Button and several display TextViews), plus the LayoutContent and
 * Router bound to them. The static bind methods attach an instance to a view that has already been
 * inflated. Concrete subclasses implement setLayoutContent and setRouter. The getters return
 * mLayoutContent and mRouter, which only subclasses or same-package code can assign. View fields
 * are final and fixed at construction, while the two model fields can change later.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Being abstract, it is only ever used through a subclass that implements both setters.
 */
public abstract class CgpFormBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextInputLayout titleLayout;
    public final TextInputLayout subtitleLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputEditText etCompanyName;
    public final TextView etCompanyNameHint;
    public final TextInputEditText etContact;
    public final TextView etContactHint;
    public final TextInputEditText etEmail;
    public final TextView etEmailHint;
    public final TextInputEditText etName;
    public final TextView etNameHint;
    public final TextInputEditText etQuery;
    public final TextView etQueryHint;
    public final Spinner stateSpinner;
    public final Button submitButton;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView discountText;
    public final TextView nameText;
    public final TextView footerText;
    public final TextView noteText;
    public final TextView actionText;
    /**
     * This class never writes it, so it stays null until a subclass or package code assigns it.
     */
    protected LayoutContent mLayoutContent;

    protected Router mRouter;

    /**
     * Each argument lands in the field at the same position, not in a similarly named one:
     * nameInput goes to etCompanyName, emailInput to etContact, phoneInput to etEmail,
     * addressInput to etName, pincodeInput to etQuery and discountLabel to nameText. Reorder both
     * lists together.
     */
    protected CgpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextInputLayout titleLayout, TextInputLayout subtitleLayout,
        TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout,
        TextInputEditText nameInput, TextView nameLabel, TextInputEditText emailInput,
        TextView emailLabel, TextInputEditText phoneInput, TextView phoneLabel,
        TextInputEditText addressInput, TextView addressLabel, TextInputEditText pincodeInput,
        TextView pincodeLabel, Spinner stateSpinner, Button submitButton, TextView titleText,
        TextView descriptionText, TextView priceText, TextView discountText,
        TextView discountLabel, TextView footerText, TextView noteText, TextView actionText) {
        // Java requires the super call first, so ViewDataBinding gets the component, root view and
        // local field count before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.etCompanyName = nameInput;
        this.etCompanyNameHint = nameLabel;
        this.etContact = emailInput;
        this.etContactHint = emailLabel;
        this.etEmail = phoneInput;
        this.etEmailHint = phoneLabel;
        this.etName = addressInput;
        this.etNameHint = addressLabel;
        this.etQuery = pincodeInput;
        this.etQueryHint = pincodeLabel;
        this.stateSpinner = stateSpinner;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.nameText = discountLabel;
        this.footerText = footerText;
        this.noteText = noteText;
        this.actionText = actionText;
    }

    public abstract void setLayoutContent(LayoutContent layoutContent);

    public LayoutContent getLayoutContent() {
        return mLayoutContent;
    }

    /**
     * getRouter returns mRouter, not this argument, so the two agree only if the implementation
     * stores it there.
     */
    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static CgpFormBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Asks ViewDataBinding for the binding of view under R.layout.cgp_form and casts it. The cast
     * throws ClassCastException if that lookup yields a binding of some other type.
     */
    public static CgpFormBinding bind(View view, Object component) {
        return (CgpFormBinding) ViewDataBinding.bind(component, view, R.layout.cgp_form);
    }
}
