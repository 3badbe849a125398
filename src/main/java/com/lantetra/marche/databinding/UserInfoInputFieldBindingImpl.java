/*
 * Binds a UserInfoInputField to a TextInputLayout and its TextInputEditText in both directions.
 * setUserInfoInputField stores the model and requests a rebind. executeBindings copies the title,
 * value text and colors, the error message with its color, and the enabled state into the views.
 * In the other direction, textWatcher writes each edit back into the model's value text, so the
 * model has to be set and hold a non-null value for edits to be kept.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.UserInfoInputField;
import com.lantetra.marche.core.network.models.UserInfoText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UserInfoInputFieldBindingImpl extends UserInfoInputFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Inverse Binding Event Handlers
    @NonNull
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoInputField.value.text
            String textValue = TextViewBindingAdapter.getTextString(inputEditText);
            UserInfoInputField userInfoInputField = UserInfoInputFieldBindingImpl.this.mUserInfoInputField;
            if (userInfoInputField != null) {
                // Inverse of userInfoInputField.value
                UserInfoText value = userInfoInputField.getValue();
                if (value != null) {
                    // userInfoInputField.value.text = textValue
                    value.setText(textValue);
                }
            }
        }
    };
    // Pending binding flags
    private long dirtyFlags = -1;

    /**
     * Maps the root into two slots: the layout at 0 and the edit text at 1.
     */
    public UserInfoInputFieldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUserInfoInputField(@Nullable UserInfoInputField userInfoInputField) {
        this.mUserInfoInputField = userInfoInputField;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Mask 0x3 covers the model bit 0x1 and the refresh bit 0x2. During a pass the local flags
     * gain 0x8 when colorMessage is null and 0x4 otherwise, and only 0x4 leads to reading the
     * model's color.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean userInfoInputFieldColorMessageNull = false;
        String userInfoInputFieldValueText = null;
        int userInfoInputFieldValueColorInt = 0;
        String userInfoInputFieldMessage = null;
        UserInfoInputField userInfoInputField = this.mUserInfoInputField;
        Boolean userInfoInputFieldDisable = null;
        boolean userInfoInputFieldDisableBoolean = false;
        boolean userInfoInputFieldEnabled = false;
        String userInfoInputFieldColorMessage = null;
        UserInfoText userInfoInputFieldTitle = null;
        int userInfoInputFieldTitleColorInt = 0;
        UserInfoText userInfoInputFieldValue = null;
        String userInfoInputFieldTitleText = null;
        int userInfoInputFieldColor = 0;
        int inputLayoutColorErrorColorError = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (userInfoInputField != null) {
                    // read userInfoInputField.value
                    userInfoInputFieldValue = userInfoInputField.getValue();
                    // read userInfoInputField.disable
                    userInfoInputFieldDisable = userInfoInputField.getDisable();
                    // read userInfoInputField.message
                    userInfoInputFieldMessage = userInfoInputField.getMessage();
                    // read userInfoInputField.colorMessage
                    userInfoInputFieldColorMessage = userInfoInputField.getColorMessage();
                    // read userInfoInputField.title
                    userInfoInputFieldTitle = userInfoInputField.getTitle();
                }

                if (userInfoInputFieldValue != null) {
                    // read userInfoInputField.value.text
                    userInfoInputFieldValueText = userInfoInputFieldValue.getText();
                    // read userInfoInputField.value.colorInt
                    userInfoInputFieldValueColorInt = userInfoInputFieldValue.getColorInt();
                }
                // read userInfoInputField.disable, null as false
                userInfoInputFieldDisableBoolean = ViewDataBinding.safeUnbox(userInfoInputFieldDisable);
                // read userInfoInputField.colorMessage == null
                userInfoInputFieldColorMessageNull = userInfoInputFieldColorMessage == null;

            // This choice changes only the local copy and is never written back to the field, so
            // it lasts for this pass only.
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoInputFieldColorMessageNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (userInfoInputFieldTitle != null) {
                    // read userInfoInputField.title.colorInt
                    userInfoInputFieldTitleColorInt = userInfoInputFieldTitle.getColorInt();
                    // read userInfoInputField.title.text
                    userInfoInputFieldTitleText = userInfoInputFieldTitle.getText();
                }

            // read !userInfoInputField.disable
            userInfoInputFieldEnabled = ViewDataBinding.safeUnbox(!userInfoInputFieldDisableBoolean);

        }

        if (((dirtyFlags & 0x4L) != 0)) {

            if (userInfoInputField != null) {
                // read userInfoInputField.color
                userInfoInputFieldColor = userInfoInputField.getColor();
            }
        }

        // Only whether colorMessage is null matters, never its text. When it is null, the
        // colorError resource is used; for any non-null value, even an empty one, the model's
        // color int is used instead. For example, a colorMessage that is set with a color of 0
        // gives transparent error text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Error color: colorError without a colorMessage, else userInfoInputField.color
            if(userInfoInputFieldColorMessageNull) {
                inputLayoutColorErrorColorError = ViewDataBinding.getColorFromResource(inputLayout, R.color.colorError);
            }
            else {
                inputLayoutColorErrorColorError = userInfoInputFieldColor;
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The edit text and the layout receive the same enabled value, so they switch on
                // or off together.
                this.inputEditText.setEnabled(userInfoInputFieldEnabled);
                TextViewBindingAdapter.setText(this.inputEditText, userInfoInputFieldValueText);
                this.inputEditText.setTextColor(userInfoInputFieldValueColorInt);
                ViewBindings.setErrorText(this.inputLayout, userInfoInputFieldMessage);
                this.inputLayout.setErrorTextColor(Converters.convertColorToColorStateList(inputLayoutColorErrorColorError));
                this.inputLayout.setEnabled(userInfoInputFieldEnabled);
                this.inputLayout.setHint(userInfoInputFieldTitleText);
                this.inputLayout.setHintTextColor(Converters.convertColorToColorStateList(userInfoInputFieldTitleColorInt));

        }
        // Bit 0x2 is set only by invalidateAll, so the watcher is attached on the pass after it
        // and not again on each model change. The three null arguments leave the before, on and
        // after text callbacks unset.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null,
                    null, textWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the bits with 0x2 so the next pass rebinds all views and attaches the watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Clears the mapping tags on both views and records the root tag before invalidateAll
     * schedules the first pass.
     */
    private UserInfoInputFieldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[0]
            );
        this.inputEditText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
