/*
 * Builds one list item holding a corporate enquiry form, with five text inputs and a quantity
 * spinner, and sends each edit to a Router under the field's key. Typing restarts a 1500 ms Timer,
 * and losing focus validates at once. Validation calls a URL taken from the field's layout
 * content, with the typed text substituted in, then parses the response's "validation" map to set
 * the border and error label. A per-field ValidationState map records each outcome. Reset and
 * first-field-focus commands reach the holder through a shared Observable, which it joins on bind
 * and leaves on unbind.
 */
package com.lantetra.marche.corporate.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.KeyboardUtils
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.coupon.CouponValidationParser
import com.lantetra.marche.corporate.model.FormField
import com.lantetra.marche.databinding.CgpFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Observable
import java.util.Observer
import java.util.Timer
import java.util.TimerTask

/**
 * One form item. Field values go to the Router under each field's key, and reset or focus commands
 * arrive through the shared FieldFocusObservable.
 */
class CorporateFormItem(
    private val content: LayoutContent,
    val corporatePageStateUpdater: Router,
    val formActionObs: FieldFocusObservable
) : AbstractItem<CorporateFormItem.FormViewHolder>() {

    /**
     * Read only when getViewHolder creates a holder, so changing it later has no effect on holders
     * that already exist.
     */
    var focusEnabled = true

    /**
     * The identifier is a Long and is truncated to Int here; RecyclerView reuses holders only
     * between items of the same view type.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_form

    override fun getViewHolder(v: View): FormViewHolder {
        // focusEnabled is passed to the holder, which focuses the name field at
        // creation only when it is false.
        val holder = FormViewHolder(v, content, corporatePageStateUpdater, focusEnabled)
        // Each new holder is registered. A holder is removed when unbound and added again when
        // bound, so a broadcast reaches only bound holders.
        formActionObs.addObserver(holder)
        return holder
    }

    /**
     * Listeners, watchers and the spinner are all set up once in init. A recycled holder keeps
     * them, and only the layout binding and the observer registration change on each bind.
     */
    class FormViewHolder(
        view: View,
        val content: LayoutContent,
        private val corporatePageStateUpdater: Router,
        focusEnabled: Boolean
    ) : FastAdapter.ViewHolder<CorporateFormItem>(view), Observer {

        private val binding: CgpFormBinding = CgpFormBinding.bind(view)
        /**
         * The field that has focus, or null after a blur. It is set only by the focus listener.
         * The shared text watcher and the timer task use it to decide which field the input
         * belongs to.
         */
        var selectedField: FormField? = null
            private set
        /**
         * Holds the outcome for each field. initFieldStates replaces it with a new map at creation
         * and on reset, and setFieldState updates single entries.
         */
        private var fieldStates = HashMap<FormField, ValidationState>()
        /**
         * Each timer run replaces this scope, so only the scope of the latest timed validation is
         * kept for unbindItem to cancel.
         */
        var scope: CoroutineScope? = null
        /**
         * Counts how many times the keyboard has been requested for the name field.
         */
        private var focusRequestCount = 0
        /**
         * Typing debounce. A new Timer replaces it after each edit, and it is cancelled before
         * each change, on blur and on unbind.
         */
        private var timer: Timer? = null

        init {
            // Runs before any listener is attached, so the state map exists by the time a callback
            // can write to it.
            initFieldStates()

            // One watcher is shared by all five text fields and cannot tell which view fired. It
            // therefore routes text through selectedField.
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The pending task is cancelled and a fresh one is scheduled, so validation
                    // runs only after 1500 ms with no further edits. For example, edits at 0, 1000
                    // and 2000 ms lead to one validation at about 3500 ms.
                    timer?.cancel()
                    timer = Timer()
                    timer?.schedule(ValidationTimerTask(this@FormViewHolder), 1500);
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // Before the text changes, the focused field's error label is hidden and its
                    // focused border is restored.
                    hideFieldHint(selectedField)
                    if (timer != null) {
                        timer!!.cancel();
                    }
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Text that changes while no field is focused is not sent. During RESET,
                    // clearAllFocus first blurs every field, so the setText("") calls in resetForm
                    // never reach the router.
                    if (selectedField != null) {
                        // The router gets the trimmed text, so "  Acme  " is stored as "Acme".
                        updateFormValue(selectedField!!, sequence?.trim().toString());
                    }
                }
            }

            // QUANTITY is a spinner rather than a text field, so it is set up by
            // setupQuantitySpinner instead of this call.
            bindFieldInput(binding.etName, FormField.NAME, textWatcher, timer)
            bindFieldInput(binding.etContact, FormField.MOBILE, textWatcher, timer)
            bindFieldInput(binding.etEmail, FormField.EMAIL, textWatcher, timer)
            bindFieldInput(binding.etCompanyName, FormField.COMPANY_NAME, textWatcher, timer)
            setupQuantitySpinner()
            bindFieldInput(binding.etQuery, FormField.QUERY, textWatcher, timer)

            if (!focusEnabled) {
                requestInitialFocus()
            }
        }

        override fun bindView(item: CorporateFormItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: CorporateFormItem) {
            unbindItem(item)
        }

        /**
         * The layout content comes from the holder's constructor, not from the bound item. Only
         * the router binding and the observer registration use the item passed in.
         */
        fun bindItem(item: CorporateFormItem, payloads: List<Any>) {
            binding.layoutContent = content
            binding.router = item.corporatePageStateUpdater
            // Observable.addObserver skips an observer that is already registered, so this call
            // and the one in getViewHolder do not add the holder twice.
            item.formActionObs.addObserver(this)
            bindFieldLabels()
        }

        /**
         * Reverses bind: broadcasts stop reaching this holder, any pending timed validation and
         * its coroutine scope are cancelled, and the keyboard is hidden. The cast requires the
         * item view to have an Activity context.
         */
        fun unbindItem(item: CorporateFormItem) {
            binding.layoutContent = null
            item.formActionObs.deleteObserver(this)
            timer?.cancel()
            scope?.cancel()
            KeyboardUtils.hideKeyboardFromFocus(itemView.context as Activity)
        }

        /**
         * The observable's current state decides the action; the value argument is not used. RESET
         * drops focus before clearing, so the cleared text is not forwarded to the router. Any
         * other state does nothing.
         */
        override fun update(observable: Observable?, value: Any?) {
            val state = (observable as FieldFocusObservable).state
            when (state) {
                FocusAction.RESET -> {
                    clearAllFocus()
                    resetForm()
                }

                FocusAction.FOCUS_FIRST_FIELD -> {
                    requestInitialFocus()
                }

                else -> {

                }
            }
        }

        companion object {
            /**
             * On blur, the pending timer is cancelled and validation starts while selectedField
             * still names this field, and then selectedField becomes null. A network result
             * therefore arrives after the field counts as unfocused, and a valid field then gets
             * the inactive border. On focus, only the border changes and the field becomes
             * selected.
             */
            private fun onFieldFocusChanged(
                holder: FormViewHolder,
                timer: Timer?,
                fieldType: FormField,
                editText: TextInputEditText,
                view: View,
                hasFocus: Boolean
            ) {
                var field: FormField? = fieldType
                if (!hasFocus) {
                    holder.timer?.cancel()
                    editText.setBackgroundResource(R.drawable.et_inactive_border)
                    holder.validateOnBlur(fieldType)
                    field = null
                } else editText.setBackgroundResource(R.drawable.et_focused_border)
                holder.selectedField = field
            }

            /**
             * Called by requestInitialFocus after a 600 ms delay. It requests the soft keyboard
             * for the name field, focuses that field and increments the request counter.
             */
            private fun showKeyboardForFirstField(holder: FormViewHolder) {
                val imm = ContextCompat.getSystemService(
                    holder.itemView.context,
                    InputMethodManager::class.java
                ) as InputMethodManager
                imm.showSoftInput(holder.binding.etName, InputMethodManager.SHOW_IMPLICIT)
                holder.binding.etName.requestFocus()
                holder.focusRequestCount++
            }
        }

        /**
         * Attaches the shared watcher and a focus listener that passes this holder and the field
         * type into onFieldFocusChanged.
         */
        private fun bindFieldInput(
            editText: TextInputEditText,
            fieldType: FormField,
            watcher: TextWatcher,
            timer: Timer?
        ) {
            editText.addTextChangedListener(watcher)
            editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onFieldFocusChanged(
                    this,
                    timer,
                    fieldType,
                    editText,
                    view,
                    hasFocus
                )
            }
        }

        /**
         * Content fields are matched by key, not by position, so their order does not matter here
         * and unknown keys are ignored. QUANTITY gets only a label, because the spinner's
         * placeholder is added in setupQuantitySpinner.
         */
        private fun bindFieldLabels() {
            content.fields?.forEach {
                when (it.key) {
                    FormField.NAME.value -> {
                        binding.etName.hint =
                            it.placeHolder
                        binding.nameText.text =
                            it.label
                    }

                    FormField.MOBILE.value -> {
                        binding.etContact.hint =
                            it.placeHolder
                        binding.priceText.text =
                            it.label
                    }

                    FormField.EMAIL.value -> {
                        binding.etEmail.hint =
                            it.placeHolder
                        binding.discountText.text =
                            it.label
                    }

                    FormField.COMPANY_NAME.value -> {
                        binding.etCompanyName.hint =
                            it.placeHolder
                        binding.descriptionText.text =
                            it.label
                    }

                    FormField.QUANTITY.value -> {
                        binding.noteText.text =
                            it.label
                    }

                    FormField.QUERY.value -> {
                        binding.etQuery.hint =
                            it.placeHolder
                        binding.actionText.text =
                            it.label
                    }

                }

            }
        }

        /**
         * A null field and QUANTITY fall through to the empty branch, because neither has an input
         * with an error label.
         */
        private fun hideFieldHint(fieldType: FormField?) {
            when (fieldType) {
                FormField.NAME ->
                    applyFocusBorder(binding.etName, binding.etNameHint)

                FormField.MOBILE ->
                    applyFocusBorder(binding.etContact, binding.etContactHint)

                FormField.EMAIL ->
                    applyFocusBorder(binding.etEmail, binding.etEmailHint)
                FormField.COMPANY_NAME ->
                    applyFocusBorder(binding.etCompanyName, binding.etCompanyNameHint)

                FormField.QUERY ->
                    applyFocusBorder(binding.etQuery, binding.etQueryHint)

                else -> {

                }
            }
        }

        private fun applyFocusBorder(editText: TextInputEditText, hintLabel: TextView) {
            editText.setBackgroundResource(R.drawable.et_focused_border)
            hintLabel.text = ""
            hintLabel.visibility = View.INVISIBLE
        }

        // Validates the focused field once typing has paused
        private class ValidationTimerTask(
            private val holder: FormViewHolder
        ) : TimerTask() {
            /**
             * Runs on the Timer's own thread. It returns if no field is focused, and otherwise
             * moves validation onto the main dispatcher, because validation touches views.
             */
            override fun run() {
                val field = holder.selectedField ?: return
                holder.scope = CoroutineScope(Dispatchers.Main)
                holder.scope?.launch {
                    holder.validateOnBlur(field)
                }
            }
        }

        private fun clearAllFocus() {
            binding.etName.clearFocus()
            binding.etContact.clearFocus()
            binding.etEmail.clearFocus()
            binding.etCompanyName.clearFocus()
            binding.etQuery.clearFocus()
        }

        private fun resetForm() {
            clearField(FormField.NAME)
            clearField(FormField.MOBILE)
            clearField(FormField.EMAIL)
            clearField(FormField.COMPANY_NAME)
            clearField(FormField.QUANTITY)
            clearField(FormField.QUERY)
            hideFieldHint(selectedField)
            initFieldStates()
        }

        /**
         * The keyboard is requested only if the name field actually took focus. Any exception
         * thrown while focusing is caught and ignored.
         */
        private fun requestInitialFocus() {
            try {
                if (binding.etName.requestFocus()) {
                    binding.etName.postDelayed({
                        showKeyboardForFirstField(this)
                    }, 600)
                }
            } catch (ex: Exception) {


            }
        }

        /**
         * QUANTITY has no text input or error label, so callers that need them return early for
         * that field.
         */
        private fun getFieldViews(fieldType: FormField): Pair<TextInputEditText, TextView>? =
            when (fieldType) {
                FormField.NAME -> Pair(binding.etName, binding.etNameHint)
                FormField.MOBILE -> Pair(binding.etContact, binding.etContactHint)
                FormField.EMAIL -> Pair(binding.etEmail, binding.etEmailHint)
                FormField.COMPANY_NAME -> Pair(binding.etCompanyName, binding.etCompanyNameHint)
                FormField.QUANTITY -> null
                FormField.QUERY -> Pair(binding.etQuery, binding.etQueryHint)
            }

        /**
         * Requires content.fields, when it is present, to contain an entry keyed QUANTITY;
         * otherwise first throws NoSuchElementException. Without options, the spinner gets no
         * adapter.
         */
        private fun setupQuantitySpinner() {
            val fields = content.fields ?: return
            val quantity = fields.first { it.key == FormField.QUANTITY.value  }
            val options = quantity.options ?: return
            val labels = options.map { it.value }.toMutableList()
            // The placeholder is inserted at position 0 and every option shifts down by one. For
            // example, options ["1-10", "11-50"] with placeholder "Select" become ["Select",
            // "1-10", "11-50"].
            quantity.placeHolder?.let {
                labels.add(0,it)

            }
            binding.stateSpinner.adapter = OptionSpinnerAdapter(labels, itemView.context)

            binding.stateSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The choice is judged by the text shown, not by the position. Text equal
                        // to one of the option values goes to the router and marks QUANTITY as
                        // CORRECT. The placeholder is not among the options, so selecting it marks
                        // QUANTITY as INCORRECT and sends nothing.
                        val textView = view as TextView
                        if (position == 0) {
                            textView.setTextColor(Color.GRAY)
                        }
                        val selectedText = textView.text ?: return
                        val contentFields=content.fields!!
                        val quantityField=contentFields.first { it.key== FormField.QUANTITY.value  }
                        val quantityValues=quantityField.options?.map { it.value }
                        if (quantityValues != null && quantityValues.contains(selectedText)) {
                            updateFormValue(
                                FormField.QUANTITY,
                                selectedText.toString()
                            )
                            setFieldState(
                                FormField.QUANTITY,
                                ValidationState.CORRECT
                            )
                            return
                        }
                        setFieldState(
                            FormField.QUANTITY,
                            ValidationState.INCORRECT
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }

        // Greys out and disables the placeholder entry at position 0
        private class OptionSpinnerAdapter(
            options: List<String>,
            context: Context
        ) : ArrayAdapter<String>(context, R.layout.cogp_spinner_item, options) {

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                if (position == 0) {
                    view.setTextColor(Color.GRAY)
                }
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                if (position == 0) {
                    val textView = view.findViewById<TextView>(android.R.id.text1)
                    textView.setTextColor(Color.GRAY)
                }
                return view
            }

            /**
             * The placeholder cannot be picked from the dropdown, but clearField can still select
             * it with setSelection(0).
             */
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }
        }

        /**
         * QUANTITY is reset by moving the spinner back to its placeholder. Every other field gets
         * an empty input and an empty error label.
         */
        private fun clearField(fieldType: FormField) {
            if (fieldType == FormField.QUANTITY) binding.stateSpinner.setSelection(0)
            val views = getFieldViews(fieldType) ?: return
            views.first.setText("")
            views.second.setText("")
        }

        /**
         * Every field starts as EMPTY except QUERY, which starts as CORRECT because empty query
         * text is accepted. The cast succeeds because associateWith returns a LinkedHashMap, which
         * is a subclass of HashMap.
         */
        private fun initFieldStates() {
            fieldStates = arrayListOf(
                FormField.NAME,
                FormField.MOBILE,
                FormField.EMAIL,
                FormField.COMPANY_NAME,
                FormField.QUANTITY,
                FormField.QUERY
            ).associateWith { ValidationState.EMPTY } as HashMap<FormField, ValidationState>
            fieldStates[FormField.QUERY]=ValidationState.CORRECT
            }

        /**
         * A null error, or the literal text "null", counts as valid. For example, the error
         * "Invalid email" gives the error border, shows the label and sets INCORRECT. A null error
         * gives the valid border if the field is focused and the inactive border if not, hides the
         * label and sets CORRECT.
         */
        private fun applyValidationResult(fieldType: FormField, error: String?) {
            val views = getFieldViews(fieldType) ?: return
            val inputField = views.first
            val visible = error != null && error != "null"
            if (visible) {
                inputField.setBackgroundResource(R.drawable.et_error_border)
            } else {
                inputField.setBackgroundResource(
                    if (fieldType == selectedField)
                        R.drawable.et_valid_border
                    else
                        R.drawable.et_inactive_border
                )
            }
            views.second.apply {
                visibility =
                    if (visible) View.VISIBLE else View.INVISIBLE
                text = error
            }

            if (visible) setFieldState(fieldType, ValidationState.INCORRECT) else setFieldState(
                fieldType,
                ValidationState.CORRECT
            )
        }

        /**
         * Looks up the validation link by position in content.fields, unlike bindFieldLabels,
         * which matches by key. The list must therefore hold the fields in the order used by
         * validateOnBlur. get throws if the list is shorter than the index.
         */
        private fun validateFieldAt(fieldType: FormField, index: Int) =
            validateFieldInput(fieldType, content.fields?.get(index)?.validation?.link)

        private fun updateFormValue(fieldType: FormField, value: String?) {
            // Called on every keystroke with the trimmed text, and on every valid spinner choice
            // with the option value.
            corporatePageStateUpdater.navigate(fieldType.value, value, null)
        }

        private fun setFieldState(fieldType: FormField, state: ValidationState) {
            fieldStates[fieldType] = state
        }

        /**
         * Maps each field to its fixed index: NAME 0, MOBILE 1, EMAIL 2, COMPANY_NAME 3, QUANTITY
         * 4, QUERY 5. It is called on blur and by the timer task. QUANTITY returns early in
         * validateFieldInput, because it has no text views.
         */
        fun validateOnBlur(formFieldType: FormField) {
            when (formFieldType) {
                FormField.NAME -> validateFieldAt(FormField.NAME, 0)
                FormField.MOBILE -> validateFieldAt(FormField.MOBILE, 1)
                FormField.EMAIL -> validateFieldAt(FormField.EMAIL, 2)
                FormField.COMPANY_NAME -> validateFieldAt(FormField.COMPANY_NAME, 3)
                FormField.QUANTITY -> validateFieldAt(FormField.QUANTITY, 4)
                FormField.QUERY -> {
                    validateFieldAt(FormField.QUERY, 5)
                }
            }
        }

        /**
         * Checks the field locally first and makes a network call only for non-empty text whose
         * link contains the placeholder. The result is applied asynchronously through
         * applyValidationResult.
         */
        private fun validateFieldInput(fieldType: FormField, validationUrl: String?) {
            val views = getFieldViews(fieldType) ?: return
            val field = views.first
            val errorLabel = views.second
            val fieldValue = field.text?.toString() ?: ""

            // Empty text never reaches the network. QUERY is accepted as CORRECT. Any other field
            // gets the error border with a hidden, empty label and is set to EMPTY.
            if (field.text?.length == 0) {

                if(fieldType == FormField.QUERY){

                    setFieldState(fieldType, ValidationState.CORRECT)
                }
                else{
                    field.setBackgroundResource(R.drawable.et_error_border)
                    errorLabel.visibility = View.INVISIBLE
                    errorLabel.text = ""
                    setFieldState(fieldType, ValidationState.EMPTY)
                }
                return
            }

            // A missing link, or one without the placeholder string, ends validation and leaves
            // the border and state as they were. Otherwise the placeholder is replaced by the
            // encoded text, so "a b" becomes "a%20b".
            if (validationUrl?.contains(itemView.resources.getString(R.string.replace_fieldValue)) != true) return
            // The untrimmed text is encoded and substituted, unlike the trimmed value sent to the router.
            val url = validationUrl.replace(
                itemView.resources.getString(R.string.replace_fieldValue),
                Uri.encode(fieldValue)
            )

            // The request is queued asynchronously, and nothing in this method waits for it.
            val serviceCall = ApiClient.apiService.fetchStateFromUrl(url, hashMapOf())
            serviceCall.enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
                override fun onError(response: DOResponse<StateData>?, localError: Error) {
                }

                override fun onSuccess(response: DOResponse<StateData>?) {
                    val stateData = response?.data ?: return
                    // The response's state must carry a "validation" map. CouponValidationParser
                    // turns it into an error text, which decides the field's border, label and
                    // state.
                    val validation = stateData.state?.get("validation") as Map<*, *>

                    val parsed = CouponValidationParser.parseValidation(validation)
                    applyValidationResult(fieldType, parsed.error)
                }


            })
        }
    }
}
