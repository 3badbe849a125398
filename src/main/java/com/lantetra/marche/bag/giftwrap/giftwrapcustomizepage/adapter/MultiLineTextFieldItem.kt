/*
 * Shows one multi-line text field in a list, with a live count of characters left out of 160, and
 * copies each edit into the field and the router. Each change restarts a 1.5-second timer. When
 * the timer fires, or when focus leaves the box while it is not an empty required field,
 * resolveLinkText puts the trimmed text into the field's validation link and posts it. The
 * callback stores the returned validation on the field and passes the field's JSON map to the
 * router's navigate. bindView then colours the label and shows any error the field holds.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import com.lantetra.R
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.toMap
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.corporate.Field
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.coupon.CouponValidationParser
import com.lantetra.marche.databinding.MultiLineTextFieldBinding
import com.google.gson.Gson
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

class MultiLineTextFieldItem(
    val field: Field,
    private val stateUpdater: Router
) : AbstractItem<MultiLineTextFieldItem.MultiLineTextFieldViewHolder>() {

    /**
     * The view type is the item's identifier narrowed to Int.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.multi_line_text_field_item

    override fun getViewHolder(v: View): MultiLineTextFieldViewHolder {
        return MultiLineTextFieldViewHolder(v, stateUpdater, field)
    }

    class MultiLineTextFieldViewHolder(
        view: View,
        stateUpdater: Router,
        val field: Field
    ) : FastAdapter.ViewHolder<MultiLineTextFieldItem>(view) {

        val binding = MultiLineTextFieldBinding.bind(view)

        /**
         * Holds the pending debounce timer so that the next keystroke or loss of focus can cancel
         * it before it fires.
         */
        var debounceTimer: Timer? = null
        /**
         * Replaced each time the timer fires, after the previous scope is cancelled, so only the
         * newest remote check keeps running.
         */
        var coroutineScope: CoroutineScope? = null

        private var charCount: Int


        init {
            binding.maxLength = 160
            binding.etField.setText(field.value)
            // Only trimmed text is counted, so "  hi " counts as 2 and the label reads "158
            // characters left"; at 159 it reads "1 character left".
            charCount = binding.etField.text?.trim()?.length ?: 0
            binding.text = "${160 - charCount} character${if (160 - charCount != 1) "s" else ""} left"
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                // Stops any pending check as soon as the text starts to change, and highlights the
                // label while the user edits.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    debounceTimer?.cancel()

                    updateTextColor(R.color.colorAccent)
                    FieldItem.validate(field, stateUpdater)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence is stored as an empty string, so the field value is never
                    // null after an edit.
                    field.value = s?.toString() ?: ""
                    FieldItem.updateState(field, stateUpdater)
                    val length = binding.etField.text?.trim()?.length ?: 0
                    binding.text =
                        "${160 - length} character${if (160 - length != 1) "s" else ""} left"
                    // Validate against the remote link only once typing has paused
                    debounceTimer?.cancel()
                    // Each keystroke makes a new Timer, and the task cancels its own timer after
                    // running, so no timer thread outlives its single run.
                    val timer = Timer()
                    debounceTimer = timer
                    val timerTask = object : TimerTask() {
                        override fun run() {
                            try {
                                coroutineScope?.let { it.cancel() }
                            } catch (e: IllegalArgumentException) {
                            }
                            // The check runs on the main dispatcher because resolveLinkText reads
                            // the EditText and the view's resources.
                            coroutineScope = CoroutineScope(Dispatchers.Main)
                            coroutineScope?.launch {
                                resolveLinkText(field, itemView, binding.etField, stateUpdater)
                            }
                            timer.cancel()
                        }
                    }
                    // The check fires 1500 ms after the last change; a change before then cancels
                    // it in beforeTextChanged and again here.
                    debounceTimer?.schedule(timerTask, 1500)

                }
            }
            binding.etField.addTextChangedListener(watcher)
            binding.etField.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(stateUpdater, v, hasFocus)
            }
        }

        private fun onFocusChanged(stateUpdater: Router, v: View, hasFocus: Boolean) {
            if (!hasFocus) {
                debounceTimer?.cancel()
                if (field.validation.error == null)
                    updateTextColor(R.color.md_grey_600)
                // An empty required field only has its state pushed and skips the remote check;
                // otherwise the check runs at once, without the debounce.
                if (binding.etField.text?.trim().toString().isEmpty() && field.required == true) {
                    FieldItem.updateState(field, stateUpdater)
                } else {
                    resolveLinkText(field, itemView, binding.etField, stateUpdater)
                }
            } else if (field.validation.error == null) {
                updateTextColor(R.color.colorAccent)
            }
        }

        private fun updateTextColor(@ColorRes colorId: Int) {
            binding.tvLabel.setTextColor(itemView.resources.getColor(colorId))
        }


        override fun bindView(item: MultiLineTextFieldItem, payloads: List<Any>) {
            binding.field = item.field
            val error = item.field.validation.error
            val colorId = when {
                // The string "null" counts as no error, and the label turns red only when the
                // field is required.
                error != null && error != "null" && field.required == true -> {
                    R.color.colorError
                }
                binding.etField.isFocused -> {
                    R.color.colorAccent
                }
                else -> R.color.md_grey_600
            }
            updateTextColor(colorId)
            // The error text is shown whether or not the field is required; only the label colour
            // depends on required.
            if (error != null && error != "null") {
                binding.tilField.isErrorEnabled = true
                binding.tilField.error = error
                return
            }
            binding.tilField.error = null
            binding.tilField.isErrorEnabled = false
        }

        override fun unbindView(item: MultiLineTextFieldItem) {
            // Clears the binding and the error so that a recycled holder shows nothing from its
            // previous item.
            binding.field = null
            binding.tilField.error = null
        }

        companion object FieldValidationHelper {
            fun resolveLinkText(
                field: Field,
                itemView: View,
                et: EditText,
                stateUpdater: Router
            ) {
                val text = et.text?.trim().toString()
                // The value is URL-encoded before it goes into the link, so "a b" becomes "a+b".
                val encodedValue = URLEncoder.encode(text, "UTF-8")
                val link = field.validation.link
                if (link != null) {
                    // Every occurrence of the placeholder string resource in the link is replaced,
                    // with case-sensitive matching.
                    val linkTemplate = link.replace(
                        itemView.resources.getString(
                            R.string.replace_fieldValue
                        ),
                        encodedValue,
                        false
                    )
                    // The link's first character is dropped before it is posted against the API
                    // base URL. The result comes back through FieldValidationCallback.
                    ApiClient.apiService.postToBaseUrl(linkTemplate.substring(1))
                        .enqueue(FieldValidationCallback(field, stateUpdater))

                }
            }

            class FieldValidationCallback(
                private val field: Field,
                private val stateUpdater: Router
            ) :
                ApiClient.ApiCallback<DOResponse<StateData>>() {

                /**
                 * Failures are ignored, so the field keeps its previous validation and the router
                 * is not called.
                 */
                override fun onError(response: DOResponse<StateData>?, localError: Error) {
                }

                override fun onSuccess(response: DOResponse<StateData>?) {
                    if (response != null && response.isSuccess) {
                        val data = response.data as StateData
                        val validation =
                            CouponValidationParser.parseValidation(data.state?.get("validation") as Map<*, *>)
                        val gson = Gson()
                        field.validation = validation
                        // The field, now carrying the new validation, goes through Gson and then
                        // JSONObject so that the router receives a plain map together with the
                        // response's indexId and updateId.
                        val fieldJson = gson.toJson(field, Field::class.java)
                        val jsonObject = JSONObject(fieldJson)
                        stateUpdater.navigate(
                            data.indexId,
                            data.updateId,
                            jsonObject.toMap() as Map<String, Any>
                        )
                    }
                }
            }
        }

    }
}
