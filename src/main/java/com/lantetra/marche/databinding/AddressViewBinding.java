/*
 * Gives typed access to the views of the address form layout and holds the two values its binding
 * expressions read: an AddressInputFields and a Router. The static bind methods attach an instance
 * to an already inflated address_view root through the data binding library. Each edit text is
 * paired with the TextInputLayout that wraps it, plus an app bar binding, a card, a title and a
 * submit button. The setters are abstract, so a concrete subclass decides how each value is stored
 * and applied to the views.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.address.AddressInputFields;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressViewBinding extends ViewDataBinding {
    public final AppBarBinding appBar;
    public final TextInputEditText addressLineOneField;
    public final TextInputLayout addressLineOneLayout;
    public final TextInputEditText addressLineTwoField;
    public final TextInputLayout addressLineTwoLayout;
    public final MaterialCardView cardView;
    public final TextInputEditText cityField;
    public final TextInputLayout cityLayout;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    public final TextInputEditText firstNameField;
    public final TextInputLayout firstNameLayout;
    /**
     * Read back by getInputFields; it stays null until a subclass's setInputFields implementation
     * stores a value here.
     */
    protected AddressInputFields inputFields;
    public final TextInputEditText landmarkField;
    public final TextInputLayout landmarkLayout;
    public final TextInputEditText lastNameField;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText phoneField;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText pincodeField;
    public final TextInputLayout pincodeLayout;
    /**
     * Like inputFields, only filled in by a subclass's setRouter implementation, so getRouter
     * returns null before that.
     */
    protected Router router;
    public final TextInputEditText stateField;
    public final TextInputLayout stateLayout;
    public final TextView titleView;
    public final MaterialButton submitButton;

    /**
     * A subclass implements this; getInputFields returns whatever that implementation puts in the
     * protected field.
     */
    public abstract void setInputFields(AddressInputFields addressInputFields);

    public AddressInputFields getInputFields() {
        return inputFields;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return router;
    }

    /**
     * The int goes to ViewDataBinding as its local field count. Parameter order differs from field
     * order: the button and card come before the edit texts, and the trailing TextView becomes
     * titleView, so callers must pass views in exactly this sequence.
     */
    protected AddressViewBinding(Object obj, View view, int i, AppBarBinding appBarBinding, MaterialButton materialButton, MaterialCardView materialCardView, TextInputEditText firstNameField, TextInputEditText lastNameField, TextInputEditText phoneField, TextInputEditText emailField, TextInputEditText addressLineOneField, TextInputEditText addressLineTwoField, TextInputEditText landmarkField, TextInputEditText cityField, TextInputEditText stateField, TextInputEditText pincodeField, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout phoneLayout, TextInputLayout emailLayout, TextInputLayout addressLineOneLayout, TextInputLayout addressLineTwoLayout, TextInputLayout landmarkLayout, TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout pincodeLayout, TextView textView) {
        super(obj, view, i);
        this.appBar = appBarBinding;
        this.submitButton = materialButton;
        this.cardView = materialCardView;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.addressLineOneField = addressLineOneField;
        this.addressLineTwoField = addressLineTwoField;
        this.landmarkField = landmarkField;
        this.cityField = cityField;
        this.stateField = stateField;
        this.pincodeField = pincodeField;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.addressLineOneLayout = addressLineOneLayout;
        this.addressLineTwoLayout = addressLineTwoLayout;
        this.landmarkLayout = landmarkLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.pincodeLayout = pincodeLayout;
        this.titleView = textView;
    }

    public static AddressViewBinding bind(View view) {
        // The returned component is not kept; the call below passes null as the binding component
        // instead.
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static AddressViewBinding bind(View view, Object obj) {
        // The view must be the root of an address_view layout, so that the binding found for that
        // layout id is of this type and the cast holds.
        return (AddressViewBinding) ViewDataBinding.bind(obj, view, R.layout.address_view);
    }
}
