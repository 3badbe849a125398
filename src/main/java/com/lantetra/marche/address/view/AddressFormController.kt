/*
 * Runs an address entry form. All ten text boxes share one text watcher, and each box has a focus
 * listener that records which AddressField is being edited in focusedField. Typing clears that
 * field's error. After a 1.5-second pause with non-blank text, or when the box loses focus,
 * openFieldLink builds a link from the field's validation data and hands it to the Router. New
 * state arrives through onChanged as an AddressPageModel: updateFromState stores its address
 * fields in currentFields, binds them and recomputes the submit button from validateAndShowErrors.
 * Links and invalid flags always work on the fields from the most recently observed state.
 */
package com.lantetra.marche.address.view

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.address.model.AddressField
import com.lantetra.marche.address.model.AddressPageModel
import com.lantetra.marche.core.network.models.address.AddressFields
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.AddressViewBinding
import com.lantetra.marche.shared.ui.ErrorModel
import java.util.Timer
import java.util.TimerTask

/**
 * Observes page state as an androidx Observer. The Router passed in routes field links and is also
 * bound as the router for the binding and its app bar.
 */
class AddressFormController(view: View, private val stateUpdater: Router) :
    Observer<AddressPageModel?> {
    private val binding: AddressViewBinding = AddressViewBinding.bind(view)
    /**
     * Address fields from the latest observed state. They are null until onChanged first runs, or
     * when the model has no input fields. openFieldLink reads them and markFieldInvalid writes
     * into them.
     */
    private var currentFields: AddressFields? = null

    /**
     * Focus listeners set this to the box's AddressField on focus gain and back to null on focus
     * loss. The shared watcher uses it to know which field is being edited.
     */
    var focusedField: AddressField? = null
        private set
    /**
     * Holds the most recent pause timer from the watcher. Each edit and each focus loss cancels
     * it, so only the last timer of a typing burst can fire.
     */
    var timer : Timer? = null

    /**
     * One watcher instance serves every box, so it cannot tell which box changed. It relies
     * entirely on focusedField, which comes from the focus listener of whichever box has focus.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Runs before each edit. It removes the error shown for the edited field and cancels
            // the pending timer, so the 1500 ms countdown restarts from the latest edit.
            clearFieldError(focusedField)
            timer?.cancel()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // open the field's validation link once typing pauses
            val linkTimer = Timer()
            // Stored so the next edit or a focus loss can cancel it. Each edit creates a fresh
            // Timer because a cancelled java.util.Timer cannot schedule again.
            timer = linkTimer
            linkTimer.schedule(object : TimerTask() {
                // Runs on the Timer's own background thread after 1500 ms. It reads focusedField
                // when it fires, not when it was scheduled, and text that is blank after trimming
                // opens nothing.
                override fun run() {
                    val enteredStringLength = s?.trim()?.length ?: 0
                    if(enteredStringLength > 0){
                        openFieldLink(focusedField)
                    }
                    // Each Timer here is used for a single task, so cancelling it after the run
                    // lets its thread end.
                    linkTimer.cancel()
                }
            }, 1500)
        // Example: with PINCODE focused, typing 56001 (5 characters) disables submit at once. At 6
        // characters this check no longer disables anything, and the button waits for the next
        // state update.
        if(focusedField == AddressField.PINCODE &&(s?.length ?: 0) < 6){
            binding.submitButton.isEnabled = false
        }

            // Length is measured after trimming, so a box holding only spaces counts as empty.
            val enteredStringLength = s?.trim()?.length ?: 0

            // An emptied box marks its field's stored validation invalid, except LANDMARK, which
            // may stay empty. This changes only currentFields, not the UI; the flag shows up when
            // validateAndShowErrors next runs.
            if(enteredStringLength == 0 && focusedField != AddressField.LANDMARK){
                markFieldInvalid(focusedField)
            }
        }
    }


    init {
        binding.appBar.title = BackPressedRoute.create()
        (binding).phoneField.addTextChangedListener(textWatcher)

        (binding).addressLineTwoField.addTextChangedListener(textWatcher)

        (binding).lastNameField.addTextChangedListener(textWatcher)

        (binding).landmarkField.addTextChangedListener(textWatcher)

        (binding).firstNameField.addTextChangedListener(textWatcher)

        (binding).addressLineOneField.addTextChangedListener(textWatcher)

        (binding).emailField.addTextChangedListener(textWatcher)

        (binding).stateField.addTextChangedListener(textWatcher)

        (binding).cityField.addTextChangedListener(textWatcher)

        (binding).pincodeField.addTextChangedListener(textWatcher)


        // on focus loss, cancel the pending timer and open the field's link

            (binding).addressLineTwoField.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    focusedField = if(!hasFocus){
                        // The pending timer is cancelled before openFieldLink, so the pause timer
                        // cannot route the same link a second time after focus leaves.
                        timer?.cancel()
                        openFieldLink(AddressField.NAME)
                         // With focusedField null, later watcher calls clear no error and route
                         // nothing; markFieldInvalid only logs a warning.
                         null
                    } else {
                        // The address-line-two box stands for NAME. Every listener pairs one box
                        // with one AddressField, and validateAndShowErrors and clearFieldError use
                        // the same pairs, so changing a pairing means changing it in all three
                        // places.
                        AddressField.NAME
                    }

                }
            (binding).landmarkField.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    focusedField = if(!hasFocus){
                        timer?.cancel()
                        // The landmark box stands for PHONENO.
                        openFieldLink(AddressField.PHONENO)
                        null
                    } else {
                        AddressField.PHONENO
                    }
                }

            (binding).lastNameField.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    focusedField = if(!hasFocus){
                        timer?.cancel()
                        openFieldLink(AddressField.EMAIL)
                        null
                    } else {
                        AddressField.EMAIL
                    }
                }

            (binding).cityField.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    focusedField = if(!hasFocus){
                        timer?.cancel()
                        // The city box stands for PINCODE. openFieldLink routes for it only when
                        // the stored pincode has exactly 6 characters after trimming.
                        openFieldLink(AddressField.PINCODE)
                        null
                    } else {
                        AddressField.PINCODE
                    }
                }

            (binding).firstNameField.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    focusedField = if(!hasFocus){
                        timer?.cancel()
                        // The first-name box stands for CITY, which is read from the pincode's
                        // children in currentFields.
                        openFieldLink(AddressField.CITY)
                        null
                    } else {
                        AddressField.CITY
                    }
                }

            (binding).stateField.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    focusedField = if(!hasFocus){
                        timer?.cancel()
                        openFieldLink(AddressField.STATE)
                        null
                    } else {
                        AddressField.STATE
                    }
                }

        binding.pincodeField.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                focusedField = if(!hasFocus){
                    timer?.cancel()
                    // The pincode box stands for STREET, another of the pincode's children.
                    openFieldLink(AddressField.STREET)
                    null
                } else {
                    AddressField.STREET
                }
            }

        binding.addressLineOneField.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                focusedField = if(!hasFocus){
                    timer?.cancel()
                    openFieldLink(AddressField.LOCALITY)
                    null
                } else {
                    AddressField.LOCALITY
                }
            }

        binding.emailField.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                focusedField = if(!hasFocus){
                    timer?.cancel()
                    // The email box stands for LANDMARK, the one field the watcher never marks
                    // invalid when its box is emptied.
                    openFieldLink(AddressField.LANDMARK)
                    null
                } else {
                    AddressField.LANDMARK
                }
            }

        binding.phoneField.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                focusedField = if(!hasFocus){
                    timer?.cancel()
                    // The phone box stands for GST. markFieldInvalid has no branch for GST, so
                    // emptying this box only logs.
                    openFieldLink(AddressField.GST)
                    null
                } else {
                    AddressField.GST
                }
            }
    }

    /**
     * Sets or clears the error on each of the ten layouts and returns whether submit may be
     * enabled. A layout shows an error when its field's validation is explicitly false or its box
     * is empty. A null fields object or a null validation never counts as invalid, so only the
     * empty-box test applies. For an empty box the text shown is the field's error, which may
     * itself be null, leaving nothing visible.
     */
    private fun validateAndShowErrors(fields: AddressFields?): Boolean {

        // Example: if name is valid and the box holds text, the error is cleared. If name is valid
        // but the box is empty, the error is still set to name's error text.
        if( fields?.name?.validation?.valid == false || binding.addressLineTwoField.text.isNullOrEmpty()) {
            binding.addressLineTwoLayout.error = fields?.name?.validation?.error
        } else {
            binding.addressLineTwoLayout.error = null
        }

        if( fields?.phone?.validation?.valid == false || binding.landmarkField.text.isNullOrEmpty()) {
            binding.landmarkLayout.error = fields?.phone?.validation?.error
        } else {
            binding.landmarkLayout.error = null
        }

        if(fields?.email?.validation?.valid == false || binding.lastNameField.text.isNullOrEmpty()) {
            binding.lastNameLayout.error = fields?.email?.validation?.error
        } else {
            binding.lastNameLayout.error = null
        }

        // The city box carries the pincode's own validation, while the pincode box further down
        // carries the street child's validation.
        if(fields?.pincode?.validation?.valid == false || binding.cityField.text.isNullOrEmpty()) {
            binding.cityLayout.error = fields?.pincode?.validation?.error
        } else {
            binding.cityLayout.error = null
        }

        if(fields?.pincode?.children?.city?.validation?.valid == false || binding.firstNameField.text.isNullOrEmpty()) {
            binding.firstNameLayout.error = fields?.pincode?.children?.city?.validation?.error
        } else {
            binding.firstNameLayout.error = null
        }

        if(fields?.pincode?.children?.state?.validation?.valid == false || binding.stateField.text.isNullOrEmpty()) {
            binding.stateLayout.error = fields?.pincode?.children?.state?.validation?.error
        } else {
            binding.stateLayout.error = null
        }

        if(fields?.pincode?.children?.street?.validation?.valid == false || binding.pincodeField.text.isNullOrEmpty()) {
            binding.pincodeLayout.error = fields?.pincode?.children?.street?.validation?.error
        } else {
            binding.pincodeLayout.error = null
        }

        if(fields?.pincode?.children?.locality?.validation?.valid == false || binding.addressLineOneField.text.isNullOrEmpty()) {
            binding.addressLineOneLayout.error =
                fields?.pincode?.children?.locality?.validation?.error
        } else {
            binding.addressLineOneLayout.error = null
        }


        if(fields?.pincode?.children?.landmark?.validation?.valid == false || binding.emailField.text.isNullOrEmpty()) {
            binding.emailLayout.error =
                fields?.pincode?.children?.landmark?.validation?.error
        } else {
            binding.emailLayout.error = null
        }

        if(fields?.gst?.validation?.valid == false || binding.phoneField.text.isNullOrEmpty()) {
            binding.phoneLayout.error = fields?.gst?.validation?.error
        } else {
            binding.phoneLayout.error = null
        }
        // Submit stays off while any field's validation is invalid; an empty box alone does not count.
        val children = fields?.pincode?.children
        // Nine fields are checked in the list and the pincode separately. A missing field, a
        // missing validation or null fields all pass, because only an explicit false fails.
        return listOf(fields?.name, fields?.phone, fields?.email, fields?.gst, children?.city, children?.state,
            children?.street, children?.locality, children?.landmark).all { it?.validation?.valid != false } &&
                fields?.pincode?.validation?.valid != false
    }

    /**
     * Builds a link for the given field from currentFields and routes it. A null field, an
     * AddressField with no branch, a blank value or a missing link produces no route. Otherwise
     * the link is the field's validation link with every occurrence of the AddressField's pageId
     * replaced by the field's value; the value is trimmed only for the emptiness test, not for the
     * replacement.
     */
    private fun openFieldLink(focusedField: AddressField?) {
        val link = focusedField?.let {
            when (focusedField) {
                AddressField.NAME -> {
                    val field = currentFields?.name
                    when {
                        // Whitespace-only values count as empty, so they never trigger a route.
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                AddressField.PHONENO -> {
                    val field = currentFields?.phone
                    when {
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                AddressField.EMAIL -> {
                    val field = currentFields?.email
                    when {
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                AddressField.PINCODE -> {
                    val pincode = currentFields?.pincode?.value
                    // Pincode alone needs exactly 6 characters after trimming: 56001 or 5600012
                    // gives null, while 560001 routes. The replacement still uses the untrimmed
                    // value.
                    if(pincode == null || pincode.trim().length != 6) null
                    else currentFields?.pincode?.validation?.link?.replace(focusedField.pageId, pincode)
                }
                AddressField.CITY -> {
                    val field = currentFields?.pincode?.children?.city
                    when {
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                AddressField.STATE -> {
                    val field = currentFields?.pincode?.children?.state
                    when {
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                AddressField.STREET -> {
                    val field = currentFields?.pincode?.children?.street
                    when {
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                AddressField.LOCALITY -> {
                    val field = currentFields?.pincode?.children?.locality
                    when {
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                AddressField.LANDMARK -> {
                    val field = currentFields?.pincode?.children?.landmark
                    when {
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                AddressField.GST -> {
                    val field = currentFields?.gst
                    when {
                        field == null || field.value.trim().isEmpty() -> null
                        else -> field.validation?.link?.replace(focusedField.pageId, field.value)
                    }
                }
                else -> {null}
            }
        }
        // Only a non-null link is routed. When called from the pause timer, this runs on the
        // Timer's thread.
        if(link != null){
            stateUpdater.route(link)
        }
    }


    private fun showMessage(error: ErrorModel?) {
    }

   /**
    * Sets valid to false on the stored validation of the given field, so the next
    * validateAndShowErrors shows its error and returns false. The when yields a validation object
    * and the trailing assignment applies to whichever branch matched. LANDMARK, GST and null fall
    * to the else branch, which logs and writes nothing. A missing field or validation is skipped
    * by the safe call.
    */
   fun markFieldInvalid(focusedField: AddressField?){
       when (focusedField) {
           AddressField.NAME -> { currentFields?.name?.validation }
           AddressField.PHONENO -> {currentFields?.phone?.validation}
           AddressField.EMAIL -> { currentFields?.email?.validation}
           AddressField.PINCODE -> { currentFields?.pincode?.validation}
           AddressField.CITY -> { currentFields?.pincode?.children?.city?.validation}
           AddressField.STATE -> { currentFields?.pincode?.children?.state?.validation}
           AddressField.STREET -> { currentFields?.pincode?.children?.street?.validation }
           AddressField.LOCALITY -> { currentFields?.pincode?.children?.locality?.validation}
           else -> null.also { Log.w("ctaEnable", "No Fieldfound") }
       }?.valid = false
    }

    /**
     * Clears only the error shown on the layout paired with the field. The stored validation is
     * untouched, so the error returns on the next state update if that validation is still false.
     */
    fun clearFieldError(focusedField: AddressField?){
        when (focusedField) {
            AddressField.NAME -> { binding.addressLineTwoLayout.error = null}
            AddressField.PHONENO -> {binding.landmarkLayout.error = null}
            AddressField.EMAIL -> { binding.lastNameLayout.error = null }
            AddressField.PINCODE -> { binding.cityLayout.error = null }
            AddressField.CITY -> { binding.firstNameLayout.error = null }
            AddressField.STATE -> { binding.stateLayout.error = null }
            AddressField.STREET -> { binding.pincodeLayout.error = null }
            AddressField.LOCALITY -> { binding.addressLineOneLayout.error = null }
            AddressField.LANDMARK -> { binding.emailLayout.error =null }
            AddressField.GST -> { binding.phoneLayout.error = null }
            else -> {}
        }
    }




    /**
     * Each observed model replaces the stored fields before anything else, so later watcher and
     * focus events use this model's values.
     */
    override fun onChanged(uiModel: AddressPageModel?) {
        updateFromState(uiModel)
        showMessage(uiModel?.error)
    }

    private fun updateFromState(uiModel: AddressPageModel?) {
        // The fields are replaced as a whole. An invalid flag that markFieldInvalid wrote into the
        // previous fields carries over only if the new model holds the same objects.
        currentFields = uiModel?.inputFields?.address
        // The binding gets the whole input-fields object, while validation looks only at its
        // address part.
        binding.inputFields = uiModel?.inputFields
        binding.router = stateUpdater
        binding.appBar.router = stateUpdater
        // Submit is set on every state update from the validation result. This can undo the
        // pincode-length disable made in the watcher.
        binding.submitButton.isEnabled = validateAndShowErrors(uiModel?.inputFields?.address)
    }


}
