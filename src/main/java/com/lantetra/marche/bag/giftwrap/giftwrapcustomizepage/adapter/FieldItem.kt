/*
 * Edits one Field's value in a list row and reports every change through the Router. The holder
 * keeps the Field it was created with, and its listeners work on that Field. On each keystroke,
 * beforeTextChanged clears validation and reports it. onTextChanged then stores the text, marks an
 * empty value invalid, reports again, and restarts a 1.5 s timer. When that timer fires, a
 * Main-thread coroutine puts the trimmed text into the field's validation link and routes it.
 * Losing focus resolves the link at once, and unbindView stops any pending timer or coroutine.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.lantetra.R
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.enums.GiftWrapError
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.toMap
import com.lantetra.marche.core.network.models.corporate.Field
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FieldItemBinding
import com.google.gson.Gson
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

class FieldItem(val field: Field, private val stateUpdater: Router) : AbstractItem<FieldItem.FieldViewHolder>() {
    /**
     * Items with different identifiers get different view types, so a holder, which keeps the
     * Field it was built with, is reused only for items with the same identifier.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.field_item

    override fun getViewHolder(v: View): FieldViewHolder {
        return FieldViewHolder(v, stateUpdater, field)
    }

    class FieldViewHolder(view: View, stateUpdater: Router, val field: Field) : FastAdapter.ViewHolder<FieldItem>(view) {

        val binding = FieldItemBinding.bind(view)
        var timer: Timer? = null
        var scope: CoroutineScope? = null

        init {
            // The text is set before the watcher is added, so this initial value triggers no
            // reporting.
            binding.etField.setText(field.value)

            binding.etField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(
                    s: Editable?,
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    timer?.cancel()
                    // Resets the field to valid with no error before each change; onTextChanged
                    // then marks it invalid again if the new value is empty.
                    validate(field, stateUpdater)
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Null text is stored as an empty string, which updateState treats as an empty
                    // value.
                    field.value = s?.toString() ?: ""
                    updateState(field, stateUpdater)
                    // Resolve the link only once typing has paused for 1.5 seconds
                    timer?.cancel()
                    timer = Timer()
                    // Debounce example: typing "a" then "b" within 1500 ms cancels the first
                    // timer, so only one resolve runs, 1500 ms after "b".
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                // Cancels the coroutine from the previous firing before a new one
                                // starts, so at most one resolve runs per holder.
                                scope?.cancel()
                            } catch (e: IllegalArgumentException) {
                            }
                            // TimerTask runs on the Timer's background thread, so the work moves
                            // to Main, where resolveLinkText reads the EditText.
                            scope = CoroutineScope(Dispatchers.Main)
                            scope?.launch {
                                resolveLinkText(field, itemView, binding.etField, stateUpdater)
                            }
                        }
                    }, 1500)
                }
            })

            binding.etField.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    timer?.cancel()
                    // A required field whose trimmed text is empty only reports its state; any
                    // other text resolves the link immediately.
                    if (binding.etField.text?.trim().toString().length == 0 && field.required == true) {
                        updateState(field, stateUpdater)
                    } else {
                        resolveLinkText(field, itemView, binding.etField, stateUpdater)
                    }
                }
            }
        }

        override fun bindView(item: FieldItem, payloads: List<Any>) {
            binding.field = item.field
            binding.inputLayout.error = item.field.validation.error
        }

        override fun unbindView(item: FieldItem) {
            // Stops pending work so a recycled row never routes text from the item it showed
            // before.
            timer?.cancel()
            timer = null
            scope?.cancel()
            scope = null
            binding.field = null
            binding.inputLayout.error = null
        }
    }

    companion object {

        fun resolveLinkText(
            field: Field,
            itemView: View,
            et: EditText,
            stateUpdater: Router,
        ) {
            // Replaces each case-sensitive occurrence of the placeholder string resource with the
            // trimmed text. If the placeholder were P, link "a/P" with text " 12 " gives "a/12". A
            // null link gives null, which is still routed.
            val linkText = field.validation.link?.replace(
                itemView.resources.getString(R.string.replace_fieldValue),
                et.text?.trim().toString(),
                false
            )

            stateUpdater.route(linkText)
        }

        fun validate(field: Field, stateUpdater: Router) {
            field.validation.valid = true
            field.validation.error = null
            updateState(field, stateUpdater)
        }

        /**
         * Marks the field invalid only when its value is null or empty and never sets it valid
         * again; only validate does that. It then sends the whole field, converted to a map
         * through Gson and JSONObject, under its key.
         */
        fun updateState(field: Field, stateUpdater: Router) {
            if (field.value.isNullOrEmpty()) {
                field.validation.valid = false
                field.validation.error = GiftWrapError.FIELD_EMPTY.error
            }
            val fieldMap = JSONObject(Gson().toJson(field, Field::class.java)).toMap() as Map<String, Any>
            stateUpdater.navigate(null, field.key, fieldMap)
        }
    }
}
